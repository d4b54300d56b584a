/*
 * Runs when a hide animation ends and makes one of the owner's panel views invisible: index 0
 * while currentPanel is set, otherwise index 2.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final PanelContainer owner;

    HideAnimatorListener(PanelContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.panelViews[owner.currentPanel != null ? 0 : 2].setVisibility(View.INVISIBLE);
    }
}
