/*
 * Extends RecyclerListView so that an owning MessageListView takes part in touch handling. Its
 * touchHandler sees every intercept check, a non-null touchBlocker stops the list's own touch
 * handling, and q2 accepts only points below the owner's topOffset plus a fixed margin.
 */
package app.settings;

import android.content.Context;
import android.view.MotionEvent;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.RecyclerListView;

class InterceptingRecyclerView extends RecyclerListView {

    final MessageListView owner;

    InterceptingRecyclerView(MessageListView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The handler is called before super and both always run; the list intercepts if either
        // returns true.
        boolean result = owner.touchHandler.interceptTouch(this, ev);
        return super.onInterceptTouchEvent(ev) || result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (owner.touchBlocker != null) {
            return false;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected boolean q2(float x, float y) {
        // True only at or below topOffset plus 58 dp; with topOffset 100 and a density of 2, y
        // must be at least 216.
        return y >= owner.topOffset + AndroidUtilities.dp(58);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

}
