/*
 * Volley string request whose form parameters are a token, taken from AppSettings' current UTC
 * date string, and the fragment's paging offset.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class TokenRequest4 extends com.android.volley.toolbox.StringRequest {
    final GameListFragment owner;

    TokenRequest4(GameListFragment gameListFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = gameListFragment;
    }

    @Override
    protected Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("token", AppSettings.getCurrentDateUtc());
        // The offset is read whenever Volley asks for the parameters, not when the request is
        // created, so it reflects the fragment's value at that moment.
        hashMap.put("offset", String.valueOf(this.owner.offset));
        return hashMap;
    }
}
