// Stand-in for the host messenger's pinned-message panel at the top of a chat: a new pinned message fades in over the
// one before it; while none is known, a spinner shows.
package org.telegram.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

public class PanelContainer extends FrameLayout {
    /** The previous message's line, the current message's line, and the spinner shown while none is known. */
    final View[] panelViews = new View[3];
    public MessageObject currentPanel;

    public PanelContainer(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        for (int i = 0; i < 2; i++) {
            TextView line = new TextView(context);
            line.setTextColor(0xff222222);
            line.setSingleLine(true);
            line.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            line.setVisibility(INVISIBLE);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            panelViews[i] = line;
        }
        panelViews[2] = new ProgressBar(context);
        addView(panelViews[2], new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24), Gravity.CENTER));
    }

    /** Fades the message in over the one shown, or the spinner when it is the first; null shows the spinner again. */
    public void setPinnedMessage(MessageObject messageObject) {
        TextView previous = (TextView) panelViews[0];
        TextView current = (TextView) panelViews[1];
        previous.setText(current.getText());
        previous.setVisibility(currentPanel != null ? VISIBLE : INVISIBLE);
        currentPanel = messageObject;
        current.setText(messageObject != null ? messageObject.messageText : "");
        current.setVisibility(VISIBLE);
        panelViews[2].setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(previous, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(current, View.ALPHA, 0f, messageObject != null ? 1f : 0f),
                ObjectAnimator.ofFloat(panelViews[2], View.ALPHA, messageObject != null ? 0f : 1f));
        animatorSet.setDuration(200);
        animatorSet.addListener(new HideAnimatorListener(this));
        animatorSet.start();
    }
}
