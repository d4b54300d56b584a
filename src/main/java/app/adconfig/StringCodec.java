package app.adconfig;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text encoding of the app's web API: server replies and the request token are Base64 of UTF-8 text.
 */
public class StringCodec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
