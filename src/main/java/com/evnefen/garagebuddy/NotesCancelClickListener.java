/*
 * Closes the note screen with RESULT_CANCELED, so the caller's result handler sees a cancel, and
 * this click writes nothing to the note store.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.view.View;

/**
 * This class discards the note and closes the activity.
 *
 */
final class NotesCancelClickListener implements View.OnClickListener {

	private NotesAddActivity activity = null;
	
	NotesCancelClickListener( NotesAddActivity activity ) {
		this.activity = activity;
	}	
	
	@Override
	public final void onClick( View v ) {
		this.activity.setResult( Activity.RESULT_CANCELED );
		this.activity.finish();
	}
	
	
}
