/*
 * Keeps routines in the routine table of belreren.db. Each call opens the database, creating the
 * table if needed, and closes it when done, so setContext must come before any other call. Rows
 * come back in insertion order through the autoincrement _id.
 */
package com.br.belreren.data.routine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RoutineSQLite {

    private static final String TABLE = "routine";
    private Context context;

    private SQLiteDatabase open() {
        SQLiteDatabase db = context.openOrCreateDatabase("belreren.db", Context.MODE_PRIVATE, null);
        // Because the CREATE IF NOT EXISTS runs on every open, no call depends on an earlier call
        // having created the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS routine (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dias INTEGER)");
        return db;
    }

    /** The saved routines in the order they were saved, as a mutable list. */
    public List<Routine> getList() {
        List<Routine> list = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor cursor = db.query(TABLE, new String[]{"name", "dias"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Routine routine = new Routine();
                routine.setName(cursor.getString(0));
                routine.setDias(cursor.getLong(1));
                list.add(routine);
            }
        }
        return list;
    }

    public void save(Routine routine) {
        ContentValues values = new ContentValues();
        values.put("name", routine.getName());
        values.put("dias", routine.getDias());
        try (SQLiteDatabase db = open()) {
            db.insert(TABLE, null, values);
        }
    }

    public void clear() {
        try (SQLiteDatabase db = open()) {
            // Removes every row; AUTOINCREMENT never reuses ids, so later rows keep counting up
            // from the old _id values.
            db.delete(TABLE, null, null);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
