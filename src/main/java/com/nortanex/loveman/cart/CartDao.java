/*
 * Stores guest cart items in the local SQLite table and moves them between the two STATUS values
 * used for syncing. Each row keeps the entity serialized as JSON, and reads rebuild entities from
 * that JSON rather than from the separate columns. Every public method obtains the writable
 * database from the shared helper and closes it in its finally block. Compound operations such as
 * addItem therefore run their lookup, read and update as separate, sequential steps. Updates match
 * rows by SKU id together with STATUS 0, while deletion matches on SKU id alone.
 */
package com.nortanex.loveman.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.List;

// STATUS column: 0 = item pending in the local cart, 1 = item marked for upload
public class CartDao {
    /**
     * Shared singleton helper, so every instance of this DAO works on the same database.
     */
    CartDbHelper dbHelper = null;

    public CartDao(Context ctx) {
        dbHelper = CartDbHelper.getInstance(ctx);
    }

    /**
     * Writes a new row with STATUS 0 and the current time; saveItem and addItem check
     * hasPendingItem first, so an already pending SKU is updated instead. Returns true only when
     * insert reports a row id other than -1, and an exception leaves it false.
     */
    private boolean insertItem(GoodsShoppingCartItemEntity item) {
        boolean success = false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            long id = -1;
            ContentValues values = new ContentValues();
            values.put(CartContract.COLUMN_ID, item.getProductSkuInfoId());
            values.put(CartContract.COLUMN_COVER, item.getProductBaseInfoUrl());
            values.put(CartContract.COLUMN_PRICE, item.getRealPrice());
            values.put(CartContract.COLUMN_COUNT, item.getNum());
            values.put(CartContract.COLUMN_STATUS, 0);
            values.put(CartContract.COLUMN_STATUS, 0);
            // The read methods deserialize only this column, so any field not captured in the JSON
            // is not read back.
            values.put(CartContract.COLUMN_JSON, JsonUtils.toJson(item));
            values.put(CartContract.COLUMN_TIMESTAMP, System.currentTimeMillis());

            id = db.insert(CartContract.TABLE_NAME, null, values);

            if (id != -1){
                success = true;
            }
        } catch (Exception ex) {

        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return success;
    }

    /**
     * Returns the entity from the SKU's pending row, or null when there is none or the query
     * throws. If several pending rows share the id, each is parsed and the last one read is
     * returned.
     */
    public GoodsShoppingCartItemEntity findItemById(String id) {
        GoodsShoppingCartItemEntity entity = null;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            c = db.rawQuery(
                    "select * from localshoppingcart where ID = ?  and STATUS = ?",
                    new String[]{id, "0"});
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    String json = c.getString(c.getColumnIndex(CartContract.COLUMN_JSON));
                    entity = JsonUtils.fromJson(json, GoodsShoppingCartItemEntity.class);

                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return entity;
    }

    /**
     * Moves up to 99 of the newest pending rows to STATUS 1, the cap getPendingItems applies. The
     * hasPendingItem recheck skips an item whose row stopped being pending after the list was
     * read.
     */
    public void markAllUploading() {
        List<GoodsShoppingCartItemEntity> list = getPendingItems();
        for(GoodsShoppingCartItemEntity item : list){
            if(hasPendingItem(item)){
               updateItem(item, 1);
            }
        }
    }

