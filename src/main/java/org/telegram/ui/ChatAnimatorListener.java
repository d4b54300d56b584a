/*
 * Ends a chat transition animation. On start it registers an animation with the account's
 * NotificationCenter and keeps the returned id. On end it sets the chat's open and transition
 * flags, drops the running animation and redraws both views. It then releases the id 32 ms later
 * on the UI thread and runs the end action at once.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

class ChatAnimatorListener extends AnimatorListenerAdapter {
    final ChatActivity chat;
    final boolean clearFlag;
    final Runnable endAction;
    /**
     * Id returned by setAnimationInProgress in onAnimationStart and handed back to
     * onAnimationFinish; it is 0 until the animation starts.
     */
    int animationId;

    ChatAnimatorListener(ChatActivity chat, boolean clearFlag, Runnable endAction) {
        this.chat = chat;
        this.clearFlag = clearFlag;
        this.endAction = endAction;
    }

    private void finishAnimation() {
        NotificationCenter.getInstance(chat.currentAccount).onAnimationFinish(animationId);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chat.openAnimationEnded = true;
        chat.transitionEnded = true;
        chat.runningAnimation = null;
        // transitionPending is cleared only for listeners built with clearFlag true; otherwise it
        // keeps its value.
        if (clearFlag) {
            chat.transitionPending = false;
        }
        chat.fragmentView.invalidate();
        chat.contentView.invalidate();
        // The release is posted with a 32 ms delay, so endAction on the next line runs before the
        // NotificationCenter hears that the animation has finished.
        AndroidUtilities.runOnUIThread(this::finishAnimation, 32);
        endAction.run();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        animationId = NotificationCenter.getInstance(chat.currentAccount).setAnimationInProgress(animationId, null);
    }
}
