/*
 * When an animator finishes, runs the adapter's default end handling and then calls E(1f) on the
 * fd1 passed in at construction.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.fd1;

class AnimatorEndListener extends AnimatorListenerAdapter {
    final fd1 target;

    AnimatorEndListener(AnimationHost2 ah, fd1 v) {
        this.target = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.E(1f);
    }
};
