// Stand-in for the host messenger's sectioned list adapter: b0 sections of V rows each, flattened into positions;
// Z gives a row's view type, i0 binds it, g0 whether it responds, d0 the pinned section header, M and N the fast
// scroller's letter and place.
package org.telegram.ui.Components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class os1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract String M(int position);

    public abstract void N(RecyclerListView listView, float progress, int[] position);

    public abstract int V(int section);

    public abstract Object Y(int section, int position);

    public abstract int Z(int section, int position);

    public abstract int b0();

    public abstract View d0(int section, View view);

    public abstract boolean g0(RecyclerView.ViewHolder holder, int section, int row);

    public abstract void i0(int section, int position, RecyclerView.ViewHolder holder);

    /** The section and row of a position. */
    private int[] locate(int position) {
        int section = 0;
        while (section < b0() - 1 && position >= V(section)) {
            position -= V(section);
            section++;
        }
        return new int[]{section, position};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < b0(); section++) {
            count += V(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return Z(place[0], place[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        i0(place[0], place[1], holder);
    }
}
