package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;
import app.ui.SelectableCell;

/**
 * The tick presets of LexPresetFragment: one row a preset, in check-type order, with its tick icon;
 * the saved type is the checked row.
 */
class CheckTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    CheckTypeAdapter(LexPresetFragment owner, Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new SelectableCell(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectableCell) holder.itemView).setTextAndIcon(LexPresetFragment.presetNames[position], AppSettings.getCheckIcon(position), position == AppSettings.getDoubleCheckType());
    }

    @Override
    public int getItemCount() {
        return LexPresetFragment.presetNames.length;
    }
}
