/*
 * Forwards any click to the compression-ratio activity's calculate method. The clicked view is not
 * passed on.
 */
package com.evnefen.garagebuddy;

import android.view.View;

final class CompressionRatioClickListener implements View.OnClickListener {
  
  private CompressionRatioCalcStandardActivity activity;
  
  CompressionRatioClickListener(CompressionRatioCalcStandardActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    activity.calculate();
  }
}
