/*
 * Completion through b and failure through c both post owner.Z0 to the UI thread after a 300 ms
 * delay, so both paths end the same way. e drops the owner's interstitialAd reference by setting
 * it to null.
 */
package app.settings;

import org.telegram.messenger.AndroidUtilities;

import x4.a_2;
import x4.k_2;

class DelayedReloadCallback extends k_2 {

    final ActionMenuHost owner;

    DelayedReloadCallback(final ActionMenuHost owner) {
        super();
        this.owner = owner;
    }

    private void refreshOnComplete() {
        this.owner.Z0();
    }

    private void refreshOnError() {
        this.owner.Z0();
    }

    @Override
    public void b() {
        AndroidUtilities.runOnUIThread(this::refreshOnComplete, 300L);
    }

    @Override
    public void c(final a_2 error) {
        AndroidUtilities.runOnUIThread(this::refreshOnError, 300L);
    }

    @Override
    public void e() {
        this.owner.interstitialAd = null;
    }
}
