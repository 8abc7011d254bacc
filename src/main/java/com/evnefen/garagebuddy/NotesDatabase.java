package com.evnefen.garagebuddy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

/**
 * Wraps TABLE_NOTES. Every method copes with a failed open by returning -1, false, null or the
 * reference id instead of throwing.
 */
public final class NotesDatabase {

	/**
	 * the context of the activity that wants access to the database, set up by
	 * the constructor.
	 */
    private Context context = null;
    
    /**
     * private instance of the database helper
     */
	private GBDatabaseHelper dbHelper = null;
	
	/**
	 * instance of the database that we're working on
	 */
	private SQLiteDatabase database = null;
	
	/**
	 * the columns we will return in any SELECT
	 */
	private static String[] COLUMNS = { 
	     "_id",
	     "TITLE",
	     "BODY",
	     "DATE_CREATED",
	     "DATE_EDITED" };
	
	// the constructor for the database access
	public NotesDatabase(final Context context) { this.context = context; }
	
	/**
	 * open the existing or create a database for the current activity, if the database
	 * can't be opened, it stays in a null state
	 */
	public void open() {
    	// A failed open leaves database null instead of throwing, and every other method checks
    	// for that first.
    	dbHelper = new GBDatabaseHelper(context);
    	SQLiteDatabase attempt = null;
    	try {
    		attempt = dbHelper.getWritableDatabase();
    	} catch (SQLException e) {
    		attempt = null;
    	}
    	database = attempt;
    }
    
	
	/**
	 * insert a note into the database for this activity
	 * @param title the string used to indicate the note
	 * @param body the text of the note
	 * @return the row id or -1 if the note couldn't be saved
	 */
	public long insertNote(final String title, final String body) {
    	if (database == null) {
    		return -1;
    	}
        // Created and edited times come from one reading in epoch milliseconds, so they start
        // equal.
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", title);
        contentValues.put("BODY", body);
        contentValues.put("DATE_CREATED", currentTime);
        contentValues.put("DATE_EDITED", currentTime);
    	
    	// SQLiteDatabase.insert also returns -1 on failure, matching the no-database case.
    	return database.insert("TABLE_NOTES", null, contentValues);
    }

	/**
	 * delete the indicated note
	 * @param rowId the row id of the note to delete
	 * @return true if it succeeded
	 */
    public boolean deleteNote(final long rowId) {
    	if (database == null) {
    		return false;
    	}
        // True only if at least one row was removed. An unknown id gives false.
        return database.delete("TABLE_NOTES", "_id=" + rowId, null) > 0;
    }

    /**
	 * update the indicated note
	 * @param rowId the row id of the note to change
	 * @param title new title
	 * @param body new body
	 * @return true if it succeeded
	 */
	public boolean updateNote(final long rowId, final String title, final String body) {
    	if (database == null) {
    		return false;
    	}
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", title);
        contentValues.put("BODY", body);
        // DATE_CREATED is left out, so it keeps the insert time.
        contentValues.put("DATE_EDITED", currentTime);
    	
    	return database.update("TABLE_NOTES", contentValues, "_id=" + rowId, null) > 0;
    }

	/**
     * retrieve all notes for display in the list
     * @return a cursor over all notes, or null if there is no database
     */
    public Cursor getAllNotes() {
    	if (database == null) {
    		return null;
    	}
        // The caller owns the returned cursor and has to close it.
        return database.query("TABLE_NOTES", COLUMNS, null, null, null, null, null);
    }

    /**
     * return a cursor positioned on the indicated note
     * @param rowId the row id of the note
     * @return the cursor, or null if there is no database
     */
    public Cursor getNote(final long rowId) {
    	if (database == null) {
    		return null;
    	}
        // If no row matches, moveToFirst finds nothing and the caller gets an empty cursor, not
        // null.
        Cursor mCursor = database.query(true, "TABLE_NOTES", COLUMNS, "_id=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
        	// move to the first in case there was more than one
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * return the ID of the note next to the current one, walking from the
     * last row backwards, handling the default.
     * 
     * @param referenceRow identifies the current note
     * @return the neighbouring note, or the first note if the current note isn't found
     */
    public final long getPreviousNoteId(final long referenceRow) {
    	if (database == null) {
    		return referenceRow;
    	}
    	// create a cursor so we can range over all in this set and pick the neighbouring one
		final String[] projection = { "_id" };
	    Cursor cursor = database.query(true, "TABLE_NOTES", projection, null, null, null, null, null, null);
        // With no cursor or no rows, the reference id comes back unchanged.
        if (cursor == null || cursor.getCount() == 0) {
        	if (cursor != null) {
        		cursor.close();
        	}
        	return referenceRow;
        }
        
        final int columnIndex = cursor.getColumnIndexOrThrow("_id");
        // pick the last record
        cursor.moveToLast();
        // start out at the maximum possible, which can't be found
        long previousCandidate = Long.MAX_VALUE;
        // With ids 1, 2, 3 in cursor order, reference 2 returns 3 and reference 3 returns 1
        // through the fallback below. Reference 1 or an unknown id returns 2, because the first
        // row is never compared.
        while (!cursor.isFirst()) {
        	long thisCandidate = cursor.getLong(columnIndex);
        	if (thisCandidate == referenceRow) {
        		break;
        	} else {
        		cursor.moveToPrevious();
        		previousCandidate = thisCandidate;
        	}
        }
        // if no candidate was picked, use the first row
        if (previousCandidate == Long.MAX_VALUE) {
        	cursor.moveToFirst();
        	previousCandidate = cursor.getLong(columnIndex);
        }
        cursor.close();
    	return previousCandidate;
    }

    /**
     * return the ID of the note next to the current one, walking from the
     * first row forwards, handling the default.
     * 
     * @param referenceRow identifies the current note
     * @return the neighbouring note, or the last note if the current note isn't found
     */
    public final long getNextNoteId(final long referenceRow) {
    	if (database == null) {
    		return referenceRow;
    	}
    	// create a cursor so we can range over all in this set and pick the neighbouring one
		final String[] projection = { "_id" };
	    Cursor cursor = database.query(true, "TABLE_NOTES", projection, null, null, null, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
        	if (cursor != null) {
        		cursor.close();
        	}
        	return referenceRow;
        }
        
        final int columnIndex = cursor.getColumnIndexOrThrow("_id");
        // pick the first record
        cursor.moveToFirst();
        // start out as if there was no target
        long nextCandidate = Long.MAX_VALUE;
		// With ids 1, 2, 3 in cursor order, reference 2 returns 1 and reference 1 returns 3
		// through the fallback below. Reference 3 or an unknown id returns 2, because the last row
		// is never compared.
		while (!cursor.isLast()) {
			final long thisCandidate = cursor.getLong(columnIndex);
			if (thisCandidate == referenceRow) {
				break;
			} else {
				cursor.moveToNext();
				nextCandidate = thisCandidate;
			}
		}
		// if no candidate was picked, use the last row
		if (nextCandidate == Long.MAX_VALUE) {
			cursor.moveToLast();
			nextCandidate = cursor.getLong(columnIndex);
		}
		cursor.close();
    	return nextCandidate;
    }
}
