/*
 * Lists stored notes by title from NotesDatabase through a SimpleCursorAdapter, with an add-note
 * button as the list header. Tapping a row opens NotesViewActivity, and a long press offers edit
 * or delete. After any launched activity returns, loadNotes rebuilds the list so that changes made
 * elsewhere show up.
 */
package com.evnefen.garagebuddy;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.evnefen.garagebuddy.free.R;

public class NotesListActivity extends ListActivity {

	private NotesDatabase noteStore = null;
	private Cursor notesCursor = null;
	
	private Button addButton = null;
	
	/**
	 * Builds a fresh cursor and adapter on every call. It is the only refresh path and runs after
	 * deletes and after launched activities return.
	 */
	private void loadNotes() {
		notesCursor = noteStore.getAllNotes();
		startManagingCursor(notesCursor);
	
		String[] from = new String[] {"TITLE"};
		int[] to = new int[] { R.id.note_row_title };
		
		// SimpleCursorAdapter needs an _id column in the cursor, and its values become the ids
		// passed to the click and context-menu handlers.
		SimpleCursorAdapter notes = new SimpleCursorAdapter(
			this, R.layout.notes_row, notesCursor, from, to);
	
		setListAdapter(notes);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.notes_list_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);

		noteStore = new NotesDatabase(this);
		noteStore.open();

		registerForContextMenu(getListView());
		
		addButton = new Button(this);
		addButton.setText(getResources().getString(R.string.add_note));
		// addHeaderView must run before setListAdapter, which loadNotes calls below. The button
		// handles its own clicks through its listener.
		getListView().addHeaderView(addButton);
		
		addButton.setOnClickListener(new NotesAddClickListener(this));
		
		loadNotes();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenuInfo info) {
		super.onCreateContextMenu(menu, view, info);
		// Ids 2 and 3 must match the cases in onContextItemSelected.
		menu.add(Menu.NONE, 2, 0, getResources().getString(R.string.edit_note_title));
		menu.add(Menu.NONE, 3, 0, getResources().getString(R.string.delete_note_label));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = false;
		AdapterView.AdapterContextMenuInfo acmi =
			(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		long id = acmi.id;
		
		switch(item.getItemId()) {
		case 2:
		{
			Intent i = new Intent(this, NotesAddActivity.class);
			i.putExtra("_id", id);
			startActivityForResult(i, 3);
			result = true;
			break;
		}
		case 3:
		{
			// A delete is skipped when the row id equals Long.MIN_VALUE. The list is reloaded only
			// when a note was actually deleted.
			if(id != Long.MIN_VALUE) {
				noteStore.deleteNote(id);
				loadNotes();
			}
			result = true;
			break; 
		}
		default:
			result = super.onContextItemSelected(item);
		}

		return result;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent i = new Intent(this, NotesViewActivity.class);
		i.putExtra("_id", id);
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Reloads for any request or result code, which covers request 1 from a row tap and
		// request 3 from edit.
		super.onActivityResult(requestCode, resultCode, intent);
		loadNotes();
	}
}
