/*
 * Runs when the top panel animation finishes. It resets the panel's translation and, if the panel
 * is visible, repositions it and its shadow; otherwise it resets the content view. It then
 * releases the owner's animator.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PanelAnimationEndListener extends AnimatorListenerAdapter {
    final ChatFragment2 activity;

    PanelAnimationEndListener(ChatFragment2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.topPanelTranslation = 0;
        if (activity.topPanel != null && activity.topPanel.getVisibility() == View.VISIBLE) {
            // Offset is (1 - progress) times the layout height, so progress 0.5 with height 100
            // gives 50.
            activity.topPanel.setTranslationY(activity.topPanelTranslation + (1.0f - activity.topPanelEnterProgress) * activity.topPanel.getLayoutParams().height);
            if (activity.topPanelShadow != null) {
                activity.topPanelShadow.setTranslationY(activity.topPanelTranslation);
            }
        } else {
            activity.owner.contentView.setTranslationY(0f);
        }
        // Drops the owner's reference to the finished animator.
        activity.owner.panelAnimator = null;
    }
}
