/*
 * Runs host.onFirstPreDraw() once. The listener first removes itself from contentView's observer,
 * then returns true so the frame still draws.
 */
package app.settings;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ChatSettingsFragment host;
    PreDrawListener(ChatSettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreDraw() {
        host.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        host.onFirstPreDraw();
        return true;
    }
}
