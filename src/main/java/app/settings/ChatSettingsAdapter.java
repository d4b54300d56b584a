/*
 * Builds the rows of a chat list settings screen from the owning fragment's row index fields.
 * getItemViewType maps each position to a cell type, onCreateViewHolder creates the cell, and
 * onBindViewHolder fills in text from AppSettings and the fragment's option label arrays. The type
 * 3 cell is a vc.ChatPrefs view that is stored in owner.prefs when created, so the fragment can
 * reach the live view directly.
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
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

class ChatSettingsAdapter extends SelectionAdapter {
    final ChatListSettingsFragment owner;
    private final Context context;

    public ChatSettingsAdapter(ChatListSettingsFragment fragment, Context context) {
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
                view = new HeaderCell(context);
                break;
            case 2:
                view = new TextDetailCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 3:
                // Each creation of this type overwrites owner.prefs, so the fragment always holds
                // the most recently created instance.
                owner.prefs = new vc.ChatPrefs(context);
                owner.prefs.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view spans the list width
                // and takes its own height.
                owner.prefs.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                // Returns early with its own holder, skipping the shared return at the end.
                return new RecyclerListView.Holder(owner.prefs);
            case 5:
                view = new TextCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The tabs caption, header, swipe header and preview rows cannot be selected; toolbarRow
        // and dividerRow stay enabled even though they use caption and header cells.
        return position != owner.headerRow && position != owner.tabsRow && position != owner.swipeRow && position != owner.stylePrefRow;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order. floatingButtonRow and tabStyleRow are given type 2 explicitly,
        // and any unmatched position also falls back to type 2.
        if (position == owner.tabsRow || position == owner.toolbarRow) {
            return 0;
        } else if (owner.headerRow == position || position == owner.dividerRow || position == owner.swipeRow) {
            return 1;
        } else if (owner.floatingButtonRow == position || owner.tabStyleRow == position) {
            return 2;
        } else if (position == owner.stylePrefRow) {
            return 3;
        } else if (position == owner.toggleRow) {
            return 5;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows (type 1) are not bound here.
        switch (holder.getItemViewType()) {
            case 0:
                TextInfoCell cell = (TextInfoCell) holder.itemView;
                if (position == owner.tabsRow) {
                    cell.setText(LocaleController.getString("ChatSettings", R.string.ChatSettings));
                } else if (position == owner.toolbarRow) {
                    cell.setText(LocaleController.getString("AvatarRoundRadius", R.string.AvatarRoundRadius));
                }
                break;
            case 2:
                TextDetailCell textCell = (TextDetailCell) holder.itemView;
                if (position == owner.floatingButtonRow) {
                    // The stored floating button type is used directly as an array index, so it
                    // must lie between 0 and floatingOptions.length - 1; a stored value of 1 shows
                    // floatingOptions[1].
                    String type = owner.floatingOptions[AppSettings.getFloatingButtonType()];
                    textCell.setTextAndValue(LocaleController.getString("FloatingButton", R.string.FloatingButton), type, false);
                } else if (position == owner.tabStyleRow) {
                    // The same indexing rule applies to the tab style value and tabStyleOptions.
                    String type = owner.tabStyleOptions[AppSettings.getTabStyle()];
                    textCell.setTextAndValue(LocaleController.getString("TabStyle", R.string.TabStyle), type, true);
                }
                break;
            case 3:
                // The preview cell needs no binding; it is set up completely when created.
                break;
            case 5:
                TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
                if (position == owner.toggleRow) {
                    // The pin setting is read on each bind, so the switch matches the stored value
                    // whenever the row is redrawn.
                    textCheckCell.setTextAndValueAndCheck(LocaleController.getString("UnlimitedPinnedDialogs", R.string.UnlimitedPinnedDialogs), LocaleController.getString("UnlimitedPinnedDialogsDetail", R.string.UnlimitedPinnedDialogsDetail), AppSettings.isUnlimitedPin(), 0, true, true);
                }
                break;
        }
    }
}
