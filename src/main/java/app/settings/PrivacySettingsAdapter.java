/*
 * Builds the privacy settings list from the owner's row index fields. The list has a caption, a
 * header, a hide-phone switch, a collapsible stealth row with a count and a master switch, and
 * four checkbox rows, each bound to one AppSettings flag. getItemViewType picks the cell type per
 * position, onCreateViewHolder builds it, and onBindViewHolder reads the current flags on every
 * bind. toggleAllPrivacy is handed to the collapsible row as its callback. It writes all the
 * flags, then has the owner refresh ghost mode and rebuild every fragment view so each screen
 * shows the new state.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.CollapsibleCheckCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

class PrivacySettingsAdapter extends SelectionAdapter {
    final PrivacySettingsFragment owner;
    private final Context context;

    public PrivacySettingsAdapter(PrivacySettingsFragment fragment, Context context) {
        this.owner = fragment;
        this.context = context;
    }

    /**
     * Every privacy flag is set from what the switch shows: on when any option is on. So a mixed
     * state such as 2 of 4 on becomes all off, and all off becomes all on.
     */
    private void toggleAllPrivacy() {
        // The count is taken before any flag is written, so the decision follows the state the row
        // was displaying.
        boolean enable = owner.countEnabledOptions() == 0;

        // Five flags are written: the stealth mode flag itself and the four flags shown by the
        // checkbox rows.
        AppSettings.setStealthMode(enable);
        AppSettings.setStealthStatus(enable);
        AppSettings.setSendType(enable);
        AppSettings.setSendDeliver(enable);
        AppSettings.setStealthStory(enable);

        // refreshGhostMode runs after all the writes so it sees the new values. The rebuild that
        // follows redraws the fragment views, including this list, with those values.
        owner.refreshGhostMode();
        owner.parentLayout.rebuildAllFragmentViews(false, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case 0: {
                view = new TextInfoCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
            case 1: {
                view = new HeaderCell(context);
                break;
            }
            case 3: {
                view = new TextCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
            case 4: {
                view = new CollapsibleCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
            case 5: {
                // Checkbox rows use a round box drawn as an arc, coloured with the theme's round
                // checkbox keys.
                CheckBoxCell checkCell = new CheckBoxCell(context, 4, 21, owner.getResourceProvider());
                checkCell.getCheckBoxRound().setDrawBackgroundAsArc(14);
                checkCell.getCheckBoxRound().setColor(Theme.key_checkboxRoundBorder, Theme.key_checkboxRoundChecked, Theme.key_checkboxRoundCheck);
                checkCell.setEnabled(true);
                view = checkCell;
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
            default: {
                view = null;
                break;
            }
        }

        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Selection is decided by view type: caption and header rows are never selectable, and
        // every other type is.
        int type = holder.getItemViewType();
        return type != 0 && type != 1;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == owner.shadowRow) {
            return 0;
        } else if (owner.headerRow == position) {
            return 1;
        } else if (position == owner.toggleRow) {
            return 3;
        } else if (position == owner.expandRow) {
            return 4;
        } else if (position == owner.storiesRow || position == owner.seenRow || position == owner.typingRow || position == owner.lastRow) {
            return 5;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0: {
                TextInfoCell cell = (TextInfoCell) holder.itemView;
                if (position == owner.shadowRow) {
                    cell.setText(LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle));
                }
                break;
            }
            case 3: {
                TextCheckCell textCell2 = (TextCheckCell) holder.itemView;
                if (position == owner.expandRow) {
                    textCell2.setTextAndValueAndCheck(LocaleController.getString("CustomStealthMode", R.string.CustomStealthMode), LocaleController.getString("CustomStealthModeDescription", R.string.CustomStealthModeDescription), AppSettings.isStealthMode(), 0, true, true);
                } else if (position == owner.toggleRow) {
                    textCell2.setTextAndValueAndCheck(LocaleController.getString("HidePhone", R.string.HidePhone), LocaleController.getString("HidePhoneDetail", R.string.HidePhoneDetail), AppSettings.isHidePhone(), 0, true, true);
                }
                break;
            }
            case 4: {
                CollapsibleCheckCell combinedCell = (CollapsibleCheckCell) holder.itemView;
                if (position == owner.expandRow) {
                    // For example, with two options on, the status text is "2/4" and the switch
                    // shows checked, because any count above zero counts as on.
                    int enabledCount = owner.countEnabledOptions();
                    // Shows how many of the four stealth options are on
                    String statusText = String.format(java.util.Locale.US, "%d/%d", enabledCount, 4);
                    combinedCell.setTextAndCheck(LocaleController.getString("CustomStealthMode", R.string.CustomStealthMode), enabledCount > 0, true, true);
                    // The arrow direction follows owner.expanded, and toggleAllPrivacy is
                    // registered as the cell's callback.
                    combinedCell.setCollapseArrow(statusText, !owner.expanded, this::toggleAllPrivacy);
                }
                // These switch colours are applied on every bind, whatever the position.
                combinedCell.getCheckBox().setColors(Theme.key_switchTrack, Theme.key_switchTrackChecked, Theme.key_windowBackgroundWhite, Theme.key_windowBackgroundWhite);
                combinedCell.getCheckBox().setDrawIconType(0);
                break;
            }
            case 5: {
                CheckBoxCell preferencesCell = (CheckBoxCell) holder.itemView;
                // Each checkbox reads its flag fresh on bind, so after toggleAllPrivacy and the
                // rebuild the boxes show the new values.
                if (position == owner.seenRow) {
                    preferencesCell.setText(LocaleController.getString(R.string.HideTypingState), "", AppSettings.isSendType(), true, true);
                } else if (position == owner.storiesRow) {
                    preferencesCell.setText(LocaleController.getString(R.string.SendDeliverCheck), "", AppSettings.isSendDeliver(), true, true);
                } else if (position == owner.typingRow) {
                    preferencesCell.setText(LocaleController.getString(R.string.HideStatusOnline), "", AppSettings.isStealthStatus(), true, true);
                } else if (position == owner.lastRow) {
                    preferencesCell.setText(LocaleController.getString(R.string.HideReadStory), "", AppSettings.isStealthStory(), true, true);
                }
                preferencesCell.setPad(1);
                break;
            }
        }
    }
}
