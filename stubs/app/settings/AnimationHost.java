// Stand-in for the host messenger's chat screen under the names its progress-animation listeners give it: the line
// over the input that fills while a message is sent. app.settings.ChatActivity is this screen.
package app.settings;

import android.animation.ObjectAnimator;

import org.telegram.ui.Components.fd1;

public abstract class AnimationHost extends PopupOwner {
    fd1 sendProgressView;

    AnimationHost(long dialogId) {
        super(dialogId);
    }

    /** After a send the progress line fills. */
    @Override
    void afterMessageSend() {
        super.afterMessageSend();
        animateSendProgress();
    }

    /** Fills the send progress line; it ends full, also when cut short. */
    void animateSendProgress() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(sendProgressView, "progress", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new AlphaAnimatorListener(this, sendProgressView));
        animator.start();
    }
}
