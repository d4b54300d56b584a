/*
 * Feeds a RecyclerListView with the rows of an about screen, taking the row count and each row's
 * position from fields on the owning AboutActivity. getItemViewType maps a position to type 1
 * (TextDetailSettingsCell) or type 2 (TextDetailIconCell), onCreateViewHolder builds that cell on
 * the white window background, and onBindViewHolder fills it with a localized title, detail and
 * icon. The owner's row fields must be set before the list asks for items, because every lookup
 * compares the position against them.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.BuildConfig;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextDetailIconCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

class AboutAdapter extends SelectionAdapter {
    /**
     * Read on every call, so the adapter reflects whatever row layout the owner currently holds.
     */
    final AboutActivity owner;

    private final Context context;

    public AboutAdapter(AboutActivity owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 1 or 2, but getItemViewType only ever returns those
        // two.
        View view = null;
        switch (viewType) {
            case 1: {
                view = new TextDetailSettingsCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
            case 2: {
                view = new TextDetailIconCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            }
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Every row reports as selectable, including rows that get no content when bound.
        return true;
    }

    @Override
    public int getItemCount() {
        // Positions therefore run from 0 to rowCounter - 1.
        return owner.rowCounter;
    }

    @Override
    public int getItemViewType(int position) {

        // The author rows return 1 explicitly, and so does the final else, so any position not
        // listed here also gets a TextDetailSettingsCell.
        if (position == owner.authorAltRow || position == owner.authorRow) {
            return 1;
        } else if (position == owner.translationRow || position == owner.playStoreRow || position == owner.playStoreAltRow || position == owner.bitcoinRow || position == owner.githubRow) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String value;
        switch (holder.getItemViewType()) {
            case 1: {
                TextDetailSettingsCell cell = (TextDetailSettingsCell) holder.itemView;
                // A type-1 position that is neither author row leaves the cell with whatever it
                // held before.
                if (position == owner.authorRow) {
                    value = LocaleController.getString("OfficialChannel", R.string.OfficialChannel);
                    cell.setTextAndValueAndIcon(value, "@examplechannel", R.drawable.msg_channel, true);
                } else if (position == owner.authorAltRow) {
                    cell.setPrioritizeTitleOverValue(true);
                    value = LocaleController.getString("OfficialGroup", R.string.OfficialGroup);
                    cell.setTextAndValueAndIcon(value, "@examplechannel", R.drawable.msg_groups, true);
                }
                break;
            }
            case 2: {

                // Only the four text branches assign text and icon; the github and fallback
                // branches break before the shared call at the end, so those variables are never
                // read unassigned.
                String text;
                int icon;
                TextDetailIconCell cell = (TextDetailIconCell) holder.itemView;
                if (position == owner.translationRow) {
                    icon = R.drawable.msg_translate;
                    cell.setMultilineDetail(true);
                    value = LocaleController.getString("TranslateApp", R.string.TranslateApp);
                    text = LocaleController.getString("TranslateAppDetail", R.string.TranslateAppDetail);
                } else if (position == owner.bitcoinRow) {
                    icon = R.drawable.msg_reactions;
                    cell.setMultilineDetail(true);
                    value = LocaleController.getString("Donate", R.string.Donate);
                    text = LocaleController.getString("DonateDetail", R.string.DonateDetail);
                } else if (position == owner.playStoreRow) {
                    icon = R.drawable.msg_fave;
                    cell.setMultilineDetail(true);
                    value = LocaleController.getString("SubmitReview", R.string.SubmitReview);
                    text = LocaleController.getString("SubmitReviewAndRate", R.string.SubmitReviewAndRate);
                } else if (position == owner.playStoreAltRow) {
                    icon = R.drawable.msg_mini_autodelete_empty;
                    cell.setMultilineDetail(true);
                    value = LocaleController.getString("Update", R.string.Update);
                    text = LocaleController.getString("UpdateDetail", R.string.UpdateDetail);
                } else if (position == owner.githubRow) {
                    // The detail reads "<commit> commit, <date>", joining this fixed string with
                    // the build's commit date as formatted by LocaleController.
                    String commit = "b073687b";
                    String date = LocaleController.formatDateAudio(BuildConfig.GIT_COMMIT_DATE, false);
                    String result = String.format("%s commit, %s", commit, date);
                    // Passes false as the last argument, where every other row passes true.
                    cell.setTextAndValueAndIcon(LocaleController.getString("SourceCode", R.string.SourceCode), result, R.drawable.github, false);
                    // Leaves the switch early so the shared setTextAndValueAndIcon below does not
                    // overwrite this row.
                    break;
                } else {
                    // An unmatched type-2 position leaves the cell unchanged.
                    break;
                }
                cell.setTextAndValueAndIcon(value, text, icon, true);
                break;
            }
        }
    }
}
