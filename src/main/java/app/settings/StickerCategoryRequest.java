/*
 * A Volley string request for the sticker categories. The method, address and both callbacks come
 * from the caller, and the only change from the stock request is the form map built in getParams.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class StickerCategoryRequest extends com.android.volley.toolbox.StringRequest {
    StickerCategoryRequest(StickerCategoryFragment stickerCategoryFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Sends one "token" form field holding the current UTC date string from AppSettings.
     */
    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        return params;
    }
};
