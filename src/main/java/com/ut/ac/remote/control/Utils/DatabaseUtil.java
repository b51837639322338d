/*
 * Reads devices, brands and button codes for several kinds of remote from an SQLCipher database
 * and turns each row into a model object. Every query method opens the database with the
 * passphrase from ut_PackageProtection.getKey(), runs one or two queries, copies the needed
 * columns by name and returns the result. onCreate and onUpgrade create and change nothing, so the
 * tables must already exist in the file named by DATABASE_NAME. The methods support a lookup
 * chain: devices, then the brands linked to a device through brand_device, then remotes filtered
 * by device id and brand id, or one remote fetched by its own id. Each method catches its own
 * exceptions, prints them and returns null.
 */
package com.ut.ac.remote.control.Utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ut.ac.remote.control.Models.AC_Brand;
import com.ut.ac.remote.control.Models.AC_Device;
import com.ut.ac.remote.control.Models.AC_TvRemote;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_AcRemote;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_AmplifierRemote;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_DvdRemote;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_ProjectorRemote;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_StbSatelliteRemote;
import com.ut.ac.remote.control.R;
import com.ut.protectionlib.ut_PackageProtection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Extends SQLCipher's SQLiteOpenHelper rather than Android's, so each getWritableDatabase call
 * here takes a passphrase argument and the database file is opened with that key.
 */
