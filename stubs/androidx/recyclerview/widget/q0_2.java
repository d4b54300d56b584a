// Stand-in: the host messenger's item animator under its short name; T0 turns change animations on or off.
package androidx.recyclerview.widget;

public class q0_2 extends DefaultItemAnimator {
    public void T0(boolean animate) {
        setSupportsChangeAnimations(animate);
    }
}
