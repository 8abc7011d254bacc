/*
 * Opens the note editor with a note's title and body, or with empty fields for a new note. The
 * note id comes from the saved state first, then from the launching intent's "_id" extra, and -1
 * means there is no existing note. The save and cancel listeners receive this activity.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.evnefen.garagebuddy.free.R;

public class NotesAddActivity extends Activity {

	/**
	 * -1 marks a new note; any other value is the id passed to NotesDatabase.getNote.
	 */
	long noteId = -1;

	NotesDatabase noteStore = null;

	private Button saveButton = null;
	private Button cancelButton = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.notes_add_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);

		noteStore = new NotesDatabase(this);
		// The store is opened here, before getNote is used further down.
		noteStore.open();

		noteId = savedInstanceState == null ? -1 :
			savedInstanceState.getLong("_id", -1);

		if(noteId == -1) {
			Bundle extras = getIntent().getExtras();
			noteId = extras == null ? -1 :
				extras.getLong("_id", -1);
		}

		saveButton = (Button)findViewById(R.id.ButtonSave);
		saveButton.setOnClickListener(new NotesSaveClickListener(this));

		cancelButton = (Button)findViewById(R.id.ButtonCancel);
		cancelButton.setOnClickListener(new NotesCancelClickListener(this));

		EditText titleEdit = null;
		EditText bodyEdit = null;

		titleEdit = (EditText)findViewById(R.id.TextTitle);
		bodyEdit = (EditText)findViewById(R.id.TextBody);

		if(noteId != -1) {
			Cursor cursor = noteStore.getNote(noteId);
			// startManagingCursor makes the activity deactivate, requery and close this cursor
			// along with its own lifecycle.
			startManagingCursor(cursor);
			String value = cursor.getString(cursor.getColumnIndexOrThrow("TITLE"));
			titleEdit.setText(value);
			value = cursor.getString(cursor.getColumnIndexOrThrow("BODY"));
			bodyEdit.setText(value);
		} else {
			titleEdit.setText("");
			bodyEdit.setText("");
		}
	}

}
