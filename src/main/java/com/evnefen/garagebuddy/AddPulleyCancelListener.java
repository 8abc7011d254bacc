/*
 * On any click, sets RESULT_CANCELED on the pulley-entry activity and then finishes it, so the
 * activity that started it receives a cancelled result.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.view.View;

final class AddPulleyCancelListener implements View.OnClickListener {
  
  private AddPulleyActivity activity;
  
  AddPulleyCancelListener(AddPulleyActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
