/*
 * Once the animation it listens to ends, runs the adapter's default end handling and then calls
 * E(1.0F) on the fd1 view given at construction.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.fd1;

class AnimationEndListener extends AnimatorListenerAdapter {

    final fd1 view;

    AnimationEndListener(AnimationHost2 host, fd1 view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.E(1.0F);
    }
}
