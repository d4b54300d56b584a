/*
 * Lets an AnimatorOwner drop its reference to an animator once that animator is done either way,
 * so currentAnimator is null when nothing is running.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Clears the owner's current animator once that animator ends or is cancelled.
class ClearAnimatorListener extends AnimatorListenerAdapter {
    final AnimatorOwner host;

    ClearAnimatorListener(AnimatorOwner animatorOwner) {
        this.host = animatorOwner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // The equals check means a callback from an older animator cannot clear a newer one that
        // has since been stored in currentAnimator.
        if (this.host.currentAnimator != null && this.host.currentAnimator.equals(animator)) {
            this.host.currentAnimator = null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if ( host.currentAnimator != null && host.currentAnimator.equals(animator)) {
            host.currentAnimator = null;
        }
    }
}
