// Stand-in for the host messenger's list adapter base: says which rows take taps (isEnabled, or K under its short name).
package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionAdapter extends RecyclerView.Adapter {

    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return K(holder);
    }

    public boolean K(RecyclerView.ViewHolder holder) {
        return true;
    }
}
