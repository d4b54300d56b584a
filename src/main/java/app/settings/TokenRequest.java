package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class TokenRequest extends x1.v_2 {
    TokenRequest(StickerCategoryFragment stickerCategoryFragment, int method, String url, w1.x_2.b_2 listener, w1.x_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Sends one "token" form field holding the current UTC date string from AppSettings.
     */
    @Override
    protected Map x() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        return params;
    }
};
