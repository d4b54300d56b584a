// Stand-in for the host messenger's top panel of a chat, under the name its animation listener gives it: the panel
// with the pinned message slides in at the top of the list, which keeps its first message clear of it. owner is the
// chat.
package app.settings;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.PanelContainer;

class ChatFragment2 {
    final ChatActivity owner;
    final PanelContainer topPanel;
    final View topPanelShadow;
    float topPanelTranslation;
    /** How much of the panel has come in, from 0 to 1. */
    float topPanelEnterProgress;

    ChatFragment2(ChatActivity owner, Context context) {
        this.owner = owner;
        topPanel = new PanelContainer(context);
        topPanel.setVisibility(View.GONE);
        owner.contentView.addView(topPanel, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(48), Gravity.TOP));
        topPanelShadow = new View(context);
        topPanelShadow.setBackgroundColor(0x22000000);
        topPanelShadow.setVisibility(View.GONE);
        owner.contentView.addView(topPanelShadow, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(49), Gravity.TOP));
    }

    /** Shows the pinned message, sliding the panel in the first time; null takes the panel away. */
    void setPinnedMessage(MessageObject messageObject) {
        boolean entering = messageObject != null && topPanel.getVisibility() != View.VISIBLE;
        topPanel.setVisibility(messageObject != null ? View.VISIBLE : View.GONE);
        topPanelShadow.setVisibility(topPanel.getVisibility());
        owner.topOffset = messageObject != null ? topPanel.getLayoutParams().height : 0;
        owner.updateListPadding(false);
        if (messageObject == null) {
            return;
        }
        topPanel.setPinnedMessage(messageObject);
        if (entering) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                topPanelEnterProgress = (float) animation.getAnimatedValue();
                topPanel.setTranslationY(topPanelTranslation + (1.0f - topPanelEnterProgress) * topPanel.getLayoutParams().height);
            });
            animator.addListener(new PanelAnimationEndListener(this));
            owner.panelAnimator = animator;
            animator.start();
        }
    }
}
