/*
 * A Volley string request whose form parameters hold a single token field, set to
 * AppSettings.getCurrentDateUtc().
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.adconfig.AppSettings;

class AuthTokenRequest extends StringRequest {
    AuthTokenRequest(Object owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map getParams() {
        // A new map is built on each call, so the token value is read at the moment Volley asks
        // for the parameters.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        return params;
    }
}
