/*
 * On a failed config request, only shows a short toast. Nothing is written, so AppConfig and the
 * stored adview row keep their earlier values.
 */
package listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvozo.videolive00.Activity.GAR_SplashActivity;

/**
 * The config could not be fetched: the app goes on with the stored settings and says so.
 */
public class ConfigErrorListener implements Response.ErrorListener {
    public final GAR_SplashActivity activity;

    public ConfigErrorListener(GAR_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Offline: using saved settings", Toast.LENGTH_SHORT).show();
    }
}
