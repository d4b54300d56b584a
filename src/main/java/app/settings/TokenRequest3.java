/*
 * Volley string request whose form parameters hold a single "token" entry. Its value is taken from
 * AppSettings.getCurrentDateUtc() each time Volley asks for the parameters, which Volley sends as
 * the body for requests that carry one, such as POST.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class TokenRequest3 extends com.android.volley.toolbox.StringRequest {
    TokenRequest3(GameCategoriesFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map getParams() {
        Map hashMap = new HashMap();
        hashMap.put("token", AppSettings.getCurrentDateUtc());
        return hashMap;
    }
}
