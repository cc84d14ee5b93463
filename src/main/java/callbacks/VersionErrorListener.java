/*
 * Prints the failed version request's stack trace and leaves AppConfig.statusCode as it was.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The version check failed: the status stays as it was.
 */
public class VersionErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
