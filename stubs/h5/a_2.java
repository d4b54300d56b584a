// Stand-in for the ad service's interstitial ad: no ad service here, so every load reports that no ad was filled.
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    /** Loads an interstitial; this stand-in always reports a failure, on the main thread. */
    public static void b(Context context, String adUnitId, x4.e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new x4.l_2(3, "No fill: no ad service in this build")));
    }

    public abstract void c(x4.k_2 callback);

    public abstract void e(Activity activity);
}
