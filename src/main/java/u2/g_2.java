package u2;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import config.AppConfig;

import org.json.JSONObject;

/**
 * The version check: posts the body to AppConfig.versionUrl.
 */
public class g_2 extends JsonObjectRequest {
    public g_2(JSONObject body, Response.Listener<JSONObject> listener,
               Response.ErrorListener errorListener) {
        super(Method.POST, AppConfig.versionUrl, body, listener, errorListener);
    }
}
