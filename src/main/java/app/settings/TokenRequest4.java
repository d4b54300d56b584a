package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.adconfig.AppSettings;

class TokenRequest4 extends x1.v_2 {
    final GameListFragment owner;

    TokenRequest4(GameListFragment gameListFragment, int i, String str, w1.x_2.b_2 listener, w1.x_2.a_2 errorListener) {
        this.owner = gameListFragment;
        super(i, str, listener, errorListener);
    }

    @Override
    protected Map x() {
        // A new map on each call, so the offset sent is the owner's value at that moment.
        HashMap hashMap = new HashMap();
        hashMap.put("token", AppSettings.getCurrentDateUtc());
        hashMap.put("offset", String.valueOf(this.owner.offset));
        return hashMap;
    }
}
