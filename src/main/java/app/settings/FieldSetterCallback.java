/*
 * Stores a loaded object in owner.interstitialAd when b() is called and clears that field to null
 * when a() reports a load error.
 */
package app.settings;

import h5.a_2;

import x4.l_2;

class FieldSetterCallback extends h5.b_2 {
    final ActionMenuHost owner;

    FieldSetterCallback(ActionMenuHost actionMenuHost) {
        this.owner = actionMenuHost;
    }

    @Override
    public void a(l_2 loadError) {
        this.owner.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        setCallback((a_2) obj);
    }

    public void setCallback(a_2 interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
    }
}
