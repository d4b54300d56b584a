/*
 * Runs onViewPreDraw once per view: on its first pre-draw it removes itself from that view's
 * observer, passes cellIndex on, and returns true so drawing proceeds.
 */
package app.settings;

import android.view.ViewTreeObserver;

class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {
    final AnimationSetup photoViewer;
    final int cellIndex;
    PreDrawOnceListener(AnimationSetup photoViewer, int cellIndex){ this.photoViewer = photoViewer; this.cellIndex = cellIndex; }
    @Override
    public boolean onPreDraw() {
        this.photoViewer.animatedViews[this.cellIndex].getViewTreeObserver().removeOnPreDrawListener(this);
        this.photoViewer.onViewPreDraw(this.cellIndex);
        return true;
    }
}
