/*
 * Defines the table name, column names and create/drop SQL for the SQLite table that holds local
 * shopping cart rows, each carrying an item's full JSON alongside its SKU id, price, count, status
 * and timestamp.
 */
package com.nortanex.loveman.cart;

import android.provider.BaseColumns;

public class CartContract implements BaseColumns {
    public static final String TABLE_NAME = "localshoppingcart";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_USER_ID = "USER_ID";
    public static final String COLUMN_COVER = "COVER";
    public static final String COLUMN_PRICE = "PRICE";
    public static final String COLUMN_COUNT = "COUNT";
    public static final String COLUMN_STATUS = "STATUS";
    public static final String COLUMN_TIMESTAMP = "TIMESTAMP";
    public static final String COLUMN_JSON = "JSON";

    /**
     * IF NOT EXISTS lets this run on every helper construction without failing on an existing
     * table; no column is declared as a key or unique, so the table itself allows several rows
     * with one ID.
     */
    public static final String SQL_CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                    COLUMN_ID + " TEXT," +
                    COLUMN_USER_ID + " TEXT," +
                    COLUMN_COVER + " TEXT," +
                    COLUMN_PRICE + " INTEGER," +
                    COLUMN_COUNT + " INTEGER," +
                    COLUMN_STATUS + " INTEGER," +
                    COLUMN_JSON + " TEXT," +
                    COLUMN_TIMESTAMP + " INTEGER " +
                    ")"
                    + ";";
    public static final String SQL_DROP_TABLE =
            "DROP TABLE IF EXISTS " + TABLE_NAME;
}
