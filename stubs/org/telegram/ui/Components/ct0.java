// Stand-in: the host messenger's fill-last grid layout under its short name.
package org.telegram.ui.Components;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class ct0 extends FillLastGridLayoutManager {
    public ct0(Context context, int spanCount, int additionalHeight, RecyclerView listView) {
        super(context, spanCount, additionalHeight, listView);
    }
}
