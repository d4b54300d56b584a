// Stand-in for the host messenger's linear layout manager under its short name: androidx's LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

public class y1_2 extends LinearLayoutManager {
    public y1_2(Context context) {
        super(context);
    }
}
