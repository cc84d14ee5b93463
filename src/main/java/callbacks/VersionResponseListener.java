/*
 * Stores the status field of the version check reply in AppConfig and recreates the start screen
 * when that status is 000.
 */
package callbacks;

import com.android.volley.Response;
import com.telvozo.videolive00.Activity.GAR_StartActivity;

import config.AppConfig;

import org.json.JSONObject;

/**
 * Takes the backend's answer to the version check, {"status": "..."}, into AppConfig.statusCode.
 * "000" creates the screen again, which then shows the blocking dialog.
 */
public class VersionResponseListener implements Response.Listener<JSONObject> {
    public final GAR_StartActivity activity;

    public VersionResponseListener(GAR_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optString yields an empty string when status is absent, so statusCode never becomes
        // null, and a reply without the field reads as no status.
        AppConfig.statusCode = response.optString("status");
        if (AppConfig.statusCode.equals("000")) {
            activity.recreate();
        }
    }
}
