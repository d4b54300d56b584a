/*
 * Supplies the rows of a settings list with an answering machine switch and a reply text row.
 * Positions and the row count come from the owning activity's fields (rowCount, spacerRow,
 * headerRow, toggleRow, messageRow) and are read on every call, so the activity must set them
 * before the list asks for items. getItemViewType maps a position to a cell type,
 * onCreateViewHolder builds that cell, and onBindViewHolder fills it from AppSettings.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.Cells.ChatMessageGroupCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Cells.SimpleCheckCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

class AnsweringMachineAdapter extends SelectionAdapter {

    /**
     * Gives access to the row index fields and to parentLayout, which the message group cell needs
     * at creation.
     */
    final AnsweringMachineActivity owner;
    private final Context context;

    public AnsweringMachineAdapter(AnsweringMachineActivity fragment, Context context) {
        this.owner = fragment;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = new TextInfoCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 1:
                // The header keeps its own background; the other cell types are painted with the
                // window white colour.
                view = new HeaderCell(context);
                break;
            case 2:
                view = new TextDetailCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 3:
                view = new SimpleCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 4:
                view = new ChatMessageGroupCell(context, owner.parentLayout, 0);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 5:
                view = new TextCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 6:
                view = new TextSettingsCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // The spacer and header rows cannot be selected; every other position, including the
        // switch and the reply text row, can.
        int position = holder.getAdapterPosition();
        return position != owner.headerRow && position != owner.spacerRow;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order: spacer, then header, then switch. Any other position, the reply
        // text row included, falls through to the detail cell type 2.
        if (position == owner.spacerRow) {
            return 0;
        } else if (owner.headerRow == position) {
            return 1;
        } else if (position == owner.toggleRow) {
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header cells (type 1) get no binding here, so they show no text set by this adapter.
        switch (holder.getItemViewType()) {
            case 0:
                TextInfoCell cell = (TextInfoCell) holder.itemView;
                if (position == owner.spacerRow) {
                    // Only the spacer row gets this setting caption.
                    cell.setText(LocaleController.getString("AnsweringMachineSetting", R.string.AnsweringMachineSetting));
                }
                break;
            case 2:
                TextDetailCell textCell = (TextDetailCell) holder.itemView;
                if (position == owner.messageRow) {
                    // The reply text is read from AppSettings on each bind, so a changed message
                    // shows once the row is rebound.
                    textCell.setTextAndValue(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText), AppSettings.getAnswerMessage(), true);
                }
                break;
            case 3:
                SimpleCheckCell textCheckCell = (SimpleCheckCell) holder.itemView;
                if (position == owner.toggleRow) {
                    // The check state is read fresh on each bind, so it matches the stored setting
                    // whenever the row is redrawn.
                    textCheckCell.setTextAndCheck(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), AppSettings.isAnsweringMachine(), true);
                }
                break;
        }
    }
}
