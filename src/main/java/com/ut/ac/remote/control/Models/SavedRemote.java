/*
 * Serves two roles at once. As an SQLiteOpenHelper it creates and opens a database with the tables
 * SAVED_REMOTE, REMOTE_DB_SETTINGS and RATE_SETTINGS. As a plain object it holds one SAVED_REMOTE
 * row, which save, insert, updateisDeleteEnabled and delete write back. The Context constructor
 * must run first, because it stores the static ctx that the row constructor hands to
 * SQLiteOpenHelper. findWithQuery, findById and listAll turn each cursor row into a new row object
 * through that row constructor, while the remaining methods read or write the version value and
 * the two rating flags.
 */
package com.ut.ac.remote.control.Models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SavedRemote extends SQLiteOpenHelper {

    /**
     * TAG holds the runtime class name, the same name that the other log calls take from
     * getClass().getName().
     */
    String TAG = getClass().getName();

    public static final int DBvertion = 1;
    public static final String DBname = " saved";

    public static final String Tablename = "SAVED_REMOTE";

    public String remoteId;
    public String remoteName;
    public String remoteAreaName;
    public String device_id;
    public boolean isDeleteEnabled;

    /**
     * Static and set only by the Context constructor. Every SavedRemote built from row values
     * shares it, so it stays null until that constructor has run at least once.
     */
    public static Context ctx;

    /**
     * Builds a row object for SAVED_REMOTE. It opens no database here; any database call on it
     * later uses the static ctx.
     */
    public SavedRemote(String remoteId, String remoteName, String remoteAreaName, String device_id, boolean isDeleteEnabled) {

        super(ctx, DBname, null, DBvertion);
        this.remoteId=remoteId;
        this.remoteName = remoteName;
        this.remoteAreaName = remoteAreaName;
        this.device_id = device_id;
        this.isDeleteEnabled = isDeleteEnabled;


    }

    public SavedRemote(Context context) {
        super(context, DBname, null, DBvertion);
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // isDeleteEnabled is NUMERIC and is always written as 1 or 0. remoteId has no key or
            // unique constraint, so several rows can share one id.
            db.execSQL("CREATE TABLE `" + Tablename + "` (`remoteId` TEXT,`remote_Name` TEXT,`REMOTE_AREA_NAME` TEXT,`device_id` TEXT,`isDeleteEnabled` NUMERIC);");
            // Neither REMOTE_DB_SETTINGS nor RATE_SETTINGS gets a row here, so both start empty.
            db.execSQL("CREATE TABLE `"+"REMOTE_DB_SETTINGS"+"` (`Version` NUMERIC);");
            db.execSQL("CREATE TABLE `"+"RATE_SETTINGS"+"` (`isClickedOk` NUMERIC," +
                    "`isRated` NUMERIC);");

            Log.e(getClass().getName(), "SavedRemote Database Created");

        } catch (SQLiteException e) {
            // The failure is logged and not rethrown, so the database still opens with whatever
            // tables were created before the error.
            Log.e(getClass().getName(), e.getMessage().toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }


    /**
     * Runs caller-supplied SQL whose result must contain the SAVED_REMOTE columns by name. WHERE
     * binds to a single placeholder, and when it is null or empty the query runs with no
     * arguments. For example, "SELECT * FROM SAVED_REMOTE WHERE device_id = ?" with "3" returns
     * the rows whose device_id is 3.
     */
    public List<SavedRemote> findWithQuery(String SQL, String WHERE) {
        List<SavedRemote> dataList = new ArrayList<>();

        Log.e(TAG, "findWithQuery: "+getWritableDatabase().getVersion() );

        SQLiteDatabase DB = getWritableDatabase();
        Cursor cursor;
        if (WHERE != null && WHERE.length() > 0) {
            cursor = DB.rawQuery(SQL, new String[]{WHERE});
        } else {
            cursor = DB.rawQuery(SQL, null);
        }
        // An SQLiteException while reading ends the loop but keeps the rows already added; in that
        // case the cursor is still closed below.
        try{
            while (cursor.moveToNext()) {
                // isDeleteEnabled becomes true only when the stored integer is exactly 1; 0 or any
                // other number gives false.
                SavedRemote c = new SavedRemote(cursor.getString(cursor.getColumnIndex("remoteId")),
                        cursor.getString(cursor.getColumnIndex("remote_Name")),
                        cursor.getString(cursor.getColumnIndex("REMOTE_AREA_NAME")),
                        cursor.getString(cursor.getColumnIndex("device_id")),
                        cursor.getInt(cursor.getColumnIndex("isDeleteEnabled")) ==1);

                dataList.add(c);

            }}
        catch (SQLiteException e){e.printStackTrace();}
        cursor.close();

        for(SavedRemote savedRemote:dataList)
        {
            Log.e(getClass().getName(),savedRemote.remoteName);
        }
        return dataList;
    }

    /**
     * Returns the first row whose remoteId equals id, or null when none matches. With duplicate
     * ids the other rows are ignored, and with no ORDER BY, SQLite decides which row comes first.
     */
    public SavedRemote findById(String id) {
        SQLiteDatabase DB = getWritableDatabase();


        Cursor cursor = DB.rawQuery("SELECT * FROM "+Tablename+" WHERE remoteId = ?", new String[]{id});
        SavedRemote remote = null;
        try {
            if (cursor.moveToFirst()) {
                remote = new SavedRemote(cursor.getString(cursor.getColumnIndex("remoteId")),
                        cursor.getString(cursor.getColumnIndex("remote_Name")),
                        cursor.getString(cursor.getColumnIndex("REMOTE_AREA_NAME")),
                        cursor.getString(cursor.getColumnIndex("device_id")),
                        cursor.getInt(cursor.getColumnIndex("isDeleteEnabled")) ==1);
            }
        } catch (SQLiteException e) {
            Log.e(getClass().getName(), e.getMessage().toString());
        }
        cursor.close();
        return remote;
    }

    public String getId(){
        return  remoteId;
    }

    /**
     * Returns every SAVED_REMOTE row in SQLite's unspecified order. An empty table yields an empty
     * list, not null, and after an SQLiteException the list holds the rows read before it.
     */
    public List<SavedRemote> listAll() {
        List<SavedRemote> dataList = new ArrayList<>();
        SQLiteDatabase DB = getWritableDatabase();

        Log.e(TAG, "listAll: " );
        Cursor cursor = DB.rawQuery("SELECT * FROM "+Tablename, null);


        try{
            while (cursor.moveToNext()) {
            SavedRemote c = new SavedRemote(cursor.getString(cursor.getColumnIndex("remoteId")),
                    cursor.getString(cursor.getColumnIndex("remote_Name")),
                    cursor.getString(cursor.getColumnIndex("REMOTE_AREA_NAME")),
                    cursor.getString(cursor.getColumnIndex("device_id")),
                    cursor.getInt(cursor.getColumnIndex("isDeleteEnabled")) ==1
                    );
            dataList.add(c);
        }}
        catch (SQLiteException e) {
            Log.e(getClass().getName(), e.getMessage().toString());
        }
        cursor.close();
        return dataList;
    }

    /**
     * Inserts or updates by remoteId. When findById finds nothing, the row is inserted only if
     * remoteId, remoteName, device_id and remoteAreaName are all non-null; otherwise nothing is
     * written. When a match exists, every row with that remoteId gets all five columns, so saving
     * twice with the same id adds no second row.
     */
    public void save(){
        if (findById(remoteId)==null) {
            SQLiteDatabase db;
            if (remoteId != null && remoteName != null && device_id != null && remoteAreaName != null) {
                db = getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("remoteId", remoteId);
                values.put("remote_Name", remoteName);
                values.put("REMOTE_AREA_NAME", remoteAreaName);
                values.put("device_id", device_id);
                values.put("isDeleteEnabled", isDeleteEnabled?1:0);

                db.insert(Tablename, null, values);
            }
        }else {
            Log.e(getClass().getName(), "update");
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("remoteId", remoteId);
            values.put("remote_Name", remoteName);
            values.put("REMOTE_AREA_NAME", remoteAreaName);
            values.put("device_id", device_id);
            values.put("isDeleteEnabled", isDeleteEnabled?1:0);

            db.update(Tablename,values,"remoteId=?",new String[]{remoteId});
        }
    }
    /**
     * Inserts without checking for an existing remoteId. Calling it twice, or after save, adds
     * another row with the same id, and findById then returns only the first. The null guard is
     * the same as in save.
     */
    public void insert() {
        SQLiteDatabase db;
        if (remoteId != null && remoteName != null && device_id != null && remoteAreaName != null) {
            db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("remoteId", remoteId);
            values.put("remote_Name", remoteName);
            values.put("REMOTE_AREA_NAME", remoteAreaName);
            values.put("device_id", device_id);
            values.put("isDeleteEnabled", isDeleteEnabled?1:0);

            db.insert(Tablename, null, values);
        }

    }
    /**
     * Writes all five fields, not just isDeleteEnabled, to every row whose remoteId matches. When
     * none matches, nothing changes and no row is inserted.
     */
    public void updateisDeleteEnabled(){
        Log.e(getClass().getName(), "update");
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("remoteId", remoteId);
        values.put("remote_Name", remoteName);
        values.put("REMOTE_AREA_NAME", remoteAreaName);
        values.put("device_id", device_id);
        values.put("isDeleteEnabled", isDeleteEnabled?1:0);



        db.update(Tablename,values,"remoteId=?",new String[]{remoteId});
    }

    /**
     * Matches on remote_Name, not remoteId, so every row sharing this object's name is removed,
     * whatever its id. The log line is written whether or not any row matched.
     */
    public void delete() {

        getWritableDatabase().execSQL("delete from "+Tablename+" where remote_Name = ?", new String[]{remoteName});
        Log.e(getClass().getName(), "Delete successfully");
    }

    /**
     * Reads Version from the first row. An empty table, as at first, or a SQLiteException yields 0.
     * The return inside try skips only the database's close.
     */
    public  int getRemoteDatabaseVersion() {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM "+"REMOTE_DB_SETTINGS", null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("Version"));
            }
        } catch (SQLiteException e) {
            Log.e(getClass().getName(), e.getMessage().toString());
        } finally {
            cursor.close();
        }
        db.close();
        return 0;
    }

    /**
     * Sets Version on every row of REMOTE_DB_SETTINGS. With no row present this changes nothing,
     * so insertRemoteDatabaseVersion has to have run once before. close() shuts the helper's
     * shared database, and a later getWritableDatabase opens it again.
     */
    public void updateRemoteDatabaseVersion(int version) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Version", version);


        db.update("REMOTE_DB_SETTINGS",values,null,null);
        db.close();
    }
    /**
     * Adds one row on each call. getRemoteDatabaseVersion reads only the first row, so rows added
     * later are never read back, although updateRemoteDatabaseVersion rewrites all of them.
     */
    public void insertRemoteDatabaseVersion(int version) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Version", version);


        db.insert("REMOTE_DB_SETTINGS",null,values);
        db.close();
    }

    /**
     * Columns 0 and 1 are isClickedOk and isRated, in their CREATE TABLE order. The map therefore
     * holds one entry, isClickedOk mapped to isRated, from the first row; a row (1, 0) gives
     * {1=0}. With no row, as after onCreate, the map is empty. There is no try block here, so a
     * query failure reaches the caller.
     */
    public HashMap<Integer,Integer> getRateConfig() {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM "+"RATE_SETTINGS", null);
        HashMap<Integer ,Integer> config= new HashMap<>();

            if ( cursor.moveToFirst()) {
                config.put(cursor.getInt(0), cursor.getInt(1));
            }
        cursor.close();
        db.close();
        return config;
    }

    /**
     * Sets isRated on every row of RATE_SETTINGS. This class inserts no row there, so while the
     * table is empty the call changes nothing.
     */
    public void setIsRate(boolean isRate) {
        Log.e(getClass().getName(), "setIsRate: " );
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isRated", isRate?1:0);


        db.update("RATE_SETTINGS",values,null,null);
        db.close();
    }
    /**
     * Works like setIsRate but for isClickedOk; each of the two methods writes only its own column
     * and leaves the other flag as it was.
     */
    public void setIsClickedOk(boolean isClickedOk) {
        Log.e(getClass().getName(), "setIsClickedOk: " );
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isClickedOk", isClickedOk?1:0);


        db.update("RATE_SETTINGS",values,null,null);
        db.close();
    }

}
