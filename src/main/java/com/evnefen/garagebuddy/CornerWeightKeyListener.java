/*
 * Calls the corner-weight activity's recalculate on every key event, for any key, down and up
 * alike.
 */
package com.evnefen.garagebuddy;

import android.view.KeyEvent;
import android.view.View;

final class CornerWeightKeyListener implements View.OnKeyListener {
  
  private CornerWeightActivity activity;
  
  CornerWeightKeyListener(CornerWeightActivity activity) {
    this.activity = activity;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
      activity.recalculate();
      // Returning false leaves the key unconsumed, so the view still handles it normally.
      return false;
  }

}
