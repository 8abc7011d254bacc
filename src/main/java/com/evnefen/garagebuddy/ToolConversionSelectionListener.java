/*
 * Calls the tool-conversion activity's update whenever the selection changes. The adapter, view,
 * position and id are all ignored.
 */
package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.AdapterView;

final class ToolConversionSelectionListener implements AdapterView.OnItemSelectedListener {
  
  private ToolConversionCalcActivity activity;
  
  ToolConversionSelectionListener(ToolConversionCalcActivity activity) {
    this.activity = activity;
  }
  
  public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    activity.update();
  }
  
  /**
   * Clearing the selection also calls update, so update also runs when nothing is selected.
   */
  public final void onNothingSelected(AdapterView adapterView) {
    activity.update();
  }
}
