package app.settings;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

/**
 * Filter rows run from firstFilterRow (inclusive) to filterEndRow (exclusive) and can be dragged
 * into a new order, which is kept in owner.indexes.
 */
class CategoryReorderAdapter extends SelectionAdapter {
    private Context context;
    final FilterSettingsFragment owner;

    public CategoryReorderAdapter(FilterSettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    private boolean onReorderTouch(ChatFilterCell chatFilterCell, View view, MotionEvent event) {
        // Only ACTION_DOWN is acted on. Returning false leaves the touch to the view's other
        // handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.itemTouchHelper.startDrag(owner.list.m0(chatFilterCell));
        }
        return false;
    }

    private void onOptionsClick(View v) {
        ChatFilterCell cell = (ChatFilterCell) v.getParent();
        // Flips the cell's filter flag, shows the new state, and marks the screen as changed.
        cell.setChecked(FilterSettingsFragment.toggleFilterFlag(cell.filterType));
        owner.hasChanges = true;
    }

    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case 0: {
                    view = new TextInfoCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.keyBackgroundWhite));
                    break;
                }
                case 1: {
                    view = new DividerView(context);
                    view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_top, Theme.keyBackgroundGrayShadow));
                    break;
                }
                case 2: {
                    ChatFilterCell cell = new ChatFilterCell(context);
                    cell.setBackgroundColor(Theme.getColor(Theme.keyBackgroundWhite));

                    // The lambda captures this cell, so the touch is tied to the cell that owns
                    // the button.
                    cell.setOnReorderButtonTouchListener((v, event) -> onReorderTouch(cell, v, event));
                    cell.setOnOptionsClick(v -> onOptionsClick(v));
                    view = cell;
                    break;
                }
                case 3: {
                    view = new HeaderCell(context);
                    break;
                }
                default: {
                    // getItemViewType returns only 0 to 3, so it never leads here.
                    view = null;
                    break;
                }
            }
            return new RecyclerListView.Holder(view);
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int viewType = holder.getItemViewType();
            // Only filter rows (type 2) are selectable. Header, info and divider rows are not.
            return viewType != 3 && viewType != 0 && viewType != 1;
        }

        /**
         * Adapter positions are turned into indexes counted from firstFilterRow. A move with either
         * end outside the filter range is ignored and leaves hasChanges as it was.
         */
        public void moveItem(int from, int to) {
            int fromIndex = from - owner.firstFilterRow;
            int toIndex = to - owner.firstFilterRow;
            // For example, firstFilterRow 3 with filterEndRow 7 gives 4 filter rows, so moving
            // position 4 to 6 moves index 1 to index 3.
            int filterCount = owner.filterEndRow - owner.firstFilterRow;
            if (fromIndex < 0 || toIndex < 0 || fromIndex >= filterCount || toIndex >= filterCount) {
                return;
            }


            int idx = (Integer) owner.indexes.get(fromIndex);
            // The removal happens before the insert, so toIndex refers to the shortened list.
            owner.indexes.remove(fromIndex);
            owner.indexes.add(toIndex, idx);
            owner.hasChanges = true;
            r(from, to);
        }

        @Override
        public int getItemCount() {
            return owner.rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The checks run in order. infoRow is the info text, dividerRow is the divider, and
            // every position outside the filter range falls back to the header type.
            if (position == owner.infoRow) {
                return 0;
            } else if (position == owner.dividerRow) {
                return 1;
            } else if (position >= owner.firstFilterRow && position < owner.filterEndRow) {
                return 2;
            }
            return 3;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0: {
                    TextInfoCell cell = (TextInfoCell) holder.itemView;
                    if (position == owner.infoRow) {
                        cell.setText(LocaleController.getString("CategorySetting", R.string.CategorySetting));
                    }
                    break;
                }
                case 2: {
                    ChatFilterCell cell = (ChatFilterCell) holder.itemView;
                    // The filter index is relative to firstFilterRow, so the first filter row binds
                    // index 0.
                    cell.bindFilter(position - owner.firstFilterRow, true);
                    break;
                }
            }
        }
    }
