/*
 * Creates and versions the SQLite database GBData, which holds one notes table with title, body
 * and two date columns.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class GBDatabaseHelper extends SQLiteOpenHelper {
  
  GBDatabaseHelper(Context context) {
    // Schema version 1. Raising this number makes SQLiteOpenHelper call onUpgrade on existing
    // installs.
    super(context, "GBData", null, 1);
  }
  
  public final void onCreate(SQLiteDatabase sqliteDatabase) {
    try {
      sqliteDatabase.execSQL("create table TABLE_NOTES ( _id integer primary key autoincrement, TITLE text not null,BODY text not null,DATE_CREATED long,DATE_EDITED long );");
    } catch(SQLException e) {
      // creation errors are ignored
    }
  }
  
  public final void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
    // Every version change drops the notes table and recreates it empty, so stored notes do not
    // survive an upgrade.
    sqliteDatabase.execSQL("DROP TABLE IF EXISTS TABLE_NOTES");
    onCreate(sqliteDatabase);
  }
  
}
