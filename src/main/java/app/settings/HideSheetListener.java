package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Takes the overlay off the donation screen once it has slid away.
 */
class HideSheetListener extends AnimatorListenerAdapter {
    private final DonateSheet sheet;

    HideSheetListener(DonateSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        sheet.container.removeView(sheet.overlay);
        sheet.overlay = null;
    }
}
