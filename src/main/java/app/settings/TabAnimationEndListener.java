/*
 * Finishes a tab switch held in host.setup. It clears the animator, settles the two
 * BaseTransitionLayout views according to the direction and transitionType that ran, and resets
 * transitionType to 0. It then clears the busy flags and re-enables the header and tab layout.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TabAnimationEndListener extends AnimatorListenerAdapter {
    final TabAnimationHost host;

    TabAnimationEndListener(TabAnimationHost host) {
        super();
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.setup.animator = null;

        // Reverse: the incoming view is hidden (GONE) and the fade view is restored for the
        // transitionType that ran.
        if (host.setup.reverse) {
            host.setup.views[1].setVisibility(View.GONE);
            if (host.setup.transitionType == 2) {
                host.setup.fadeView.setAlpha(1f);
            } else if (host.setup.transitionType == 1) {
                host.setup.fadeView.setAlpha(0.0f);
                host.setup.fadeView.setVisibility(View.INVISIBLE);
            }
            host.setup.transitionType = 0;
        } else {
            // Forward: swapping makes views[0] the view that animated in, so the old one can be
            // hidden. firstTab is then recorded, and B is called with its mediaType and 1f.
            BaseTransitionLayout temp = host.setup.views[0];
            host.setup.views[0] = host.setup.views[1];
            host.setup.views[1] = temp;
            host.setup.views[1].setVisibility(View.GONE);
            if (host.setup.transitionType == 2) {
                host.setup.fadeView.setVisibility(View.INVISIBLE);
            }
            host.setup.transitionType = 0;
            host.setup.firstTab = host.setup.views[0].mediaType == host.setup.tabLayout.getFirstTabId();
            host.setup.tabLayout.B(host.setup.views[0].mediaType, 1f);
        }

        // Cleared on both branches, so the next switch is not held back by a stale animating,
        // running or pending flag.
        host.setup.animating = false;
        host.running = false;
        host.pending = false;
        host.setup.headerView.setEnabled(true);
        host.setup.tabLayout.setEnabled(true);
    }
}
