package com.evnefen.garagebuddy;

import android.view.View;

final class NotesViewThirdClickHandler implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesViewThirdClickHandler(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Forwards any click straight to deleteNote, without asking for confirmation.
   */
  public final void onClick(View view) {
    activity.deleteNote();
  }
}
