/*
 * Calls the overbore activity's recalculate on every key event, whatever the key code or action.
 */
package com.evnefen.garagebuddy;

import android.view.KeyEvent;
import android.view.View;

final class DisplacementOverboreKeyListener implements View.OnKeyListener {
  
  private DisplacementCalcOverboreActivity activity;
  
  DisplacementOverboreKeyListener(DisplacementCalcOverboreActivity activity) {
    this.activity = activity;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
      activity.recalculate();
      // Returning false leaves the event unconsumed, so the view still applies the key itself.
      return false;
  }

}
