/*
 * Sends the token field as the current UTC date string from AppSettings; the method, URL and
 * listeners go straight to StringRequest.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

/** Request that posts a "token" parameter. */
class TokenRequest2 extends com.android.volley.toolbox.StringRequest {

    /**
     * Volley reads this when it builds a POST body, so the date is taken for each request, not at
     * construction.
     */
    @Override
    protected Map getParams() {
        Map params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        return params;
    }

    TokenRequest2(InterceptLayout interceptLayout, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
