/*
 * Asks for confirmation before the note shown in the notes viewer is deleted. Each click builds
 * and shows an alert with OK and Cancel buttons, and only OK reaches NotesDeleteConfirmListener.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.view.View;

import com.evnefen.garagebuddy.free.R;

final class NotesDeleteClickListener implements View.OnClickListener {
  
  private NotesViewActivity activity;
  
  NotesDeleteClickListener(NotesViewActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    AlertDialog.Builder deleteConfirmDialog = new AlertDialog.Builder(activity);
    deleteConfirmDialog.setMessage(activity.getResources().getString(R.string.delete_note_confirm));
    deleteConfirmDialog.setPositiveButton(activity.getResources().getString(R.string.o_k_button_label), new NotesDeleteConfirmListener(activity));
    deleteConfirmDialog.setCancelable(true);
    // With a null listener, Cancel only dismisses the dialog. setCancelable(true) lets the back
    // key dismiss it the same way, and the note is kept.
    deleteConfirmDialog.setNegativeButton(activity.getResources().getString(R.string.cancel_button_label), null);
    deleteConfirmDialog.show();
  }
}
