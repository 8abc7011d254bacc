package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewEditClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewEditClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to editNote. The clicked view is ignored.
   */
  public final void onClick(View view) {
    NotesViewActivity.editNote(activity);
  }
}
