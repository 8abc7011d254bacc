package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewPreviousClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewPreviousClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to showPreviousNote. The clicked view is ignored.
   */
  public final void onClick(View view) {
    NotesViewActivity.showPreviousNote(activity);
  }
}
