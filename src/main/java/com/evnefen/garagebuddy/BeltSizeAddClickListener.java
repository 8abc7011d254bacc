/*
 * Opens the pulley-entry screen from the belt-size calculator with request code 1. Android hands
 * that code back to the calculator's onActivityResult along with the result.
 */
package com.evnefen.garagebuddy;

import android.content.Intent;
import android.view.View;

final class BeltSizeAddClickListener implements View.OnClickListener {
  
  private BeltSizeCalcActivity activity;
  
  BeltSizeAddClickListener(BeltSizeCalcActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    Intent intent = new Intent(activity, AddPulleyActivity.class);
    activity.startActivityForResult(intent, 1);
  }
}
