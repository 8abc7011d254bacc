/*
 * Shows one note's title, body and created and edited dates from NotesDatabase, with buttons to
 * step to the next or previous note, edit it or delete it. The current note is held in noteId.
 * onCreate takes it from the saved state or the intent, onSaveInstanceState writes it back, and
 * the static helpers change it before calling showNote again. Because showNote runs in onStart,
 * the note is redrawn whenever the activity becomes visible again, such as after returning from
 * the editor.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class NotesViewActivity extends Activity {

	long noteId = -1;

	NotesDatabase noteStore = null;

	private Button nextButton = null;
	private Button prevButton = null;
	private Button editButton = null;
	private Button deleteButton = null;

	/**
	 * A noteId of -1 clears all four views. Otherwise the row's columns are read from the cursor
	 * returned by getNote.
	 */
	final void showNote() {
		TextView titleView = null;
		TextView bodyView = null;
		TextView createTV = null;
		TextView editTV = null;

		titleView = (TextView)findViewById(R.id.TextTitle);
		bodyView = (TextView)findViewById(R.id.TextBody);
		createTV = (TextView)findViewById(R.id.TextDateCreated);
		editTV = (TextView)findViewById(R.id.TextDateEdited);

		if(noteId != -1) {
			Cursor cursor = noteStore.getNote(noteId);
			startManagingCursor(cursor);
			String value = cursor.getString(cursor.getColumnIndexOrThrow("TITLE"));
			titleView.setText(value);
			value = cursor.getString(cursor.getColumnIndexOrThrow("BODY"));
			bodyView.setText(value);

			long dateDb = cursor.getLong(cursor.getColumnIndexOrThrow("DATE_CREATED"));
			// A stored value of 0 counts as no date, and the view keeps whatever text it already
			// had.
			if(dateDb != 0) {
				String formatted = null;
				String label = getResources().getString(R.string.created_label);
				formatted = DateUtils.formatDateTime(this, dateDb,
						DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR);
				String time = DateUtils.formatDateTime(this, dateDb,
						DateUtils.FORMAT_SHOW_TIME);
				// The result reads as the label, a colon, the numeric date with year, a comma and
				// then the time of day.
				formatted = label + ": " + formatted 
				+ ", " + time;
				createTV.setText(formatted);
			}

			dateDb = cursor.getLong(cursor.getColumnIndexOrThrow("DATE_EDITED"));
			if(dateDb != 0) {
				String formatted = null;
				String label = getResources().getString(R.string.edited_label);
				formatted = DateUtils.formatDateTime(this, dateDb,
						DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR);
				String time = DateUtils.formatDateTime(this, dateDb,
						DateUtils.FORMAT_SHOW_TIME);
				formatted = label + ": " + formatted 
				+ ", " + time;
				editTV.setText(formatted);
			}
		} else {
			titleView.setText("");
			bodyView.setText("");
			createTV.setText("");
			editTV.setText("");
		}
	}

	/**
	 * Whatever id the store returns becomes the current note and is drawn by showNote's rules, so
	 * a returned -1 blanks the screen.
	 */
	static void showNextNote(NotesViewActivity activity) {
		activity.noteId = activity.noteStore.getNextNoteId(activity.noteId);
		activity.showNote();
	}

	static void showPreviousNote(NotesViewActivity activity) {
		activity.noteId = activity.noteStore.getPreviousNoteId(activity.noteId);
		activity.showNote();
	}

	/**
	 * Started without requesting a result. The edited note is redrawn through onStart when this
	 * activity comes back to the front.
	 */
	static void editNote(NotesViewActivity activity) {
		Intent i = new Intent(activity, NotesAddActivity.class);
		i.putExtra("_id", activity.noteId);
		activity.startActivity(i);
	}

	static void deleteNote(NotesViewActivity activity) {
		// finish() returns to NotesListActivity when it launched this view, and its
		// onActivityResult then reloads the list.
		activity.noteStore.deleteNote(activity.noteId);
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.notes_view_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);

		noteStore = new NotesDatabase(this);
		noteStore.open();

		noteId = savedInstanceState == null ? -1 :
			savedInstanceState.getLong("_id", -1);

		if(noteId == -1) {
			Bundle extras = getIntent().getExtras();
			noteId = extras == null ? -1 :
				extras.getLong("_id", -1);
		}

		nextButton = (Button)findViewById(R.id.ButtonNext);
		prevButton = (Button)findViewById(R.id.ButtonPrev);
		editButton = (Button)findViewById(R.id.ButtonEdit);
		deleteButton = (Button)findViewById(R.id.ButtonDelete);

		nextButton.setOnClickListener(new NotesViewNextClickHandler(this));
		prevButton.setOnClickListener(new NotesViewPreviousClickHandler(this));
		editButton.setOnClickListener(new NotesViewEditClickHandler(this));
		deleteButton.setOnClickListener(new NotesDeleteClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		showNote();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this key before the intent extra, so a note reached with next or previous
		// survives recreation.
		outState.putLong("_id", noteId);
	}
}
