/*
 * Load callback that stores the loaded interstitial ad on the host when loading succeeds, or sets
 * the host's ad field to null when loading fails with an error.
 */
package app.settings;

import h5.a_2;

import x4.l_2;

class ResultListener extends h5.b_2 {
    final AnimationSetup host;

    ResultListener(AnimationSetup animationSetup) {
        this.host = animationSetup;
    }

    @Override
    public void a(l_2 error) {
        this.host.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        setResult((a_2) obj);
    }

    public void setResult(a_2 interstitialAd) {
        this.host.interstitialAd = interstitialAd;
    }
}
