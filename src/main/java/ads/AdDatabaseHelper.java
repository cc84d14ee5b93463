/*
 * Creates and opens the local SQLite store for the ad settings row. onCreate builds the single
 * adview table with fifty text columns, naming each one through column, which
 * ConfigResponseListener also uses when it writes a row.
 */
package ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the ad settings row (table adview, text columns c0 to c49) that the config request
 * brings.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE = "adview";
    public static final int COLUMNS = 50;

    public AdDatabaseHelper(Context context) {
        super(context, "ads.db", null, 1);
    }

    /**
     * Maps a column index to its name, for example 7 to c7; callers keep the index between 0 and
     * COLUMNS - 1.
     */
    public static String column(int index) {
        return "c" + index;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table " + TABLE + " (");
        for (int i = 0; i < COLUMNS; i++) {
            // Puts a comma before every column but the first, so the statement reads (c0 text, c1
            // text, ..., c49 text).
            sql.append(i == 0 ? "" : ", ").append(column(i)).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
