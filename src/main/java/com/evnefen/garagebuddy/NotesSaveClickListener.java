/*
 * Saves the title and body typed on the note screen, then closes it with RESULT_OK.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evnefen.garagebuddy.free.R;

/**
 * This class will store the note.
 * 
 */
final class NotesSaveClickListener implements View.OnClickListener {

	private NotesAddActivity activity = null;
	
	NotesSaveClickListener(NotesAddActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public final void onClick(View v) {
		EditText txtTitle = (EditText)this.activity.findViewById( R.id.TextTitle );
		EditText txtBody = (EditText)this.activity.findViewById( R.id.TextBody );
		
		// An id of -1 means the note is new and is inserted. Any other id updates the stored note
		// with that id.
		if( this.activity.noteId == -1L ) {
			this.activity.noteStore.insertNote( txtTitle.getText().toString(), txtBody.getText().toString() );
		}
		else {
			this.activity.noteStore.updateNote( this.activity.noteId, txtTitle.getText().toString(), txtBody.getText().toString() );
		}
		
		// The result is set before finish so that it goes back to the caller along with the closed
		// screen.
		this.activity.setResult( Activity.RESULT_OK );
		this.activity.finish();
	}
	
}
