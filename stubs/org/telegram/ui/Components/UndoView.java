// Stand-in for the host messenger's undo bar at the bottom of a screen: hidden until shown.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class UndoView extends FrameLayout {
    private final TextView infoTextView;

    public UndoView(Context context) {
        super(context);
        setBackgroundColor(0xf0333333);
        infoTextView = new TextView(context);
        infoTextView.setTextColor(0xffffffff);
        infoTextView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(14), AndroidUtilities.dp(16), AndroidUtilities.dp(14));
        addView(infoTextView);
        setVisibility(GONE);
    }

    /** Shows the notice of an action; the host's action kinds only change its icon there. */
    public void z(long dialogId, int action, CharSequence infoText) {
        infoTextView.setText(infoText);
        setVisibility(VISIBLE);
    }

    public CharSequence getInfoText() {
        return infoTextView.getText();
    }

    public void showWithAction(long dialogId, int action, CharSequence infoText) {
        z(dialogId, action, infoText);
    }

    /** The notice of an action; what it shows is the action's own text when given one. */
    public void showWithAction(long dialogId, int action, Object infoText) {
        z(dialogId, action, infoText instanceof CharSequence ? (CharSequence) infoText : null);
    }

    public void C(long dialogId, int action, Object infoText) {
        showWithAction(dialogId, action, infoText);
    }

    /** The notice after messages were forwarded to chats: how many, and to how many chats. */
    public void A(long dialogId, int action, Object count, Object chats, Runnable actionRunnable, Runnable cancelRunnable) {
        z(dialogId, action, String.valueOf(count));
    }

    public void hide(boolean apply, int animated) {
        m(apply, animated);
    }

    /** Hides the bar; apply runs the pending action, which this stand-in never has. */
    public void m(boolean apply, int animated) {
        setVisibility(GONE);
    }
}
