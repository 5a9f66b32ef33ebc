/*
 * Reads stories from the stores_islamia table in the stores.db file, by title. Each query method
 * opens the database through openDatabase, reads with a cursor and then closes it through
 * closeDatabase. So the mDatabase handle is shared across calls but is only open during a query.
 * onCreate and onUpgrade do nothing, so the file must already exist at the app's database path
 * when a query runs.
 */
package com.valsavan.jamie_alqasas;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.util.ArrayList;

public class islamiaHelper extends SQLiteOpenHelper {

    /**
     * mnuaaHelper uses the same name, so both helpers open one file and differ only in the table
     * they read.
     */
    public static final String DBNAME = "stores.db";
    public static final String DBLOCATION = Environment.getDataDirectory()+"/data/com.valsavan.jamie_alqasas/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;



    public islamiaHelper( Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reuses an open handle; after closeDatabase the field still holds the closed handle, so
     * isOpen is false and a new one is opened.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if(mDatabase!=null){
            mDatabase.close();
        }
    }



    //  all titles
    public ArrayList<String> get_All_Titles() {
        ArrayList<String> namesList = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("select * from  stores_islamia",null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            namesList.add(cursor.getString(cursor.getColumnIndex("title")));
            cursor.moveToNext();
        }
        cursor.close();

        closeDatabase();
        return namesList;
    }

    public  String get_id(String title){
        openDatabase();
        // LIKE treats % and _ in the title as wildcards, and the first matching row is read.
        Cursor cursor = mDatabase.rawQuery("select * from  stores_islamia where title like ?",new String[]{title});
        cursor.moveToFirst();
        // The id column is read as text whatever its stored type.
        String id = cursor.getString(cursor.getColumnIndex("id"));
        cursor.close();
        closeDatabase();
        return id; }

    public  String get_full_story(String title){
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("select * from  stores_islamia where title like ?",new String[]{title});
        cursor.moveToFirst();
        String story = cursor.getString(cursor.getColumnIndex("story"));
        cursor.close();
        closeDatabase();
        return story; }

}
