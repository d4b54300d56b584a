/*
 * Lists the rows of the drafts table in the account's messages database. The list has a fixed
 * new-draft row and info row, and adds a header and footer around the drafts only when there are
 * any. loadDrafts rebuilds draftList and every row index, then refreshes the adapter. It runs once
 * after createView and again on each newDraftReceivedUpdate, which this fragment also posts itself
 * after a delete. Tapping a draft opens a Copy, Edit or Delete menu, and an UndoView confirms copy
 * and delete.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cells.DraftCell;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.o6_2;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.xs0;

/**
 * Implements NotificationCenterDelegate only to hear newDraftReceivedUpdate, registered in
 * onFragmentCreate and removed in onFragmentDestroy.
 */
public class DraftsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private RecyclerListView recyclerView;
    private DraftsAdapter adapter;
    private xs0 emptyView;
    /**
     * Rows in the list, rebuilt from zero by each loadDrafts: 2 with no drafts, otherwise the
     * draft count plus 4.
     */
    int rowCount;
    /**
     * headerRow and footerRow are -1 whenever draftList is empty.
     */
    int headerRow;
    int footerRow;
    /**
     * infoRow is always 1 after loadDrafts, right after newDraftRow 0.
     */
    int infoRow;
    /**
     * Raw list of ItemHolder entries in query order; every read casts back to ItemHolder, and
     * index i appears at row draftsStartRow + i.
     */
    ArrayList draftList = new ArrayList<>();
    private UndoView undoView;
    int newDraftRow;
    /**
     * draftsStartRow is inclusive and draftsEndRow exclusive. With 3 drafts the rows are new draft
     * 0, info 1, header 2, drafts 3 to 5, and end and footer both 6, giving rowCount 7.
     */
    int draftsStartRow;
    int draftsEndRow;

    // ================= UI =================
    @Override
    public View createView(Context context) {

        // Builds the screen as a frame holding the empty view, the list above it and the UndoView
        // on top.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("Drafts",R.string.Drafts));
        // Action bar item clicks go to DraftsMenuListener, which holds this fragment.
        actionBar.setActionBarMenuOnItemClick(new DraftsMenuListener(this));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));

        emptyView = new xs0(context);
        emptyView.setText(LocaleController.getString("NoDrafts",R.string.NoDrafts));
        // Added before the list so the list, filling the same frame, lies above it.
        frameLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1f));

        recyclerView = new RecyclerListView(context);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setVerticalScrollBarEnabled(false);

        adapter = new DraftsAdapter(this, context);
        recyclerView.setAdapter(adapter);
        // The scrollbar goes on the right for left-to-right text and on the left for RTL.
        recyclerView.setVerticalScrollbarPosition(
                !LocaleController.isRTL
                        ? RecyclerListView.SCROLLBAR_POSITION_RIGHT
                        : RecyclerListView.SCROLLBAR_POSITION_LEFT
        );

        frameLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1f));

        // Clicks go through onItemClick, which tests the position against the row indexes from the
        // last loadDrafts.
        recyclerView.setOnItemClickListener((view, position) -> onItemClick(view, position));
        // Posted rather than called directly, so the first query runs on a later pass of the UI
        // thread after createView returns; the database is read on that thread.
        AndroidUtilities.runOnUIThread(this::loadDrafts);
        undoView = new UndoView(context);

        // Added last so the UndoView draws over the list: full width, wrapped height, at the
        // bottom-left with margins of 8 on both sides and the bottom.
        frameLayout.addView(
                undoView,
                LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8)
        );

        return fragmentView;
    }


    @Override
    public void onBecomeFullyHidden() {
        // undoView is null until createView has run.
        if (undoView != null) {
            undoView.hide(true,0);
        }
    }

    /**
     * Each entry ties a view, a property flag and, for list rows, cell classes and named fields to
     * a Theme color key, so these views can be recolored when the theme changes.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.q, null, null, null, null,
                Theme.z6));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.u,
                new Class[]{org.telegram.ui.Cells.r6_2.class,
                        o6_2.class,
                        a6_2.class},
                null, null, null, Theme.D5));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null,
                Theme.P7));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null,
                Theme.P7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null,
                Theme.S7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null,
                Theme.X7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null,
                Theme.Q7));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));

        themeDescriptions.add(new ThemeDescription(
                emptyView, ThemeDescription.s, null, null, null, null, Theme.B6));

        themeDescriptions.add(new ThemeDescription(
                emptyView, ThemeDescription.B, null, null, null, null, Theme.H5));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.v,
                new Class[]{f9_2.class},
                null, null, null, Theme.A6));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, 0,
                new Class[]{DraftCell.class},
                new String[]{"titleTextView"},
                null, null, null, Theme.f6));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, 0,
                new Class[]{DraftCell.class},
                new String[]{"textTextView"},
                null, null, null, Theme.X5));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, 0,
                new Class[]{DraftCell.class},
                null, Theme.t0, null, Theme.h7));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, 0,
                new Class[]{a6_2.class},
                new String[]{"textView"},
                null, null, null, Theme.k6));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.I,
                new Class[]{o6_2.class},
                new String[]{"textView"},
                null, null, null, Theme.f6));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.I,
                new Class[]{o6_2.class},
                new String[]{"imageView"},
                null, null, null, Theme.L5));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.I,
                new Class[]{o6_2.class},
                new String[]{"imageView"},
                null, null, null, Theme.T5));

        themeDescriptions.add(new ThemeDescription(
                recyclerView, ThemeDescription.I,
                new Class[]{o6_2.class},
                new String[]{"textView"},
                null, null, null, Theme.U5));

        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"subinfoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "info1", Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "info2", Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc12", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc11", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc10", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc9", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc8", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc7", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc6", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc5", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc4", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc3", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc2", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "luc1", Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"leftImageView"}, "Oval", Theme.lh));
        return themeDescriptions;
    }

    // ================= DATA =================
    private void loadDrafts() {
        // Starts from scratch each time, so repeated reloads after notifications never duplicate
        // rows.
        draftList.clear();
        rowCount = 0;

        // static rows
        newDraftRow = rowCount++;        // row 0
        infoRow = rowCount++;            // row 1

        SQLiteCursor cursor = null;
        try {
            // Columns are read by index: 0 is the int id, 1 the title and 2 the draft text, which
            // is kept in the imageUrl field.
            cursor = getMessagesStorage().getDatabase()
                    .queryFinalized("SELECT * FROM drafts");

            while (cursor.next()) {
                ItemHolder item = new ItemHolder();
                item.id = cursor.intValue(0);
                item.title = cursor.stringValue(1);
                item.imageUrl = cursor.stringValue(2);
                draftList.add(item);
            }
            cursor.dispose();
        } catch (Exception e) {
            // keep the drafts read before the failure
        } finally {
            if (cursor != null) cursor.dispose();
        }

        // drafts section
        int count = draftList.size();
        // The header and footer exist only when at least one draft was read.
        if (count != 0) {
            headerRow = rowCount++;
            draftsStartRow = rowCount;
            rowCount += count;
            draftsEndRow = rowCount;
            footerRow = rowCount++;
        } else {
            // With -1 in both bounds, the range test in onItemClick (position >= -1 and position <
            // -1) is false for every row.
            headerRow = -1;
            footerRow = -1;
            draftsStartRow = -1;
            draftsEndRow = -1;
        }

        // adapter is null if a notification triggers this before createView, because the observer
        // is registered earlier, in onFragmentCreate.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void onItemClick(View view, int position) {

        // Row 0 opens DraftChatFragment with an empty Bundle, so no id, title or text is passed.
        if (position == newDraftRow) {

            presentFragment(new DraftChatFragment(new Bundle()));

        } else if (position >= draftsStartRow && position < draftsEndRow) {
            // Turns a list row into a draftList index; for example, row 4 with draftsStartRow 3 is
            // draft 1. Info, header and footer rows fail both tests and do nothing.
            showDraftMenu(position - draftsStartRow);
        }
    }

    final void showDraftMenu(final int position) {

        // The dialog needs an Activity context, so without one the tap is dropped.
        if (getParentActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        // The order of these items gives the which values handled in onDraftActionSelected: 0
        // Copy, 1 Edit, 2 Delete.
        builder.setItems(
                new CharSequence[]{
                        LocaleController.getString("Copy", R.string.Copy),
                        LocaleController.getString("Edit", R.string.Edit),
                        LocaleController.getString("Delete", R.string.Delete)
                },
                new int[]{
                        R.drawable.msg_copy,
                        R.drawable.msg_edit,
                        R.drawable.msg_delete
                },
                (dialog, which) -> onDraftActionSelected(position, dialog, which)
        );
        showDialog(builder.create());
    }
    private void onDraftActionSelected(int position, DialogInterface di, int which) {
        switch (which) {
            case 0:
                // Copies the draft text (column 2, held in imageUrl) and confirms with the
                // UndoView.
                AndroidUtilities.addToClipboard(((ItemHolder) draftList.get(position)).imageUrl);
                undoView.showWithAction(0L, 18, LocaleController.getString("MessageCopied", R.string.MessageCopied));
                break;
            case 1:
                // DraftChatFragment receives the draft's id, title and text under the keys id,
                // title and text.
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((ItemHolder) draftList.get(position)).id);
                bundle.putString("title", ((ItemHolder) draftList.get(position)).title);
                bundle.putString("text", ((ItemHolder) draftList.get(position)).imageUrl);
                presentFragment(new DraftChatFragment(bundle));
                break;
            case 2:
                try {
                    // Deletes by the numeric id; draftList is not changed here, so the row
                    // disappears only after the reload.
                    SQLitePreparedStatement state = getMessagesStorage().getDatabase()
                            .executeFast("DELETE FROM drafts WHERE id = " + ((ItemHolder) draftList.get(position)).id);
                    state.step();
                    state.dispose();
                } catch (Exception e) {
                    // A failed delete is only logged; the confirmation and notification below
                    // still run.
                    FileLog.e(e);
                }
                undoView.showWithAction(0, 18, LocaleController.getString("DraftDeleted", R.string.DraftDeleted));
                // This fragment observes this notification, so posting it reloads the list through
                // didReceivedNotification and loadDrafts, which drops the deleted row.
                getNotificationCenter().postNotificationName(NotificationCenter.newDraftReceivedUpdate);
                break;
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.newDraftReceivedUpdate) {
            // Posted so that loadDrafts, which notifies the adapter, runs on the UI thread
            // whatever thread delivered this.
            AndroidUtilities.runOnUIThread(this::loadDrafts);
        }
    }

    // ================= LIFECYCLE =================
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Registered before createView and paired with the removal in onFragmentDestroy, so a
        // destroyed fragment stops reloading.
        NotificationCenter.getInstance(this.currentAccount).addObserver(this, NotificationCenter.newDraftReceivedUpdate);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(this.currentAccount).removeObserver(this, NotificationCenter.newDraftReceivedUpdate);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any visible undo message is hidden when the fragment pauses, as in onBecomeFullyHidden.
        if (undoView != null) {
            undoView.hide(true,0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows from the current draftList without reading the database again; fresh data
        // comes only through loadDrafts.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
