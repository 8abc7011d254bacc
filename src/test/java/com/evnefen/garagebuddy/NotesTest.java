/*
 * Tests the notes screens, each test starting from a freshly built notes list. Robolectric does
 * not launch the child screens, so the helpers take the intent the list started, build that screen
 * from it, and pass its result code back with receiveResult as a real return would. Row 0 of the
 * list adapter is the add button, so notes begin at row 1 in titles, view and contextItem. The
 * edit test also writes to the notes table directly through GBDatabaseHelper.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu.ContextMenuInfo;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 7: the notes list, add, view, edit and delete screens, started directly. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/**
	 * Both fields are rebuilt by open before each test.
	 */
	private NotesListActivity list;
	private ListView rows;

	@Before
	public void open() {
		list = Robolectric.buildActivity(NotesListActivity.class).setup().get();
		rows = list.getListView();
	}

	/** fills in the add/edit screen the list started last, saves or cancels, and returns to the list */
	private void fill(String title, String body, int button) {
		// Taking the started intent consumes it, so each fill must follow exactly one start by the
		// list.
		IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		NotesAddActivity add = Robolectric.buildActivity(NotesAddActivity.class, started.intent).setup().get();
		((EditText)add.findViewById(R.id.TextTitle)).setText(title);
		((EditText)add.findViewById(R.id.TextBody)).setText(body);
		add.findViewById(button).performClick();
		// Save and cancel must both finish the add screen.
		assertTrue(add.isFinishing());
		// Hands the add screen's result code back to the list, as happens when that screen closes.
		shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), null);
	}

	private void add(String title, String body) {
		// getView builds the add row and performClick runs its click listener.
		rows.getAdapter().getView(0, null, rows).performClick(); // the add button heads the list
		fill(title, body, R.id.ButtonSave);
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		for (int i = 1; i < rows.getAdapter().getCount(); ++i)
			titles.add(((TextView)rows.getAdapter().getView(i, null, rows)).getText().toString());
		return titles;
	}

	private ActivityController<NotesViewActivity> view(int row) {
		// The row click must start the view screen for a result, and that intent builds the view
		// screen.
		shadowOf(rows).performItemClick(row);
		Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(NotesViewActivity.class, started).setup();
	}

	private static String text(NotesViewActivity view, int id) {
		return ((TextView)view.findViewById(id)).getText().toString();
	}

	@Test
	public void addSavesAndCancelStoresNothing() {
		add("Oil", "5W-30");
		add("Tires", "32 psi");
		rows.getAdapter().getView(0, null, rows).performClick();
		fill("Junk", "x", R.id.ButtonCancel);
		// The cancelled note must not appear, and the saved ones keep the order they were added
		// in.
		assertEquals(Arrays.asList("Oil", "Tires"), titles());
	}

	@Test
	public void viewShowsNoteAndWalksAllNotesBothWays() {
		add("Oil", "5W-30");
		add("Tires", "32 psi");
		add("Plugs", "0.8 mm gap");
		// Row 1 is the first note added, "Oil".
		NotesViewActivity view = view(1).get();
		assertEquals("Oil", text(view, R.id.TextTitle));
		assertEquals("5W-30", text(view, R.id.TextBody));
		assertTrue(text(view, R.id.TextDateCreated).startsWith("Created: "));
		assertTrue(text(view, R.id.TextDateEdited).startsWith("Edited: "));

		// Three clicks either way must visit all three notes and land back on "Oil", so the walk
		// wraps at both ends.
		for (int button : new int[] { R.id.ButtonNext, R.id.ButtonPrev }) {
			HashSet<String> seen = new HashSet<>();
			for (int i = 0; i < 3; ++i) {
				view.findViewById(button).performClick();
				seen.add(text(view, R.id.TextTitle));
			}
			assertEquals(new HashSet<>(titles()), seen);
			assertEquals("Oil", text(view, R.id.TextTitle));
		}
	}

	@Test
	public void editFromViewChangesNoteAndEditedDate() {
		add("Oil", "5W-30");
		// date the note back to 2001 so that the edit shows a new edited date
		new GBDatabaseHelper(list).getWritableDatabase()
				.execSQL("update TABLE_NOTES set DATE_CREATED=?, DATE_EDITED=?",
						new Object[] { 1000000000000L, 1000000000000L });
		// The controller is kept so the view screen can be cycled after the edit.
		ActivityController<NotesViewActivity> controller = view(1);
		NotesViewActivity view = controller.get();
		assertTrue(text(view, R.id.TextDateEdited).contains("2001"));

		view.findViewById(R.id.ButtonEdit).performClick();
		NotesAddActivity edit = Robolectric.buildActivity(NotesAddActivity.class,
				shadowOf(view).getNextStartedActivity()).setup().get();
		EditText title = (EditText)edit.findViewById(R.id.TextTitle);
		assertEquals("Oil", title.getText().toString());
		title.setText("Oil change");
		((EditText)edit.findViewById(R.id.TextBody)).setText("5W-40");
		edit.findViewById(R.id.ButtonSave).performClick();

		// Cycling the view screen stands for coming back from the edit screen. It must then show
		// the new title and body, keep the created date and show a new edited date.
		controller.pause().stop().restart().resume();
		assertEquals("Oil change", text(view, R.id.TextTitle));
		assertEquals("5W-40", text(view, R.id.TextBody));
		assertTrue(text(view, R.id.TextDateCreated).contains("2001"));
		assertFalse(text(view, R.id.TextDateEdited).contains("2001"));
	}

	@Test
	public void deleteAsksThenOkDeletesAndClosesView() {
		add("Oil", "5W-30");
		add("Tires", "32 psi");
		NotesViewActivity view = view(1).get();
		// Negative first, which must leave the view open; positive second, which must finish it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			view.findViewById(R.id.ButtonDelete).performClick();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Delete this note?", shadowOf(ask).getMessage().toString());
			ask.getButton(button).performClick();
			// Idling lets the work posted by the dialog button run before checking isFinishing.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(button == AlertDialog.BUTTON_POSITIVE, view.isFinishing());
		}
		// Returning to the list must reload it without the deleted note.
		shadowOf(list).receiveResult(view.getIntent(), 0, null);
		assertEquals(Arrays.asList("Tires"), titles());
	}

	/** picks a context menu item, as a long press on the row would */
	private boolean contextItem(int id, int row) {
		// The info carries no target view, only the row position and the adapter's id for that
		// row. The anonymous item returns it because onContextItemSelected reads getMenuInfo.
		AdapterContextMenuInfo info = new AdapterContextMenuInfo(null, row, rows.getAdapter().getItemId(row));
		return list.onContextItemSelected(new RoboMenuItem(id) {
			@Override
			public ContextMenuInfo getMenuInfo() {
				return info;
			}
		});
	}

	@Test
	public void contextMenuEditsAndDeletes() {
		add("Oil", "5W-30");
		add("Tires", "32 psi");
		// Row 2 is "Tires". The edit item starts the add screen, which fill then drives.
		assertTrue(contextItem(2, 2)); // edit
		fill("Wheels", "32 psi", R.id.ButtonSave);
		assertEquals(Arrays.asList("Oil", "Wheels"), titles());
		// The delete item removes the note at once, with no dialog in the way.
		assertTrue(contextItem(3, 1)); // delete
		assertEquals(Arrays.asList("Wheels"), titles());
	}
}
