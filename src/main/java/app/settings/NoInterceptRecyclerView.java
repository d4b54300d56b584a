package app.settings;

import android.content.Context;
import android.view.MotionEvent;

// Takes every touch event away from its children.
class NoInterceptRecyclerView extends DonateView {
    NoInterceptRecyclerView(DonateSheet donateSheet, Context context) {
        super(donateSheet, context);
    }

    /**
     * Returning true sends every touch to this view's own onTouchEvent, so children never receive
     * one.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
