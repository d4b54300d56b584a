// Stand-in for the host messenger's grid layout whose last row fills the list; here a plain grid, with the host's
// short names of the grid calls (d1_2).
package org.telegram.ui.Components;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

public class FillLastGridLayoutManager extends d1_2 {
    public FillLastGridLayoutManager(Context context, int spanCount, int additionalHeight, RecyclerView listView) {
        super(context, spanCount, RecyclerView.VERTICAL, false);
    }
}
