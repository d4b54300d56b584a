/*
 * Supplies the rows of a language picker from row data held by owner. The row at owner.headerRow
 * is a non-clickable info text cell (type 2), and every other row is a language cell (type 1).
 * Each language row reads its label and its code from owner's two lists at offset position -
 * firstLanguageRow. A row is checked when its code equals the stored translation target, which is
 * the text target or the message target depending on owner.translateText. The row count comes from
 * owner.itemCount.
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
import org.telegram.ui.Cells.LanguageCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

class LanguageListAdapter extends SelectionAdapter {
    private final Context context;
    final ChatActivity2 owner;

    public LanguageListAdapter(ChatActivity2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 2) {
                view = new TextInfoCell(context);
            } else {
                view = new LanguageCell(context);
            }
            // Both row types get the same white background, so no per-type styling happens here.
            view.setBackgroundColor(Theme.getColor(Theme.keyBackgroundWhite));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only language rows respond to taps, and the info header does not.
            return holder.getItemViewType() == 1;
        }

        @Override
        public int getItemCount() {
            return owner.itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == owner.headerRow) {
                return 2;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1: {
                    LanguageCell cell = (LanguageCell) holder.itemView;
                    // The label is split on " - ". A label without that separator yields one part,
                    // and args[1] on the next line then throws, so each label needs at least two
                    // parts.
                    String[] args = owner.languageLabels.get(position - owner.firstLanguageRow).toString().split(" - ");
                    // The same index selects the label and the code, so languageLabels and
                    // languageCodes must stay in the same order.
                    boolean checked = (owner.translateText ? AppSettings.getTranslationTextTarget() : AppSettings.getTranslationMessageTarget()).equals(owner.languageCodes.get(position - owner.firstLanguageRow));
                    // With three or more parts, the third part is the displayed name. With exactly
                    // two, the second part is used. The first part is always passed as the second
                    // argument.
                    cell.setLanguage(args.length > 2 ? args[2] : args[1], args[0], checked, false, true);
                    break;
                }
                case 2: {
                    TextInfoCell cell = (TextInfoCell) holder.itemView;
                    if (position == owner.headerRow) {
                        cell.setText(LocaleController.getString("Language", R.string.Language));
                    }
                    break;
                }
            }
        }
    }
