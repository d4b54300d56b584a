package app.settings;

import java.util.HashMap;
import java.util.Map;

import x1.v_2;

import app.adconfig.AppSettings;

/** Request that posts a "token" parameter. */
class TokenRequest2 extends v_2 {

    /**
     * The "token" parameter takes the current UTC date from AppSettings, read again on every call.
     */
    @Override
    protected Map x() {
        Map params = new HashMap<>();
        params.put("token", AppSettings.getCurrentDateUtc());
        return params;
    }

    TokenRequest2(InterceptLayout interceptLayout, int method, String url, w1.x_2.b_2 listener, w1.x_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
