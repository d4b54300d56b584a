/*
 * Sets a progress indicator to 1.0, its full value, once an animation ends. The adapter's own end
 * handling runs first, and then the target is filled.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.ProgressIndicatorView;

class AnimationEndListener2 extends AnimatorListenerAdapter {

        final ProgressIndicatorView target;

        AnimationEndListener2(MessagesController2 owner, ProgressIndicatorView target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            target.setProgress(1.0f);
        }
    }
