/*
 * Forwards every click to the activity's addPulley method and ignores which view was clicked.
 */
package com.evnefen.garagebuddy;

import android.view.View;

final class AddPulleyClickListener implements View.OnClickListener {
  
  private AddPulleyActivity activity;
  
  AddPulleyClickListener(AddPulleyActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
        activity.addPulley();
  }

}
