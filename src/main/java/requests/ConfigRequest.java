/*
 * A plain text request whose constructor passes the method, address and both listeners straight to
 * the library's StringRequest.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The remote config request; its body is handed to the listener as text.
 */
public class ConfigRequest extends StringRequest {
    public ConfigRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
