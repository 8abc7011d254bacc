/*
 * Calls the tool-conversion activity's update on every check change, both checking and unchecking.
 * The button and its state are not passed on.
 */
package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class ToolConversionCheckedListener implements CompoundButton.OnCheckedChangeListener {
  
  private ToolConversionCalcActivity activity;
  
  ToolConversionCheckedListener(ToolConversionCalcActivity activity) {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    activity.update();
  }
}
