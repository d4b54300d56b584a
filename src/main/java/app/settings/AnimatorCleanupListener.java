/*
 * Clears ChatActivity.panelAnimator once that animator stops and, only on a normal end, hides
 * panelView.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimatorCleanupListener extends AnimatorListenerAdapter {

    final ChatActivity owner;
    AnimatorCleanupListener(ChatActivity chatActivity) {
        owner = chatActivity;
    }

    /**
     * Android follows a cancel with an onAnimationEnd call. Nulling the field here makes that end
     * call miss the match, so a cancelled panel is not hidden.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        if (owner.panelAnimator != null && owner.panelAnimator.equals(animator)) {
            owner.panelAnimator = null;
        }

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (owner.panelAnimator != null && owner.panelAnimator.equals(animator)) {
            owner.panelView.setVisibility(View.GONE);
            owner.panelAnimator = null;
        }

    }
};
