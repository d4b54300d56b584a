// Stand-in for the host messenger's log: errors go to the Android log.
package org.telegram.messenger;

import android.util.Log;

public class FileLog {
    public static void d(String message) {
        Log.d("app", message);
    }

    public static void e(Throwable e) {
        Log.e("app", "error", e);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "error", e);
    }
}
