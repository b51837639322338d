/*
 * Opens a SQLite settings database through SQLiteOpenHelper, creating a Settings table of id, name
 * and value rows and a RATE_SETTINGS table of two numeric flags on first use. Reads go through
 * findWithQuery, findById, find and listAll, each running a query, turning matched rows into
 * AC_SettingsDB objects and closing the cursor. An instance also stands for one row: its name,
 * value and id fields feed save, insert and delete. The static ctx, set by the Context
 * constructor, is what the name-and-value constructor passes to the helper, so a Context-based
 * instance has to be made first.
 */
package com.ut.ac.remote.control.Models;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AC_SettingsDBUtils extends SQLiteOpenHelper  {

    public static final int DBversion = 1;
    public static final String DBname = " Settings.db";

    /**
     * Shared by every instance; the Context constructor overwrites it each time it runs.
     */
    public static Context ctx;

    public static final String Tablename = "Settings";
    /**
     * Row key read by save and delete; neither constructor sets it, so it starts at 0.
     */
    int id ;
    public String name,value;


    public AC_SettingsDBUtils(Context context) {
        super(context, DBname, null, DBversion);
        ctx = context;
    }

    /**
     * Makes a row-like instance for save or insert, borrowing ctx from an earlier
     * Context-constructed instance.
     */
    public AC_SettingsDBUtils(String name, String value) {
        super(ctx, DBname, null, DBversion);
        this.name = name;
        this.value = value;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // AUTOINCREMENT gives ids from 1 upward, so id 0 matches no row.
            sqLiteDatabase.execSQL("CREATE TABLE `" + Tablename + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT,`value` TEXT);");
            // Only the table is made here; no row is inserted into RATE_SETTINGS.
            sqLiteDatabase.execSQL("CREATE TABLE `RATE_SETTINGS` (`isClickedOk` NUMERIC,`isRated` NUMERIC);");

        } catch (SQLiteException ex) {
            // The error is logged and swallowed, so opening the database still goes on.
            Log.e(getClass().getName(), ex.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @SuppressLint("Range")
    public List<AC_SettingsDB> findWithQuery(String query, String param) {

        List<AC_SettingsDB> result = new ArrayList<>();

        // The first call on a new file creates it and runs onCreate.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor;
        if (param != null) {
            cursor = sqLiteDatabase.rawQuery(query, new String[]{param});
        } else {
            cursor = sqLiteDatabase.rawQuery(query, null);
        }
        try {

            // Starts before the first row, so every row is visited once; no rows gives an empty
            // list.
            while (cursor.moveToNext()) {

                AC_SettingsDB settingsDB = new AC_SettingsDB(cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("value")));

                result.add(settingsDB);

            }

        } catch (SQLiteException e) {

            e.printStackTrace();

        }
        cursor.close();
        return result;
    }
    @SuppressLint("Range")
    public AC_SettingsDB findById(int id) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM `" + Tablename + "` WHERE id = ?", new String[]{String.valueOf(id)});
        AC_SettingsDB settingsDB = null;
        try {
            if (cursor.moveToFirst()) {
                settingsDB = new AC_SettingsDB(cursor.getInt(cursor.getColumnIndex("id"))
                        , cursor.getString(cursor.getColumnIndex("name"))
                        , cursor.getString(cursor.getColumnIndex("value")));
            }
        } catch (SQLiteException ex) {
            Log.e(getClass().getName(), ex.getMessage().toString());
        }
        cursor.close();
        return settingsDB;
    }
    @SuppressLint("Range")
    public List<AC_SettingsDB> find(String cond, String[] params) {
        List<AC_SettingsDB> result = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM `" + Tablename + "` WHERE " + cond, params);
        try {
            while (cursor.moveToNext()) {

                AC_SettingsDB settingsDB = new AC_SettingsDB(cursor.getInt(cursor.getColumnIndex("id"))
                        , cursor.getString(cursor.getColumnIndex("name"))
                        , cursor.getString(cursor.getColumnIndex("value")));
                result.add(settingsDB);
            }
        } catch (
                SQLiteException ex) {
            Log.e(getClass().getName(), ex.getMessage().toString());
        }
        cursor.close();
        return result;
    }

    public int getId() {
        return id;
    }

    @SuppressLint("Range")
    public List<AC_SettingsDB> listAll() {

        List<AC_SettingsDB> result = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM `" + Tablename + "`", null);

        try {

            while (cursor.moveToNext()) {

                AC_SettingsDB settingsDB = new AC_SettingsDB(cursor.getInt(cursor.getColumnIndex("id"))
                        , cursor.getString(cursor.getColumnIndex("name"))
                        , cursor.getString(cursor.getColumnIndex("value")));

                result.add(settingsDB);

            }

        } catch (SQLiteException ex) {

            Log.e(getClass().getName(), ex.getMessage().toString());

        }
        cursor.close();
        return result;
    }

    public void save() {
        // Example: a fresh instance has id 0, findById(0) finds nothing, so a new row is inserted,
        // provided name and value are both non-null.
        if (findById(id) == null) {
            if (name != null && value != null) {
                SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", name);
                contentValues.put("value", value);
                sqLiteDatabase.insert(Tablename, null, contentValues);
            }
        } else {
            Log.e(getClass().getName(), "update");
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("value", value);
            // The update branch writes name and value without a null check, replacing both columns
            // of the matched row.
            sqLiteDatabase.update(Tablename, contentValues, "id=?", new String[]{String.valueOf(id)});
        }
    }

    public void insert() {
        // Adds a new row on every call with no id check, so repeated calls create duplicates; the
        // new row's id is not stored back into id.
        if (name != null && value != null) {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("value", value);
            sqLiteDatabase.insert(Tablename, null, contentValues);
        }
    }

    public void delete() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String query = "delete from `" + Tablename + "` where id = ?";
        // Removes only the row whose id equals this instance's id; with id 0 nothing is removed.
        sqLiteDatabase.execSQL(query, new String[]{String.valueOf(id)});
        Log.e(getClass().getName(), "Delete successfully");

    }
    public void setIsRate(boolean val) {
        Log.e(getClass().getName(), "setIsRate: " );
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The boolean is stored as 1 or 0 in the NUMERIC column.
        contentValues.put("isRated", val ? 1 : 0);
        // A null where clause applies the update to every row of RATE_SETTINGS.
        sqLiteDatabase.update("RATE_SETTINGS", contentValues,null,null);
        // Closes the helper's database; the next getWritableDatabase call reopens it.
        sqLiteDatabase.close();
    }

    public void setIsClickedOk(boolean val) {
        Log.e(getClass().getName(), "setIsClickedOk: " );
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Same rule as setIsRate: 1 or 0, written to every row of RATE_SETTINGS.
        contentValues.put("isClickedOk", val ? 1 : 0);
        sqLiteDatabase.update("RATE_SETTINGS", contentValues,null,null);
        sqLiteDatabase.close();

    }
}
