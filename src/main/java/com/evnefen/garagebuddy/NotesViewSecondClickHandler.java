package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewSecondClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewSecondClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click to editNote. The clicked view is ignored.
   */
  public final void onClick(View view) {
    NotesViewActivity.editNote(activity);
  }
}
