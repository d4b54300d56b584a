// Stand-in for the host messenger's frame of the shared-media pages, under the name its swipe listener gives it: a
// sideways drag brings the next tab's page along, and on release the pages settle on it, or go back when the drag
// was short.
package app.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

class TabAnimationHost extends FrameLayout {
    final AnimationSetup setup;
    /** The pages are settling after a release. */
    boolean running;
    /** A drag has brought in the next page. */
    boolean pending;
    private float startX;

    TabAnimationHost(AnimationSetup setup, Context context) {
        super(context);
        this.setup = setup;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
        }
        return !running && event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - startX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - startX;
        int width = getMeasuredWidth();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !running) {
            if (!pending) {
                int index = indexOfType(setup.pages[0].mediaType) + (dx < 0 ? 1 : -1);
                if (index < 0 || index >= AnimationSetup.TAB_TYPES.length) {
                    return true;
                }
                setup.forward = dx < 0;
                setup.pages[1].mediaType = AnimationSetup.TAB_TYPES[index];
                setup.pages[1].setVisibility(View.VISIBLE);
                setup.updateLayout(false);
                setup.animating = pending = true;
                setup.headerView.setEnabled(false);
                setup.tabLayout.setEnabled(false);
            }
            setup.pages[0].setTranslationX(dx);
            setup.pages[1].setTranslationX(dx + (setup.forward ? width : -width));
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && pending && !running) {
            // The release is judged by distance alone, a third of the width; the host also lets a
            // fast fling settle on the next page after a short drag.
            setup.reverse = Math.abs(dx) < width / 3f;
            float out = setup.forward ? -width : width;
            setup.animator = new AnimatorSet();
            setup.animator.playTogether(ObjectAnimator.ofFloat(setup.pages[0], View.TRANSLATION_X, setup.reverse ? 0 : out),
                    ObjectAnimator.ofFloat(setup.pages[1], View.TRANSLATION_X, setup.reverse ? -out : 0),
                    ObjectAnimator.ofFloat(setup.fadeView, View.ALPHA, setup.transitionType == 1 ^ setup.reverse ? 1f : 0f));
            setup.animator.setDuration(200);
            setup.animator.addListener(new TabAnimationEndListener(this));
            running = true;
            setup.animator.start();
        }
        return true;
    }

    private static int indexOfType(int type) {
        for (int i = 0; i < AnimationSetup.TAB_TYPES.length; i++) {
            if (AnimationSetup.TAB_TYPES[i] == type) {
                return i;
            }
        }
        return -1;
    }
}
