/*
 * Overrides k_2 callbacks so that b and c each run owner.Z0 on the UI thread 300 ms later, while e
 * sets owner.adsController to null.
 */
package app.settings;

import org.telegram.messenger.AndroidUtilities;

import x4.a_2;
import x4.k_2;

class RefreshOnDismissListener extends k_2 {

    final DownloadsActivity owner;

    RefreshOnDismissListener(DownloadsActivity activity) {
        owner = activity;
    }

    @Override
    public void b() {
        AndroidUtilities.runOnUIThread(this::refreshDelayed, 300L);
    }

    @Override
    public void c(a_2 fragment) {
        AndroidUtilities.runOnUIThread(this::refreshDelayedCallback, 300L);
    }

    @Override
    public void e() {
        owner.adsController = null;
    }

    private void refreshDelayed() {
        owner.Z0();
    }

    private void refreshDelayedCallback() {
        owner.Z0();
    }
}
