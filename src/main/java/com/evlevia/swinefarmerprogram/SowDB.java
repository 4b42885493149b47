/*
 * Wraps one private SQLite database file holding a single table of sow records, each a row id plus
 * four text columns. open() must run before any other method, because it sets the db field that
 * every query and write uses, and close() releases it. Reads return Cursors ordered by the
 * breedtime text. Writes return the new row id, or whether any row was affected.
 */
package com.evlevia.swinefarmerprogram;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/*
母猪档案管理用数据库
 */
public class SowDB {

    // データベース名
    private static final String DATABASE_NAME = "sowdb.db";

    // テーブル名
    private static final String TABLE_NAME = "sowtable";
    // テーブルのカラム
    private static final String _ID = "_id";    //主键
    private static final String SOW = "sow";   //母猪耳标
    private static final String BREEDTIME = "breedtime";   //配种日期
    private static final String FARROWTIME = "farrowtime";   //分娩日期
    private static final String SETCODE = "setcode";   //设定編碼

    // テーブル作成用のSQL文字列
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER PRIMARY KEY,"
                    + SOW + " TEXT,"
                    + BREEDTIME + " TEXT,"
                    + FARROWTIME + " TEXT,"
                    + SETCODE + " TEXT)";

    public SQLiteDatabase db = null;
    private Context mCtx = null;

    // コンストラクタ
    public SowDB(Context ctx) {
        this.mCtx = ctx;
    }

    // データベースを開く
    public void open() throws SQLException {
        // The file is created in app-private storage if it does not exist yet.
        db = mCtx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        // テーブル作成
        try {
            // CREATE TABLE runs on every open. Once the table exists it throws, and the empty
            // catch lets open finish with the existing rows untouched.
            db.execSQL(CREATE_TABLE);
        } catch (Exception e) {
            // すでに同名のテーブルが存在している場合、エラーとなり以降の処理が実行されない事への対応
        }
    }

    // データベースを閉じる
    public void close() {
        db.close();
    }

    // すべてのデータを取得する
    public Cursor getAll() {
        // Rows sort by breedtime as text, character by character, so dates come out in date order
        // only if their strings sort that way.
        return db.query(TABLE_NAME, new String[]{_ID, SOW, BREEDTIME, FARROWTIME, SETCODE},
                null, null, null, null, BREEDTIME, null);
    }

    // 指定したIDのデータを取得する
    public Cursor get(long rowId) throws SQLException {
        Cursor mCursor =
                db.query(TABLE_NAME, new String[]{_ID, SOW, BREEDTIME, FARROWTIME, SETCODE},
                        _ID + "=" + rowId, null, null, null, BREEDTIME, null);
        if (mCursor != null) {
            // The cursor is returned even when no row has that id. The moveToFirst result is
            // dropped, so callers must check the count or position themselves.
            mCursor.moveToFirst(); // データがなければfalse
        }
        return mCursor;
    }

    // データを追加する
    public long append(String sow, String breedtime, String farrowtime, String setcode) {
        ContentValues args = new ContentValues();
        args.put(SOW, sow);
        args.put(BREEDTIME, breedtime);
        args.put(FARROWTIME, farrowtime);
        args.put(SETCODE, setcode);
        // insert returns the new row id, or -1 if the row could not be written.
        return db.insert(TABLE_NAME, null, args);
    }

    // 指定したIDのデータを削除する
    public boolean delete(long rowId) {
        // The result is true only when a row with this id existed and was removed.
        return db.delete(TABLE_NAME, _ID + "=" + rowId, null) > 0;
    }

    // 指定したIDのデータを更新する
    public boolean update(long rowId, String sow, String breedtime, String farrowtime, String setcode) {
        ContentValues args = new ContentValues();
        args.put(SOW, sow);
        args.put(BREEDTIME, breedtime);
        args.put(FARROWTIME, farrowtime);
        args.put(SETCODE, setcode);

        // The result is false when no row has this id; all four text columns are overwritten
        // together.
        return db.update(TABLE_NAME, args, _ID + "=" + rowId, null) > 0;
    }
}
