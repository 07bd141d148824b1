/*
 * Keeps two tables in a local SQLite database: user rows with profile fields, and notifications
 * keyed locally by noti_id and identified by their own text id. SQLiteOpenHelper calls onCreate
 * once to build both tables and onUpgrade when DATABASE_VERSION rises, which drops and rebuilds
 * them. Notifications are inserted, listed in full, looked up and deleted by that id; user rows
 * are inserted, read back from the first row only, and deleted all together. The data methods open
 * the database per call, and most close it before returning.
 */
package com.tv1.live.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tv1.live.model.Notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = SQLiteHandler.class.getSimpleName();

    /**
     * Column order fixes the cursor indexes getUserDetails reads: 0 id, 1 user_id, 2 firstname,
     * through 13 updated_at; reordering here shifts every one of them. The constants used are
     * compile-time constants, so their values are in place even though they are declared below.
     */
    private String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_USER + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_UID + " TEXT,"
            + KEY_FIRSTNAME + " TEXT ,"
            + KEY_LASTNAME + " TEXT,"
            + KEY_NAME + " TEXT, "
            + KEY_EMAIL + " TEXT,"
            + KEY_CITY + " TEXT,"
            + KEY_MOBILE + " TEXT,"
            + KEY_GENDER + " TEXT,"
            + KEY_PASSWORD + " TEXT,"
            + KEY_DOB + " TEXT,"
            + KEY_GROUPID + " TEXT,"
            + KEY_CREATED_AT + " TEXT,"
            + KEY_UPDATED_AT + " TEXT" + ")";

    /**
     * Raising this value makes onUpgrade drop and recreate both tables on existing installs.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "news1_database";
    private static final String TABLE_USER = "News1_Channel_Users_database";
    private static final String TABLE_NOTIFICATION = "notification";

    // Login Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_EMAIL = "email";
    /**
     * Same column name as KEY_EMAIL; this one is used for the notification table.
     */
    private static final String KEY_EMAIL_ID = "email";
    /**
     * Holds the notification's own id as TEXT in the notification table, where the row key is
     * noti_id; it shares the column name of KEY_ID in the user table.
     */
    private static final String KEY_NOTIFICATION_ID = "id";
    private static final String KEY_FIRSTNAME = "firstname";
    private static final String KEY_LASTNAME = "lastname";
    private static final String KEY_USERNAME = "username";
    /**
     * Same column name as KEY_USERNAME, used for the user table.
     */
    private static final String KEY_NAME = "username";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_UID = "user_id";
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_UPDATED_AT = "updated_at";
    private static final String KEY_CITY = "city";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_DOB = "dob";
    private static final String KEY_GROUPID = "groupid";
    private static final String KEY_STATUS = "status";
    private static final String KEY_STATUS_MSG = "status_msg";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_CREATE_TIME = "createdTime";
    private static final String KEY_DELETE_STATUS = "delete_status";
    private static final String KEY_NOTI_ID = "noti_id";


    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Notification table definition: noti_id is an auto-increment local key, and every other
     * column, the id included, is TEXT, so ids are compared as strings.
     */
    public String createTable() {
        return "CREATE TABLE " + TABLE_NOTIFICATION + "("
                + KEY_NOTI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NOTIFICATION_ID + " TEXT,"
                + KEY_USERNAME + " TEXT, " + KEY_EMAIL_ID + " TEXT, " + KEY_STATUS_MSG + " TEXT, " + KEY_ANDROID_ID
                + " TEXT, " + KEY_STATUS + " TEXT, " + KEY_DELETE_STATUS + " TEXT, " + KEY_CREATE_TIME + " TEXT, "
                + KEY_USER_ID + " TEXT " + ")";

    }

    /**
     * Adds a row even when the same id is already stored; checkNotification can detect that
     * beforehand. The result of insert, -1 on failure, is not checked.
     */
    public void addNotification(Notification notification) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NOTIFICATION_ID, notification.getId());
        values.put(KEY_USERNAME, notification.getUsername());
        values.put(KEY_EMAIL_ID, notification.getEmail());
        values.put(KEY_STATUS_MSG, notification.getStatus_msg());
        values.put(KEY_ANDROID_ID, notification.getAndroid_id());
        values.put(KEY_STATUS, notification.getStatus());
        values.put(KEY_DELETE_STATUS, notification.getDelete_status());
        values.put(KEY_CREATE_TIME, notification.getCreatedTime());
        values.put(KEY_USER_ID, notification.getUserid());

        db.insert(TABLE_NOTIFICATION, null, values);
        db.close();
    }

    public List<Notification> getAllNotification() {

        List<Notification> notificationList = new ArrayList<>();

        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        String selectQuery = "SELECT  * FROM " + TABLE_NOTIFICATION;
        Log.e("LOG", selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        // On an empty table moveToFirst is false and an empty list is returned.
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        if (c.moveToFirst()) {
            do {
                Notification model = new Notification();
                // Columns are looked up by name, so this loop does not depend on the column order
                // of SELECT *.
                model.setId(c.getString(c.getColumnIndex(KEY_NOTIFICATION_ID)));
                model.setUsername(c.getString(c.getColumnIndex(KEY_USERNAME)));
                model.setEmail(c.getString(c.getColumnIndex(KEY_EMAIL_ID)));
                model.setStatus_msg(c.getString(c.getColumnIndex(KEY_STATUS_MSG)));
                model.setAndroid_id(c.getString(c.getColumnIndex(KEY_ANDROID_ID)));
                model.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
                model.setDelete_status(c.getString(c.getColumnIndex(KEY_DELETE_STATUS)));
                model.setCreatedTime(c.getString(c.getColumnIndex(KEY_CREATE_TIME)));
                model.setUserid(c.getString(c.getColumnIndex(KEY_USER_ID)));
                notificationList.add(model);
            } while (c.moveToNext());
        }
        c.close();
        return notificationList;

    }

    /**
     * Returns true when at least one notification row has this id; with duplicates the count is
     * above 1 and it still returns true.
     */
    public boolean checkNotification(String id) {
        String[] columns = {
                KEY_NOTIFICATION_ID
        };
        SQLiteDatabase db = this.getReadableDatabase();

        // selection criteria
        String selection = KEY_NOTIFICATION_ID + " = ?";


        // selection argument
        String[] selectionArgs = {id};

        // Only the id column is fetched, since just the row count matters; the id is passed as a
        // bound argument rather than joined into the SQL text.
        Cursor cursor = db.query(TABLE_NOTIFICATION, columns, selection, selectionArgs, null, null, null);
        int cursorCount = cursor.getCount();
        cursor.close();
        db.close();

        if (cursorCount > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; both tables are built in the same
        // call.
        db.execSQL(CREATE_LOGIN_TABLE);
        db.execSQL(createTable());
        Log.e(TAG, "Notification table created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both tables whatever oldVersion is, so all stored users and notifications are lost
        // before onCreate rebuilds the tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);

        onCreate(db);
    }

    /**
     * Inserts a new row on every call without removing older ones, while getUserDetails reads only
     * the first row the query returns.
     */
    public void addUser(String uid, String firstname, String lastname, String name, String email,
                        String city, String mobile, String gender, String password, String dob, String groupid, String created_at, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_UID, uid); // Id
        values.put(KEY_FIRSTNAME, firstname); // FirstName
        values.put(KEY_LASTNAME, lastname); // LastName
        values.put(KEY_NAME, name); // Name
        values.put(KEY_EMAIL, email); // Email
        values.put(KEY_CITY, city); // City
        values.put(KEY_MOBILE, mobile); // MoblieNumber
        values.put(KEY_GENDER, gender); // Gender
        // getUserDetails therefore maps "password" to null for rows written here.
        values.putNull(KEY_PASSWORD); // the password is not kept on the device
        values.put(KEY_DOB, dob); // DateOfBirth
        values.put(KEY_GROUPID, groupid); // GroupId
        values.put(KEY_CREATED_AT, created_at); // Created At
        values.put(KEY_UPDATED_AT, updated_at); // Updated

        // Inserting Row
        db.insert(TABLE_USER, null, values);
        db.close(); // Closing database connection

        Log.d(TAG, "New user inserted into sqlite: ");
    }

    /**
     * Getting user data from database
     */
    public HashMap<String, String> getUserDetails() {
        // An empty table yields an empty map, not null.
        HashMap<String, String> user = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Move to first row
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Indexes follow CREATE_LOGIN_TABLE's column order; index 0, the local id, is skipped.
            user.put("user_id", cursor.getString(1));
            user.put("firstname", cursor.getString(2));
            user.put("lastname", cursor.getString(3));
            user.put("username", cursor.getString(4));
            user.put("email", cursor.getString(5));
            user.put("city", cursor.getString(6));
            user.put("mobile", cursor.getString(7));
            user.put("gender", cursor.getString(8));
            user.put("password", cursor.getString(9));
            user.put("dob", cursor.getString(10));
            user.put("groupid", cursor.getString(11));
            user.put("created_at", cursor.getString(12));
            user.put("updated_at", cursor.getString(13));
        }
        cursor.close();
        db.close();
        // return user
        Log.d(TAG, "Fetching user from Sqlite");

        return user;

    }

    /**
     * Delete all rows of the user table
     */
    public void deleteUsers() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_USER, null, null);
        db.execSQL("delete from " + TABLE_USER);
        db.close();

        Log.d(TAG, "Deleted all user info from sqlite");
    }

    /**
     * Returns true only when at least one row was deleted; every row with a matching id is
     * removed.
     */
    public boolean deleteNotification(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // a null id matches no row
        if (id == null) {
            return false;
        }
        return db.delete(TABLE_NOTIFICATION, KEY_NOTIFICATION_ID + "=?", new String[]{id}) > 0;
    }

    public void removeItem(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same deletion as deleteNotification but reports nothing; the id is bound as an argument.
        db.execSQL("DELETE FROM " + TABLE_NOTIFICATION + " WHERE " + KEY_NOTIFICATION_ID + "= ?", new Object[]{id});
        db.close();

    }

}
