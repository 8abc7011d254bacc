/*
 * Calls the overbore activity's decrement once per click. DisplacementOverboreClickListener makes
 * the matching increment call.
 */
package com.evnefen.garagebuddy;

import android.view.View;

final class DisplacementOverboreDecrementClickListener implements View.OnClickListener {
  
  private DisplacementCalcOverboreActivity activity;
  
  DisplacementOverboreDecrementClickListener(DisplacementCalcOverboreActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
      activity.decrement();
  }

}