public class DatabaseUtil extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "remoteac";

    // Table names
    private static final String DEVICE_TABLE = "device";
    /**
     * Holds id and brand_name rows; both getBrands overloads read it, and the device-filtered
     * overload joins it to BRAND_DEVICE_TABLE on id = brand_id.
     */
    private static final String BRAND_TABLE = "brand";
    /**
     * Link table of device_id and brand_id pairs. getBrands(int) uses it both to test whether a
     * device has any brands and to join brands to that device.
     */
    private static final String BRAND_DEVICE_TABLE = "brand_device";
    /**
     * Each remote table below is queried with SELECT *, and its rows must carry device_id and
     * brand_id columns, because the remote getters filter on them and copy them into the model.
     */
    private static final String TV_REMOTE_TABLE = "tv_remote";
    private static final String AC_REMOTE_TABLE = "ac_remote";
    private static final String DVD_REMOTE_TABLE = "dvd_remote";
    private static final String PROJECTOR_REMOTE_TABLE = "projector_remote";
    /**
     * Read by both getSTBRemotes and getStbRemotes; the constant name and the table name differ,
     * so queries must use this constant rather than the literal name.
     */
    private static final String STB_SATELLITE_REMOTE_TABLE = "stb_remote";
    private static final String AMPLIFIER_REMOTE_TABLE = "amplifier_remote";
    // Column names
    private static final String ID = "id";
    /**
     * Read from DEVICE_TABLE; its value decides the imageId set in getDevices and getDevice.
     */
    private static final String DEVICE_NAME = "device_name";
    /**
     * Used as the link column in BRAND_DEVICE_TABLE and as a filter and copied field in every
     * remote table.
     */
    private static final String BRAND_ID = "brand_id";
    private static final String BRAND_NAME = "brand_name";
    /**
     * Queried as a bound parameter in getBrands(int) through the literal "device_id=?" and
     * concatenated into the remote queries, so this value and that literal must stay the same.
     */
    private static final String DEVICE_ID = "device_id";
    // Remote code column names
    private static final String POWER = "power";
    /**
     * These column values are looked up with getColumnIndex on SELECT * results, so each must
     * match a column name of the remote tables exactly. Each remote model reads only its own
     * subset of them.
     */
    private static final String TV_AV = "tvav";
    private static final String CH_PLUS = "chplus";
    private static final String CH_MINUS = "chminus";
    private static final String VOL_PLUS = "volplus";
    private static final String VOL_MINUS = "volminus";
    private static final String UP = "up";
    private static final String DOWN = "down";
    private static final String LEFT = "left";
    private static final String RIGHT = "right";
    private static final String OK = "ok";
    private static final String SWAP = "swap";
    private static final String INFO = "info";
    private static final String MUTE = "mute";
    private static final String ONE = "one";
    private static final String TWO = "two";
    private static final String THREE = "three";
    private static final String FOUR = "four";
    private static final String FIVE = "five";
    private static final String SIX = "six";
    private static final String SEVEN = "seven";
    private static final String EIGHT = "eight";
    private static final String NINE = "nine";
    private static final String ZERO = "zero";
    private static final String MENU = "menu";
    private static final String EXIT = "exit";
    private static final String PLAY = "play";
    private static final String PAUSE = "pause";
    private static final String STOP = "stop";
    /**
     * COOL through SLEEP are read only by the AC remote getters.
     */
    private static final String COOL = "cool";
    private static final String FAN = "fan";
    private static final String FAN_SPEED = "fanspeed";
    private static final String AIR_SWING = "airswing";
    private static final String TEMP_PLUS = "tempplus";
    private static final String TEMP_MINUS = "tempminus";
    private static final String SLEEP = "sleep";
    /**
     * EJECT, SLOW, STEP, PP, REW and FFWD are read only by the DVD getters.
     */
    private static final String EJECT = "eject";
    private static final String SLOW = "slow";
    private static final String STEP = "step";
    private static final String ENTER = "enter";
    private static final String PP = "pp";
    private static final String REW = "rew";
    private static final String FFWD = "ffwd";
    /**
     * FORWARD, REVERSE, NEXT and PREVIOUS belong to the amplifier getters; they are separate
     * columns from the DVD's FFWD and REW.
     */
    private static final String FORWARD = "forward";
    private static final String REVERSE = "reverse";
    private static final String NEXT = "next";
    private static final String PREV = "previous";
    /**
     * FREEZE, ZOOM_PLUS and ZOOM_MINUS are read only by the projector getters.
     */
    private static final String FREEZE = "freeze";
    private static final String ZOOM_PLUS = "zoomplus";
    private static final String ZOOM_MINUS = "zoomminus";

    /**
     * Passes a null cursor factory and DATABASE_VERSION 1 to the helper. Nothing is opened here;
     * the log line only reports, at error level, whether the database file already exists at the
     * context's database path, which tells whether the tables can be there before the first query.
     */
    public DatabaseUtil(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.e(getClass().getName(), "DatabaseUtil: exists = " + context.getDatabasePath(DATABASE_NAME).exists());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads every row of the device table into AC_Device objects but returns only the first one.
     * If the table has no rows, devices.get(0) throws IndexOutOfBoundsException, which the catch
     * turns into a null result, as it does for any query failure.
     */
    public AC_Device getDevices(){
        try {
            // Each call opens its own handle with the key; this method closes it again after
            // reading.
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            Cursor cursorDevices = db.query(DEVICE_TABLE,
                    new String[]{ID,DEVICE_NAME},
                    null,
                    null,
                    null,
                    null,
                    null);
            ArrayList<AC_Device> devices = new ArrayList<>();
            while (cursorDevices.moveToNext()) {
                AC_Device device = new AC_Device();
                device.id = cursorDevices.getInt(cursorDevices.getColumnIndex(ID));
                device.deviceName = cursorDevices.getString(cursorDevices.getColumnIndex(DEVICE_NAME));
                // A name equal to "ac" in any case, such as "AC" or "Ac", gets the AC drawable;
                // any other non-empty name gets 0. A null or empty name leaves imageId at whatever
                // AC_Device starts with.
                if (device.deviceName != null &&
                        !device.deviceName.isEmpty()){
                    if (device.deviceName.equalsIgnoreCase("ac"))
                        device.imageId = R.drawable.ac_ic_device;
                    else
                        device.imageId = 0;
                }
                devices.add(device);
            }
            cursorDevices.close();
            db.close();
            Log.e(getClass().getName(), "getDevices: " + devices.size());
            // This log reads devices.get(0) before the return does, so on an empty table the
            // exception is raised here.
            Log.e(getClass().getName(), "getDevices: " + devices.get(0).deviceName);
            return devices.get(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every brand row with id and name, in whatever order the database yields since no
     * ORDER BY is given. An empty table gives an empty list; any exception gives null.
     */
    public ArrayList<AC_Brand> getBrands() {
        ArrayList<AC_Brand> brands = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            Cursor cursorBrands = db.query(BRAND_TABLE,
                    new String[]{ID, BRAND_NAME},
                    null,
                    null,
                    null,
                    null,
                    null);
            brands = new ArrayList<>();
            while (cursorBrands.moveToNext()) {
                AC_Brand brand = new AC_Brand();
                brand.id = cursorBrands.getInt(cursorBrands.getColumnIndex(ID));
                brand.brandName = cursorBrands.getString(cursorBrands.getColumnIndex(BRAND_NAME));
                brands.add(brand);
            }
            cursorBrands.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return brands;
    }

    /**
     * Returns the brands linked to deviceId, sorted by name and lower-cased. Unlike the remote
     * getters it returns null, not an empty list, when the device has no linked brands, and also
     * null on any exception. A brand linked twice to the same device appears twice, since the join
     * keeps every matching link row.
     */
    public ArrayList<AC_Brand> getBrands(int deviceId) {
        ArrayList<AC_Brand> brands = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            // This first query serves only as an existence check: the collected ids, for example
            // "3,7,12", are never used beyond the length test below.
            Cursor cursorBrandDevice = db.query(BRAND_DEVICE_TABLE,
                    new String[]{
                            BRAND_ID
                    },
                    "device_id=?",
                    new String[]{String.valueOf(deviceId)},
                    null,
                    null,
                    null);
            StringBuilder sb = new StringBuilder();
            while (cursorBrandDevice.moveToNext()) {
                // The comma is added only between ids, so one id gives "3" and three give
                // "3,7,12".
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(String.valueOf(cursorBrandDevice.getInt(cursorBrandDevice.getColumnIndex(BRAND_ID))));
            }
            cursorBrandDevice.close();
            db.close();
            // With no link rows sb stays empty, the block is skipped and brands remains null.
            if (sb.length() > 0) {
                try {

                    // The handle was closed just above, so it is opened again with the same key
                    // before the join query.
                    db = this.getWritableDatabase(ut_PackageProtection.getKey());

                    brands = new ArrayList<>();
                    // deviceId is concatenated as a decimal integer. The join yields one row per
                    // brand_device link of this device, ordered by brand_name ascending in the
                    // database's own collation.
                    Cursor cursorBrands = db.rawQuery("SELECT " +
                            BRAND_TABLE + "." + ID + "," + BRAND_TABLE + "." + BRAND_NAME +
                            " FROM " + BRAND_TABLE + " INNER JOIN " + BRAND_DEVICE_TABLE +
                            " on " + BRAND_TABLE + "." + ID + " = " +
                            BRAND_DEVICE_TABLE + "." + BRAND_ID +
                            " WHERE " + BRAND_DEVICE_TABLE +
                            "." + DEVICE_ID + " =" + deviceId + " " +
                            "ORDER BY " + BRAND_TABLE + "." + BRAND_NAME + " ASC", null);
                    while (cursorBrands.moveToNext()) {
                        AC_Brand brand = new AC_Brand();
                        brand.id = cursorBrands.getInt(cursorBrands.getColumnIndex(ID));
                        // Names are lower-cased before the sort, so the list shows them lower
                        // case. A null brand_name makes toLowerCase throw, and the inner catch
                        // then returns null for the whole call.
                        brand.brandName = cursorBrands.getString(cursorBrands.getColumnIndex(BRAND_NAME)).toLowerCase();
                        brands.add(brand);
                    }
                    // Re-sorts in Java because the SQL ORDER BY may be case-sensitive: under
                    // binary order "Sony" sorts before "acer", while after lower-casing this
                    // comparator yields "acer", "sony". The sort is stable, so duplicate names
                    // keep their query order.
                    Collections.sort(brands, new Comparator<AC_Brand>() {
                        @Override
                        public int compare(AC_Brand o1, AC_Brand o2) {
                            return o1.brandName.compareToIgnoreCase(o2.brandName);
                        }
                    });
                    cursorBrands.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return brands;
    }

    /**
     * Returns TV remotes for a device and brand, ordered by id. A tvId other than 0 adds an id
     * filter, giving at most the rows with that id; 0 returns all remotes for the pair. No rows
     * give an empty list; any exception gives null.
     */
    public ArrayList<AC_TvRemote> getTVRemotes(int deviceId, int brandId, int tvId) {
        ArrayList<AC_TvRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            // The ids are concatenated as decimal integers; the only difference between the
            // branches is the extra id condition.
            if (tvId != 0) {
                query = "SELECT * FROM " + TV_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + tvId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + TV_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            // Logs the full SQL and, below, the row count at error level on every call.
            Log.e(getClass().getName(), "getTVRemotes: " + query);
            Cursor data = db.rawQuery(query, null);
            Log.e(getClass().getName(), "getTVRemotes: row count " + data.getCount());
            while (data.moveToNext()) {
                // Arguments are passed by position, so their order must match the AC_TvRemote
                // constructor exactly: id and the button columns first, then brand_id and
                // device_id last. Every value is read as a string, including the ids.
                AC_TvRemote remote = new AC_TvRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(TV_AV)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(OK)),
                        data.getString(data.getColumnIndex(SWAP)),
                        data.getString(data.getColumnIndex(INFO)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(EXIT)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Same filter rule as getTVRemotes: stbId 0 returns all set-top box rows for the device and
     * brand, any other value restricts to that id. Empty list on no match, null on any exception.
     */
    public ArrayList<AC_StbSatelliteRemote> getSTBRemotes(int deviceId, int brandId, int stbId) {
        ArrayList<AC_StbSatelliteRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            if (stbId != 0) {
                query = "SELECT * FROM " + STB_SATELLITE_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + stbId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + STB_SATELLITE_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                // The OK column is passed last, after brand_id and device_id, unlike the TV
                // mapping where it sits among the buttons; this order must match the
                // AC_StbSatelliteRemote constructor.
                AC_StbSatelliteRemote remote = new AC_StbSatelliteRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(PLAY)),
                        data.getString(data.getColumnIndex(PAUSE)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(EXIT)),
                        data.getString(data.getColumnIndex(SWAP)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID)),
                        data.getString(data.getColumnIndex(OK))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * An acId of 0 returns all AC remotes for the device and brand, ordered by id.
     */
    public ArrayList<AC_AcRemote> getACRemotes(int deviceId, int brandId, int acId) {
        // The list starts empty, so a query with no matching rows returns an empty list; only an
        // exception returns null.
        ArrayList<AC_AcRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            if (acId != 0) {
                query = "SELECT * FROM " + AC_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + acId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + AC_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                // The AC mapping reads eleven columns: id, seven AC button codes, then brand_id
                // and device_id, in the constructor's order.
                AC_AcRemote remote = new AC_AcRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(COOL)),
                        data.getString(data.getColumnIndex(FAN)),
                        data.getString(data.getColumnIndex(FAN_SPEED)),
                        data.getString(data.getColumnIndex(AIR_SWING)),
                        data.getString(data.getColumnIndex(TEMP_PLUS)),
                        data.getString(data.getColumnIndex(TEMP_MINUS)),
                        data.getString(data.getColumnIndex(SLEEP)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * A dvdId of 0 returns all DVD remotes for the device and brand.
     */
    public ArrayList<AC_DvdRemote> getDvdRemotes(int deviceId, int brandId, int dvdId) {
        // Follows the same device, brand and optional id filter as the other three-argument
        // getters; empty list on no match, null on failure.
        ArrayList<AC_DvdRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            if (dvdId != 0) {
                query = "SELECT * FROM " + DVD_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + dvdId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + DVD_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                // PAUSE is passed last, after brand_id and device_id, while PP sits among the
                // buttons; both are separate columns and the order must match the AC_DvdRemote
                // constructor.
                AC_DvdRemote remote = new AC_DvdRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(EJECT)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(SLOW)),
                        data.getString(data.getColumnIndex(STEP)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(PP)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(REW)),
                        data.getString(data.getColumnIndex(FFWD)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID)),
                        data.getString(data.getColumnIndex(PAUSE))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * An ampId of 0 returns all amplifier remotes for the device and brand.
     */
    public ArrayList<AC_AmplifierRemote> getAmplifierRemotes(int deviceId, int brandId, int ampId) {
        // Same device, brand and optional id filter; ampId 0 means every amplifier remote for the
        // pair.
        ArrayList<AC_AmplifierRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            if (ampId != 0) {
                query = "SELECT * FROM " + AMPLIFIER_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + ampId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + AMPLIFIER_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                // Maps the number pad, navigation, FORWARD, REVERSE, NEXT, PREVIOUS, playback and
                // volume columns, then brand_id and device_id last, in the AC_AmplifierRemote
                // constructor's order.
                AC_AmplifierRemote remote = new AC_AmplifierRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(FORWARD)),
                        data.getString(data.getColumnIndex(REVERSE)),
                        data.getString(data.getColumnIndex(NEXT)),
                        data.getString(data.getColumnIndex(PREV)),
                        data.getString(data.getColumnIndex(PLAY)),
                        data.getString(data.getColumnIndex(PAUSE)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * A projectorId of 0 returns all projector remotes for the device and brand.
     */
    public ArrayList<AC_ProjectorRemote> getProjectorRemotes(int deviceId, int brandId, int projectorId) {
        // Same device, brand and optional id filter; projectorId 0 returns all projector remotes
        // for the pair, ordered by id.
        ArrayList<AC_ProjectorRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            if (projectorId != 0) {
                query = "SELECT * FROM " + PROJECTOR_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " AND " +
                        ID + " = " + projectorId + " " +
                        "ORDER BY " + ID + " ASC";
            } else {
                query = "SELECT * FROM " + PROJECTOR_REMOTE_TABLE + " " +
                        "WHERE " + DEVICE_ID + " = " + deviceId + " AND " +
                        BRAND_ID + " = " + brandId + " " +
                        "ORDER BY " + ID + " ASC";
            }
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                // Mapping ends with FREEZE and the two zoom codes, then brand_id and device_id,
                // matching the AC_ProjectorRemote constructor's order.
                AC_ProjectorRemote remote = new AC_ProjectorRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(FREEZE)),
                        data.getString(data.getColumnIndex(ZOOM_PLUS)),
                        data.getString(data.getColumnIndex(ZOOM_MINUS)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Looks up one AC remote by id alone, ignoring device and brand. LIMIT 1 caps the list at one
     * element; an unknown id gives an empty list and any exception null. Overloads
     * getACRemotes(int, int, int) by parameter count only.
     */
    public ArrayList<AC_AcRemote> getACRemotes(int acId) {
        ArrayList<AC_AcRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            // acId is concatenated directly; with an id of 0 the query simply matches rows whose
            // id is 0 rather than meaning all rows as in the three-argument overload.
            query = "SELECT * FROM " + AC_REMOTE_TABLE + " " +
                    "WHERE " +
                    ID + " = " + acId + " " +
                    "ORDER BY " + ID + " ASC " +
                    "LIMIT 1";
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                AC_AcRemote remote = new AC_AcRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(COOL)),
                        data.getString(data.getColumnIndex(FAN)),
                        data.getString(data.getColumnIndex(FAN_SPEED)),
                        data.getString(data.getColumnIndex(AIR_SWING)),
                        data.getString(data.getColumnIndex(TEMP_PLUS)),
                        data.getString(data.getColumnIndex(TEMP_MINUS)),
                        data.getString(data.getColumnIndex(SLEEP)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Fetches at most one DVD remote by id, with the same column mapping as the three-argument
     * overload, including PAUSE as the last argument.
     */
    public ArrayList<AC_DvdRemote> getDvdRemotes(int dvdId) {
        ArrayList<AC_DvdRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            query = "SELECT * FROM " + DVD_REMOTE_TABLE + " " +
                    "WHERE " +
                    ID + " = " + dvdId + " " +
                    "ORDER BY " + ID + " ASC " +
                    "LIMIT 1";
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                AC_DvdRemote remote = new AC_DvdRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(EJECT)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(SLOW)),
                        data.getString(data.getColumnIndex(STEP)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(PP)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(REW)),
                        data.getString(data.getColumnIndex(FFWD)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID)),
                        data.getString(data.getColumnIndex(PAUSE))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Fetches at most one projector remote by id, ignoring device and brand; empty list when the
     * id is absent.
     */
    public ArrayList<AC_ProjectorRemote> getProjectorRemotes(int projectorId) {
        ArrayList<AC_ProjectorRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            query = "SELECT * FROM " + PROJECTOR_REMOTE_TABLE + " " +
                    "WHERE " +
                    ID + " = " + projectorId + " " +
                    "ORDER BY " + ID + " ASC " +
                    "LIMIT 1";
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                AC_ProjectorRemote remote = new AC_ProjectorRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(FREEZE)),
                        data.getString(data.getColumnIndex(ZOOM_PLUS)),
                        data.getString(data.getColumnIndex(ZOOM_MINUS)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Fetches at most one amplifier remote by id with the same mapping as getAmplifierRemotes(int,
     * int, int).
     */
    public ArrayList<AC_AmplifierRemote> getAmplifierRemotes(int ampId) {
        ArrayList<AC_AmplifierRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            query = "SELECT * FROM " + AMPLIFIER_REMOTE_TABLE + " " +
                    "WHERE " +
                    ID + " = " + ampId + " " +
                    "ORDER BY " + ID + " ASC " +
                    "LIMIT 1";
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                AC_AmplifierRemote remote = new AC_AmplifierRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(ENTER)),
                        data.getString(data.getColumnIndex(FORWARD)),
                        data.getString(data.getColumnIndex(REVERSE)),
                        data.getString(data.getColumnIndex(NEXT)),
                        data.getString(data.getColumnIndex(PREV)),
                        data.getString(data.getColumnIndex(PLAY)),
                        data.getString(data.getColumnIndex(PAUSE)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Differs from getSTBRemotes only in letter case of the name and in taking the id alone; the
     * id filter and LIMIT 1 give a list of zero or one remote.
     */
    public ArrayList<AC_StbSatelliteRemote> getStbRemotes(int stbId) {
        ArrayList<AC_StbSatelliteRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            String query;
            query = "SELECT * FROM " + STB_SATELLITE_REMOTE_TABLE + " " +
                    "WHERE " +
                    ID + " = " + stbId + " " +
                    "ORDER BY " + ID + " ASC " +
                    "LIMIT 1";
            Cursor data = db.rawQuery(query, null);
            while (data.moveToNext()) {
                AC_StbSatelliteRemote remote = new AC_StbSatelliteRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(PLAY)),
                        data.getString(data.getColumnIndex(PAUSE)),
                        data.getString(data.getColumnIndex(STOP)),
                        data.getString(data.getColumnIndex(EXIT)),
                        data.getString(data.getColumnIndex(SWAP)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID)),
                        data.getString(data.getColumnIndex(OK))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Returns the device_name for deviceId, or null when no row matches, when the stored name is
     * null, or on any exception. The id is bound as a query argument through "id=?" rather than
     * concatenated.
     */
    public String getDeviceName(int deviceId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            Cursor cursorDevices = db.query(DEVICE_TABLE,
                    new String[]{ID, DEVICE_NAME},
                    "id=?",
                    new String[]{String.valueOf(deviceId)},
                    null,
                    null,
                    null);
            String deviceName = null;
            // If several rows shared the id, the loop would keep the name from the last row read.
            while (cursorDevices.moveToNext()) {
                deviceName = cursorDevices.getString(cursorDevices.getColumnIndex(DEVICE_NAME));
            }
            cursorDevices.close();
            db.close();
            return deviceName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every device row with the given id as a list, applying the same imageId rule as
     * getDevices. No match gives an empty list; any exception gives null.
     */
    public ArrayList<AC_Device> getDevice(int deviceId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            Cursor cursorDevices = db.query(DEVICE_TABLE,
                    new String[]{ID, DEVICE_NAME},
                    "id=?",
                    new String[]{String.valueOf(deviceId)},
                    null,
                    null,
                    null);
            ArrayList<AC_Device> devices = new ArrayList<>();
            while (cursorDevices.moveToNext()) {
                AC_Device device = new AC_Device();
                device.id = cursorDevices.getInt(cursorDevices.getColumnIndex(ID));
                device.deviceName = cursorDevices.getString(cursorDevices.getColumnIndex(DEVICE_NAME));
                if (device.deviceName != null &&
                        !device.deviceName.isEmpty()){
                    if (device.deviceName.equalsIgnoreCase("ac"))
                        device.imageId = R.drawable.ac_ic_device;
                    else
                        device.imageId = 0;
                }
                devices.add(device);
            }
            cursorDevices.close();
            db.close();
            return devices;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches one TV remote by id. This query has LIMIT 1 but no ORDER BY, so if several rows
     * shared the id the database chooses which one is returned. Its name differs from getTVRemotes
     * only in letter case.
     */
    public ArrayList<AC_TvRemote> getTvRemotes(int tvId) {
        ArrayList<AC_TvRemote> remotes = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase(ut_PackageProtection.getKey());
            Cursor data = db.rawQuery("SELECT * FROM " + TV_REMOTE_TABLE + " " +
                    "WHERE " + ID + " = " + tvId + " " +
                    "LIMIT 1 ", null);
            while (data.moveToNext()) {
                AC_TvRemote remote = new AC_TvRemote(data.getString(data.getColumnIndex(ID)),
                        data.getString(data.getColumnIndex(POWER)),
                        data.getString(data.getColumnIndex(TV_AV)),
                        data.getString(data.getColumnIndex(CH_PLUS)),
                        data.getString(data.getColumnIndex(CH_MINUS)),
                        data.getString(data.getColumnIndex(VOL_PLUS)),
                        data.getString(data.getColumnIndex(VOL_MINUS)),
                        data.getString(data.getColumnIndex(UP)),
                        data.getString(data.getColumnIndex(DOWN)),
                        data.getString(data.getColumnIndex(LEFT)),
                        data.getString(data.getColumnIndex(RIGHT)),
                        data.getString(data.getColumnIndex(OK)),
                        data.getString(data.getColumnIndex(SWAP)),
                        data.getString(data.getColumnIndex(INFO)),
                        data.getString(data.getColumnIndex(MUTE)),
                        data.getString(data.getColumnIndex(ONE)),
                        data.getString(data.getColumnIndex(TWO)),
                        data.getString(data.getColumnIndex(THREE)),
                        data.getString(data.getColumnIndex(FOUR)),
                        data.getString(data.getColumnIndex(FIVE)),
                        data.getString(data.getColumnIndex(SIX)),
                        data.getString(data.getColumnIndex(SEVEN)),
                        data.getString(data.getColumnIndex(EIGHT)),
                        data.getString(data.getColumnIndex(NINE)),
                        data.getString(data.getColumnIndex(ZERO)),
                        data.getString(data.getColumnIndex(MENU)),
                        data.getString(data.getColumnIndex(EXIT)),
                        data.getString(data.getColumnIndex(BRAND_ID)),
                        data.getString(data.getColumnIndex(DEVICE_ID))
                );
                remotes.add(remote);
            }
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remotes;
    }

    /**
     * Builds a comma-separated list of len question marks for an SQL IN clause, so len 3 yields
     * "?,?,?". A len below 1 throws a RuntimeException instead of returning an empty string.
     */
    private String makePlaceholders(int len) {
        if (len < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // The capacity len * 2 - 1 equals the final length: len marks plus len - 1 commas,
            // which is 5 for len 3.
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }
}
