package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewNextClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewNextClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to showNextNote. The clicked view is ignored.
   */
  public final void onClick(View view) {
    NotesViewActivity.showNextNote(activity);
  }
}
