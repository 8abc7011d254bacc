package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to showNextNote. The clicked view is ignored.
   */
  public final void onClick(View view) {
    NotesViewActivity.showNextNote(activity);
  }
}
