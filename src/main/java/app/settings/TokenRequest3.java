package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class TokenRequest3 extends x1.v_2 {
    TokenRequest3(GameCategoriesFragment fragment, int i, String str, w1.x_2.b_2 listener, w1.x_2.a_2 errorListener) {
        super(i, str, listener, errorListener);
    }

    @Override
    protected Map x() {
        // A new one-entry map is built on each call. Its "token" key holds the current UTC date
        // from AppSettings.
        Map hashMap = new HashMap();
        hashMap.put("token", AppSettings.getCurrentDateUtc());
        return hashMap;
    }
}
