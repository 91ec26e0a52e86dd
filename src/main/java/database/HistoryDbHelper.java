/*
 * Creates the one-table chat store on first use and inserts single messages; reads and deletes are
 * done by callers through getWritableDatabase.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved chats: table "history", one row a message; date groups the rows of one conversation.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT, date TEXT, isUser INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addMessage(String msg, String date, boolean isUser) {
        ContentValues values = new ContentValues();
        values.put("msg", msg);
        values.put("date", date);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        values.put("isUser", isUser ? 1 : 0);
        // Each call inserts one row and the id is assigned by AUTOINCREMENT.
        getWritableDatabase().insert("history", null, values);
    }
}
