/*
 * Calls E(1.0f) on the fd1 given to the constructor whenever the animation ends, including after a
 * cancel, since Android then also reports an end.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.fd1;

class ProgressAnimationListener extends AnimatorListenerAdapter {
    final fd1 target;
    ProgressAnimationListener(AnimationHost playerDrawable, fd1 resultHost) {
        target = resultHost;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.E(1.0f);
    }
}
