package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Once the extra view has faded out, the layout manager takes care of it again and the list drops it.
 */
class RemoveViewAnimatorListener extends AnimatorListenerAdapter {
    final FadeInOnPreDraw owner;
    final RecyclerView.LayoutManager layoutManager;

    RemoveViewAnimatorListener(FadeInOnPreDraw owner, RecyclerView.LayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layoutManager.stopIgnoringView(owner.headerView);
        owner.recyclerView.removeView(owner.headerView);
    }
}
