/*
 * Calls the static NotesViewActivity.deleteNote with the viewer when the confirmation dialog's OK
 * button is pressed. The dialog and the button index are ignored.
 */
package com.evnefen.garagebuddy;

import android.content.DialogInterface;

final class NotesDeleteConfirmListener implements DialogInterface.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesDeleteConfirmListener(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which) {
    NotesViewActivity.deleteNote(activity);
  }
  
}
