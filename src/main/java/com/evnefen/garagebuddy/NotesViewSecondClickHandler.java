package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewSecondClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewSecondClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to the activity's save. The clicked view is ignored.
   */
  public final void onClick(View view) {
    activity.save();
  }
}
