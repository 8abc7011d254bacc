/*
 * Calls the compression-ratio activity's onOptionChanged on every check change, both checking and
 * unchecking. Neither the button nor its new state is passed on.
 */
package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class CompressionRatioCheckedListener implements CompoundButton.OnCheckedChangeListener {
  
  private CompressionRatioCalcStandardActivity activity;
  
  CompressionRatioCheckedListener(CompressionRatioCalcStandardActivity activity) {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    activity.onOptionChanged();
  }
}
