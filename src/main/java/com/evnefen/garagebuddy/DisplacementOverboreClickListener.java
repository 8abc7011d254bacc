package com.evnefen.garagebuddy;

import android.view.View;

final class DisplacementOverboreClickListener implements View.OnClickListener {
  
  private DisplacementCalcOverboreActivity activity;
  
  DisplacementOverboreClickListener(DisplacementCalcOverboreActivity activity) {
    this.activity = activity;
  }

  /**
   * Each click calls increment once. DisplacementOverboreDecrementClickListener does the matching
   * decrement.
   */
  public final void onClick(View view) {
      activity.increment();
  }

}
