package app.settings;

import org.telegram.messenger.AndroidUtilities;

import x4.a_2;
import x4.k_2;

/**
 * The completion and error callbacks both run owner.Z0 on the UI thread after 300 ms, and e clears
 * the shown ad.
 */
class DelayedRefreshCallback extends k_2 {

    final ChatStatisticsFragment owner;

    DelayedRefreshCallback(final ChatStatisticsFragment owner) {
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
        // Posted with a 300 ms delay. The error path below uses the same delay and call.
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
