/*
 * Routes taps on the unit list to the static UnitConvertActivity.selectUnit, which receives the
 * activity and the tapped position. The row view and row id are not used.
 */
package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.AdapterView;

final class UnitConvertItemClickListener implements AdapterView.OnItemClickListener {
  
  private UnitConvertActivity activity;
  
  UnitConvertItemClickListener(UnitConvertActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The zero-based adapter position is passed unchanged to selectUnit.
   */
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    UnitConvertActivity.selectUnit(activity, position);
  }
}
