/*
 * Keeps one process-wide SQLiteOpenHelper for the cart database file and makes sure the cart table
 * exists once the helper is built.
 */
package com.nortanex.loveman.cart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CartDbHelper extends SQLiteOpenHelper {

    private static CartDbHelper instance;

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "localshoppingcart.db";

    /**
     * Opens the database at once and runs the IF NOT EXISTS create, so the table is present even
     * when the file already existed without it; onCreate covers a newly created file.
     */
    CartDbHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CartContract.SQL_CREATE_TABLE);
    }
    private CartDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized, so concurrent first callers build only one helper; the first caller's context
     * is the one kept.
     */
    public static synchronized CartDbHelper getInstance(Context context) {
        if (instance == null){
            instance = new CartDbHelper(context);
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CartContract.SQL_CREATE_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
