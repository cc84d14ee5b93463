/*
 * Turns the config reply into ContentValues, writes them through the splash screen's database
 * helper, then calls its loadAdConfig. All parsing finishes before the database is touched.
 */
package listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.telvozo.videolive00.Activity.GAR_SplashActivity;

import ads.AdDatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Takes the config body, a JSON array of the adview row's values in column order, stores it as
 * the only adview row and applies it at once.
 */
public class ConfigResponseListener implements Response.Listener<String> {
    public final GAR_SplashActivity activity;

    public ConfigResponseListener(GAR_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ContentValues values = new ContentValues();
        try {
            JSONArray row = new JSONArray(response);
            for (int i = 0; i < AdDatabaseHelper.COLUMNS; i++) {
                // optString returns an empty string past the end of the array, so a short body
                // fills the remaining columns with empty strings; an 18-value body leaves c18 to
                // c49 empty.
                values.put(AdDatabaseHelper.column(i), row.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON array, such as {}, returns here before the table is
            // touched, so the old row survives.
            return;
        }
        SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
        // Deleting every row before inserting keeps the table at a single row.
        db.delete(AdDatabaseHelper.TABLE, null, null);
        db.insert(AdDatabaseHelper.TABLE, null, values);
        activity.loadAdConfig();
    }
}
