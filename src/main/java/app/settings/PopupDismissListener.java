/*
 * Watches touches on a view and closes the popup held by a ChatFragment through its dismissPopup
 * method.
 */
package app.settings;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup when a touch lands outside its content.
 */
class PopupDismissListener implements View.OnTouchListener {

    /**
     * Reused on every ACTION_DOWN, as is touchBounds, so no array or rectangle is allocated per
     * touch.
     */
    private int[] location ;
    final ChatFragment popupHolder;
    final Rect touchBounds;

    PopupDismissListener(ChatFragment popupHolder, Rect rect) {
        this.popupHolder = popupHolder;
        touchBounds = rect;
        location = new int[2];
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // On a down touch the bounds are recomputed from the content view's window position and
        // measured size, so they follow the popup if it moves or resizes. Example: content at (40,
        // 100) sized 200 by 300 gives bounds 40 to 240 and 100 to 400, so a touch at (300, 150)
        // dismisses.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            PopupWindow popupWindow = popupHolder.popupWindow;
            if (popupWindow == null || !popupWindow.isShowing()) {
                return false;
            }
            View content = popupHolder.popupWindow.getContentView();
            content.getLocationInWindow(location);
            touchBounds.set(
                    location[0], location[1],
                    location[0] + content.getMeasuredWidth(),
                    location[1] + content.getMeasuredHeight());

            if (!touchBounds.contains((int) e.getX(), (int) e.getY())) {
                popupHolder.dismissPopup();
            }

        } else if (e.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            popupHolder.dismissPopup();
        }
        // Always returns false, so the touch is never consumed here and still reaches the view's
        // own handling.
        return false;
    }

}
