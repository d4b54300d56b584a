// Stand-in for the host messenger's chat screen: the message list of one chat with its unread-mentions button, the
// open transition and back, wired to the add-on's pieces the way the host does it. Messages are the ones in messagesDict.
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

public class ChatActivity extends ActionBarFragment {
    public long dialogId;
    public boolean isThreadChat;
    public int threadMessageId;
    /** The loaded messages by id; index 1 holds a merged chat's. */
    public final SparseArray<MessageObject>[] messagesDict = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    public int newMentionsCount;
    public boolean hasAllMentionsLocal = true;
    public boolean wasManualScroll;
    /** The message the list was last scrolled to and highlights. */
    public int highlightMessageId;

    public boolean openAnimationEnded;
    public boolean transitionEnded;
    public boolean transitionPending;
    public Animator runningAnimation;

    public SizeNotifierFrameLayout contentView;
    public FrameLayout mentionContainer;
    public TextView mentionsCountView;

    public ChatActivity(long dialogId) {
        this.dialogId = dialogId;
    }

    public int getThreadId() {
        return isThreadChat ? threadMessageId : 0;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new NegativeButtonListener(this));
        contentView = new SizeNotifierFrameLayout(context);

        mentionContainer = new ChatFrameLayout(this, context);
        TextView mentionButton = new TextView(context);
        mentionButton.setText("@");
        mentionButton.setTextSize(24);
        mentionButton.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        mentionButton.setOnClickListener(new UnreadMentionsClickListener(this));
        mentionContainer.addView(mentionButton, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        mentionsCountView = new TextView(context);
        mentionContainer.addView(mentionsCountView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        contentView.addView(mentionContainer, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
        showMentionDownButton(newMentionsCount > 0, false);

        fragmentView = contentView;
        return fragmentView;
    }

    /** Shows the mentions button, with the count, or hides it; animated slides it in or out. */
    public void showMentionDownButton(boolean show, boolean animated) {
        mentionsCountView.setText(String.format("%d", newMentionsCount));
        mentionContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mentionContainer.setTranslationY(0);
    }

    /** Scrolls to the message and highlights it. */
    public void scrollToMessageId(int id, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int forcePinnedMessageId) {
        highlightMessageId = id;
    }

    /** The opening fades the chat in; the pieces' listener ends it. */
    @Override
    public AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable callback) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f));
        animatorSet.setDuration(150);
        animatorSet.addListener(new ChatAnimatorListener(this, true, callback));
        transitionPending = true;
        runningAnimation = animatorSet;
        return animatorSet;
    }
}
