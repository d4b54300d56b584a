package pd;

import android.net.Uri;

/**
 * Link handling for links opened from the app's screens.
 */
public class LinkHelper {

    /**
     * Whether the link is the host messenger's own (tg: links and t.me pages), which the
     * launcher opens. forceBrowser[0] is set for links that must open in a browser even so.
     */
    public static boolean isInternalUri(Uri uri, boolean[] forceBrowser) {
        String scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase() : "";
        String host = uri.getHost() != null ? uri.getHost().toLowerCase() : "";
        if (forceBrowser != null && forceBrowser.length > 0) {
            forceBrowser[0] = false;
        }
        return "tg".equals(scheme) || ("http".equals(scheme) || "https".equals(scheme)) && "t.me".equals(host);
    }

    /** The custom-tabs session to warm pages in; the app binds none, so tabs open without one. */
    public static Object getTabsSession() {
        return null;
    }
}
