/*
 * Opens the note-entry screen from the notes list with request code 2. Android returns that code
 * to the list's onActivityResult along with the result.
 */
package com.evnefen.garagebuddy;

import android.content.Intent;
import android.view.View;

final class NotesAddClickListener implements View.OnClickListener {
  
  private NotesListActivity activity;
  
  NotesAddClickListener(NotesListActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    Intent intent = new Intent(activity, NotesAddActivity.class);
    activity.startActivityForResult(intent, 2);
  }
}
