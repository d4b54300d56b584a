/*
 * When an animation ends, calls E with 1.0f on the view given at construction; the host argument
 * is not stored.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.fd1;

class AlphaAnimatorListener extends AnimatorListenerAdapter {
    final fd1 target;

    AlphaAnimatorListener(AnimationHost host, fd1 view) {
        this.target = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.target.E(1.0f);
    }
}
