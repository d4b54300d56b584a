/*
 * Closes the owning ChatFragment's popup on two events: a back key press that is not a repeat, and
 * a touch down that no child consumed. Both events still go through the normal dispatch, and its
 * result is returned unchanged.
 */
package app.settings;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.telegram.ui.Components.pb0;

class BackAwareLayout extends pb0 {
    final ChatFragment screen;

    BackAwareLayout(ChatFragment chatContext, Context context) {
        super(context);
        screen = chatContext;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeats of a held key are skipped, but the key's down and up events both have a repeat
        // count of 0, so closePopup can run for each of them.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            screen.closePopup();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the touch first; result is false when none of them took it.
        boolean result = super.dispatchTouchEvent(ev);
        // A touch down that no child handled closes the popup
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !result) {
            screen.closePopup();
        }
        return result;
    }
}
