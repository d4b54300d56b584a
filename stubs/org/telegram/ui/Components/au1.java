// Stand-in for the host messenger's default answer of the tab-strip delegate: nothing when the tabs change.
package org.telegram.ui.Components;

public class au1 {
    public static void a(ScrollSlidingTextTabStrip.d_2 delegate) {
    }
}
