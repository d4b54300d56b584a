// Stand-in for the host messenger's smooth scroller of the chat list: androidx's LinearSmoothScroller that snaps the
// target row by the given preference (-1 start, 0 nearest edge, 1 end).
package androidx.recyclerview.widget;

import android.content.Context;

public class a2_2 extends LinearSmoothScroller {
    private final int snap;

    public a2_2(Context context, int snap) {
        super(context);
        this.snap = snap;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snap;
    }
}
