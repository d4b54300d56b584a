package app.settings;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

/**
 * Asks the web API for a page of a category's sticker sets: the token and the offset of the page.
 */
class StickerListRequest extends StringRequest {
    private final ArchivedStickersFragment owner;

    StickerListRequest(ArchivedStickersFragment owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        params.put("offset", String.valueOf(owner.offset));
        return params;
    }
}
