// Stand-in for the host messenger's full-screen photo viewer: never open here, so it takes no touches.
package org.telegram.ui;

import android.view.MotionEvent;

public class z6_2 {
    private static final z6_2 instance = new z6_2();

    /** Whether the viewer is open. */
    public static boolean d() {
        return false;
    }

    public static z6_2 c() {
        return instance;
    }

    public boolean e(MotionEvent event) {
        return false;
    }
}