    /**
     * True when at least one row has this SKU id and STATUS 0; rows already marked for upload do
     * not count. Any exception yields false, which makes saveItem and addItem fall through to
     * insertItem.
     */
    public boolean hasPendingItem(GoodsShoppingCartItemEntity item) {
        boolean hasItem = false;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            c = db.rawQuery(
                    "select * from localshoppingcart where ID = ?  and STATUS = ?",
                    new String[]{item.getProductSkuInfoId(),
                            "0"});
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex(CartContract.COLUMN_ID));
                    if (id != null) {
                        hasItem = true;
                    }

                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return hasItem;
    }

    /**
     * Reads every row newest first and keeps STATUS 1 rows, stopping once 99 are collected; with
     * 150 uploading rows, only the 99 most recent are returned. On any exception the list is
     * cleared, so callers get an empty list.
     */
    public List<GoodsShoppingCartItemEntity> getUploadingItems() {
        List<GoodsShoppingCartItemEntity> list = new ArrayList<GoodsShoppingCartItemEntity>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            c = db.query(CartContract.TABLE_NAME, null, null, new String[]{}, null, null,
                    "TIMESTAMP desc");
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext() && list.size() < 99) {
                    int status = c.getInt(c.getColumnIndex(CartContract.COLUMN_STATUS));
                    if (1 == status) {
                        String json = c.getString(c.getColumnIndex(CartContract.COLUMN_JSON));
                        list.add(JsonUtils.fromJson(json, GoodsShoppingCartItemEntity.class));
                    }
                }
            }
        } catch (Exception e) {
            list.clear();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return list;
    }
    /**
     * Overwrites the pending row's count and JSON with this item's values, unlike addItem, which
     * sums the counts.
     */
    public void saveItem(GoodsShoppingCartItemEntity item) {
        if (hasPendingItem(item)) {
        	updateItem(item, 0);
        }else {
        	insertItem(item);
        }
    }
    /**
     * Merges into an existing pending row by adding counts. If the row holds 2 and the item
     * carries 3, the item's count becomes 5 before it is written. The passed entity is changed in
     * place.
     */
    public void addItem(GoodsShoppingCartItemEntity item) {
        if (hasPendingItem(item)) {
            GoodsShoppingCartItemEntity dbItem = findItemById(item
                    .getProductSkuInfoId());
            item.setNum(item.getNum() + dbItem.getNum());
            updateItem(item, 0);
        } else {
        	insertItem(item);
        }
    }
    /**
     * Rewrites id, count, JSON, status, the current session user id and the timestamp of rows
     * whose id matches and whose STATUS is still 0. Cover and price keep their earlier column
     * values. Returns true when at least one row changed. Passing status 1 is how a pending row
     * becomes an upload row.
     */
    private boolean updateItem(GoodsShoppingCartItemEntity item , int status) {
        SQLiteDatabase db = null;
        boolean success = false;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            long timestamp = System.currentTimeMillis();
            values.put(CartContract.COLUMN_ID,
                    item.getProductSkuInfoId());
            values.put(CartContract.COLUMN_COUNT, item.getNum());
            values.put(CartContract.COLUMN_JSON, JsonUtils.toJson(item));
            values.put(CartContract.COLUMN_STATUS, status);
            values.put(CartContract.COLUMN_USER_ID, UserSession.getUserInfoId());
            values.put(CartContract.COLUMN_TIMESTAMP, timestamp);
            int id = db
                    .update(CartContract.TABLE_NAME,
                            values,
                            " "+CartContract.COLUMN_ID + " = ?  and "+CartContract.COLUMN_STATUS+" = ?",
                            new String[] {
                                    item.getProductSkuInfoId(),
                                    "0" });
            if (id > 0) {
                success = true;
            }
        } catch (Exception e) {
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return success;
    }

    /**
     * Same scan as getUploadingItems but keeping STATUS 0 rows, which gives the local cart
     * contents newest first, capped at 99.
     */
    public List<GoodsShoppingCartItemEntity> getPendingItems() {
        List<GoodsShoppingCartItemEntity> list = new ArrayList<GoodsShoppingCartItemEntity>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            c = db.query(CartContract.TABLE_NAME, null, null, new String[]{}, null, null,
                    "TIMESTAMP desc");
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext() && list.size() < 99) {
                    int status = c.getInt(c.getColumnIndex(CartContract.COLUMN_STATUS));
                    if (0 == status) {
                        String json = c.getString(c.getColumnIndex(CartContract.COLUMN_JSON));
                        list.add(JsonUtils.fromJson(json, GoodsShoppingCartItemEntity.class));
                    }
                }
            }
        } catch (Exception e) {
            list.clear();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return list;
    }
    /**
     * Removes every row with this SKU id whatever its STATUS, clearing pending and uploading rows
     * alike; exceptions are caught without any result reaching the caller.
     */
    public void deleteItem(GoodsShoppingCartItemEntity item) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.delete(CartContract.TABLE_NAME,
                    CartContract.COLUMN_ID + " = ? ", new String[]{item.getProductSkuInfoId()});
        } catch (Exception e) {
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

}
