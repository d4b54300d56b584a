/*
 * Slides between two tab pages held in setup.pages, where index 0 is the page being shown and
 * index 1 is the incoming page. d prepares the incoming page when a different tab is chosen by
 * setting its mediaType, making it visible and recording the direction. c moves both pages by
 * progress times the width of page 0 and fades fadeView according to transitionType. At progress 1
 * it swaps the two entries, hides the old page and resets transitionType to 0.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.Components.ScrollSlidingTextTabStrip;
import org.telegram.ui.Components.au1;

class TabPageListener implements ScrollSlidingTextTabStrip.d_2 {
    final AnimationSetup setup;

    TabPageListener(AnimationSetup setup) {
        this.setup = setup;
    }

    @Override
    public void b() {
        au1.a(this);
    }

    @Override
    public void c(float progress) {
        // After a swap, pages[1] is GONE, so a repeated callback at progress 1 returns here
        // instead of swapping the pages back.
        if (progress == 1F && setup.pages[1].getVisibility() != View.VISIBLE) {
            return;
        }

        if (setup.forward) {
            // Forward example with a width of 1080 and progress 0.25: page 0 moves to -270 and
            // page 1 to 810, entering from the right.
            setup.pages[0].setTranslationX(-progress * setup.pages[0].getMeasuredWidth());
            setup.pages[1].setTranslationX(setup.pages[0].getMeasuredWidth() - setup.pages[0].getMeasuredWidth() * progress);
        } else {
            setup.pages[0].setTranslationX(setup.pages[0].getMeasuredWidth() * progress);
            setup.pages[1].setTranslationX(setup.pages[0].getMeasuredWidth() * progress - setup.pages[0].getMeasuredWidth());
        }

        // transitionType 1 fades the view in, 2 fades it out
        if (setup.transitionType == 1) {
            setup.fadeView.setAlpha(progress);
        } else if (setup.transitionType == 2) {
            setup.fadeView.setAlpha(1F - progress);
        }

        if (progress == 1) {
            BaseTransitionLayout temp = setup.pages[0];
            setup.pages[0] = setup.pages[1];
            setup.pages[1] = temp;
            setup.pages[1].setVisibility(View.GONE);
            if (setup.transitionType == 2) {
                setup.fadeView.setVisibility(View.INVISIBLE);
            }
            setup.transitionType = 0;
        }
    }

    @Override
    public void d(int id, boolean forward) {
        // Choosing the tab that is already shown changes nothing, including firstTab and forward.
        if (setup.pages[0].mediaType == id) {
            return;
        }
        setup.firstTab = id == setup.tabStrip.getFirstTabId();

        setup.pages[1].mediaType = id;
        setup.pages[1].setVisibility(View.VISIBLE);
        setup.updateLayout(true);
        setup.forward = forward;
    }
}
