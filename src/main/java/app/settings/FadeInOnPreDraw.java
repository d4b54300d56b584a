/*
 * Runs once, just before the list's next draw, and removes itself first. Each visible child whose
 * adapter position is at least one below the target is set transparent. It then fades back in over
 * 200 ms, with a start delay that grows with its distance from the top. If the extra view has no
 * parent, it is attached to the list, hidden from the layout manager and faded out from its
 * current alpha.
 */
package app.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Components.RecyclerListView;

// Fades in the list rows from the target position on and fades out the extra view.
class FadeInOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final RecyclerListView recyclerView;
    final int targetPosition;
    final View headerView;

    FadeInOnPreDraw(AnimationSetup animationSetup, RecyclerListView recyclerListView, int index, View view) {
        this.recyclerView = recyclerListView;
        this.targetPosition = index;
        this.headerView = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so later draws do not start the animations again.
        this.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        int childCount = this.recyclerView.getChildCount();
        AnimatorSet animatorSet = new AnimatorSet();
        for (int i = 0; i < childCount; i++) {
            View child = this.recyclerView.getChildAt(i);
            // The test uses targetPosition - 1, so the row just before the target fades in too.
            if (this.recyclerView.getChildAdapterPosition(child) >= this.targetPosition - 1) {
                child.setAlpha(0.0f);
                // The delay is 100 ms scaled by the child's top over the list height, clamped to 0
                // to 100; for example, top 500 in a list 1000 high gives 50 ms.
                int delay = (int) (100 * (Math.min(this.recyclerView.getMeasuredHeight(), Math.max(0, child.getTop())) / (float) this.recyclerView.getMeasuredHeight()));
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(child, View.ALPHA, 0.0f, 1.0f);
                fadeIn.setStartDelay(delay);
                fadeIn.setDuration(200L);
                // playTogether adds this animator to the set, so all the fades start together when
                // the set starts at the end.
                animatorSet.playTogether(fadeIn);
            }
            // This sits inside the loop, but after addView the view has a parent, so it is
            // attached at most once per call.
            if (this.headerView != null && this.headerView.getParent() == null) {
                this.recyclerView.addView(this.headerView);
                RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // ignoreView makes the layout manager leave this view out of layout and
                    // recycling while it fades.
                    layoutManager.ignoreView(this.headerView);
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.headerView, View.ALPHA, this.headerView.getAlpha(), 0.0f);
                    // The listener gets the layout manager needed to undo the ignoreView once the
                    // fade ends.
                    fadeOut.addListener(new RemoveViewAnimatorListener(this, layoutManager));
                    fadeOut.start();
                }
            }
        }
        animatorSet.start();
        // Returning true lets the pending draw go ahead with the children already at alpha 0.
        return true;
    }
}
