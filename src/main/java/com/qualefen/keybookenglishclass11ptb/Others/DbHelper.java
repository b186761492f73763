/*
 * Opens the eng_key_db.sql database and runs raw SQL on it, deletes rows by Id and inserts rows
 * into the wp_postt table. onCreate and onUpgrade do nothing, so the helper never creates
 * wp_postt, and these calls only work on a file that already has it. query returns a live Cursor
 * that the caller must close.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        // Database version 1; a higher number here would call onUpgrade, which leaves the schema
        // unchanged.
        super(context, "eng_key_db.sql", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    public void execute(String sql){
        getWritableDatabase().execSQL(sql);
    }
    /**
     * The id is bound as a parameter, so quotes in it cannot change the statement.
     */
    public void deleteById(String id){
        SQLiteDatabase database = getWritableDatabase();
        String sql = "DELETE FROM  wp_postt  WHERE Id = ?";
        SQLiteStatement statement = database.compileStatement(sql);
        statement.clearBindings();
        statement.bindString(1, id);
        statement.execute();
        statement.close();
        // Closes the shared database, and the next getWritableDatabase or getReadableDatabase call
        // opens it again.
        database.close();
    }
    public Cursor query(String sql){
        return getReadableDatabase().rawQuery(sql, null);
    }
    public void insert(String id,String chapterId,String question,String answer,String type,String counts,String chapter){
        // With no column list, the first column gets NULL and the seven bound strings fill the
        // next seven, so the table must have exactly eight columns in that order.
        SQLiteStatement s = getWritableDatabase().compileStatement("INSERT INTO wp_postt VALUES(NULL,?,?,?,?,?,?,?)");
        s.clearBindings();
        // bindString throws IllegalArgumentException for a null value, so every argument must be
        // non-null.
        s.bindString(1, id);
        s.bindString(2, chapterId);
        s.bindString(3, question);
        s.bindString(4, answer);
        s.bindString(5, type);
        s.bindString(6, counts);
        s.bindString(7, chapter);
        s.executeInsert();
        s.close();
    }
}
