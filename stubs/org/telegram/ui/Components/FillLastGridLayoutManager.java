// Stand-in for the host messenger's grid layout whose last row fills the list; here a plain grid.
package org.telegram.ui.Components;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FillLastGridLayoutManager extends GridLayoutManager {
    public FillLastGridLayoutManager(Context context, int spanCount, int additionalHeight, RecyclerView listView) {
        super(context, spanCount);
    }
}
