package com.qualefen.keybookenglishclass11ptb.Others;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade, so table wp_postt must already exist in the
        // file.
        super(context, "eng_key_db.sql", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }
    /**
     * Runs the SQL text as given, with no bound arguments.
     */
    public void execute(String sql){
        getWritableDatabase().execSQL(sql);
    }
    public void deleteById(String id){
        SQLiteDatabase SQLITEDATABASE = getWritableDatabase();
        String sql = "DELETE FROM  wp_postt  WHERE Id = ?";
        SQLiteStatement statement = SQLITEDATABASE.compileStatement(sql);
        statement.clearBindings();
        // bindString throws if id is null.
        statement.bindString(1, id);
        statement.execute();
        statement.close();
        // Closes the database after the delete. The next get*Database call reopens it.
        SQLITEDATABASE.close();
    }
    /**
     * The caller owns the returned Cursor and must close it.
     */
    public Cursor query(String sql){
        return getReadableDatabase().rawQuery(sql, null);
    }
    public void insert(String ID,String Nameid,String Nametitle,String Content,String Url,String Name,String Thumb){
        // With no column list, the leading NULL plus seven values must match an eight-column table
        // in order. Any null argument makes bindString throw.
        SQLiteStatement s = getWritableDatabase().compileStatement("INSERT INTO wp_postt VALUES(NULL,?,?,?,?,?,?,?)");
        s.clearBindings();
        s.bindString(1, ID);
        s.bindString(2, Nameid);
        s.bindString(3, Nametitle);
        s.bindString(4, Content);
        s.bindString(5, Url);
        s.bindString(6, Name);
        s.bindString(7, Thumb);
        s.executeInsert();
        s.close();
    }
}
