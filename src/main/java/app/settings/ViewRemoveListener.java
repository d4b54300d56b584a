/*
 * Removes an overlay view from its host's container once an animation finishes.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ViewRemoveListener extends AnimatorListenerAdapter {

    final ChatListHost host;

    ViewRemoveListener(ChatListHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The field is cleared after the removal so the host no longer refers to the detached
        // view; both steps happen before the superclass callback.
        host.containerLayout.removeView(host.overlayView);
        host.overlayView = null;
        super.onAnimationEnd(animation);
    }

}
