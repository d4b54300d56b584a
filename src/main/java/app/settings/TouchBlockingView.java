/*
 * Intercepts every touch event by returning true, taking touches from its child views;
 * construction passes straight to InterceptLayout.
 */
package app.settings;

import android.content.Context;
import android.view.MotionEvent;

class TouchBlockingView extends InterceptLayout {

    TouchBlockingView(ChatListHost host, Context context) {
        super(host, context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
