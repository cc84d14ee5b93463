/*
 * A JSON POST whose address is AppConfig.versionUrl as it stands when the request is constructed;
 * the reply arrives as a JSONObject.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import config.AppConfig;

import org.json.JSONObject;

/**
 * The version check: posts the body to AppConfig.versionUrl.
 */
public class VersionRequest extends JsonObjectRequest {
    public VersionRequest(JSONObject body, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(Method.POST, AppConfig.versionUrl, body, listener, errorListener);
    }
}
