/*
 * Runs the static UnitConvertActivity.convertInput on every key event, for any key, down and up
 * alike.
 */
package com.evnefen.garagebuddy;

import android.view.KeyEvent;
import android.view.View;

final class UnitConvertKeyListener implements View.OnKeyListener {
  
  private UnitConvertActivity activity;
  
  UnitConvertKeyListener(UnitConvertActivity activity) {
    this.activity = activity;
  }
  
  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    UnitConvertActivity.convertInput(activity);
    // Returning false leaves the key unconsumed, so the view still handles it normally.
    return false;
  }
}
