// Stand-in for the ad service's interstitial load callback: a failed, b loaded.
package h5;

public abstract class b_2 {
    public void a(x4.l_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
