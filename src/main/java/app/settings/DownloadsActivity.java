/*
 * Lists the storage's download_queue rows. createView builds the bar, list, spinner and empty
 * text, then loadQueueAsync reads id, name and completed on the storage queue and swaps the result
 * into messages on the UI thread. Each row becomes a MessageObject whose message holds the name
 * and whose downloaded flag holds the completed column. Selection is kept as adapter positions in
 * selected. Clearing starts from ClearOptionsListener, and leaving goes through closeWithAd, which
 * may show an interstitial first.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$Message;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.n2_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

/**
 * The download manager: the files queued for download, kept in the storage's download_queue
 * table. A long press starts selecting, taps then select; the bar's clear item empties the queue
 * or removes the finished downloads.
 */
public class DownloadsActivity extends BaseFragment {
    /**
     * Id shared by the menu item added in createView and the check in ClearOptionsListener.
     */
    static final int CLEAR_ITEM = 1;

    /**
     * Replaced on the UI thread after a load; the storage-queue task fills its own list first, so
     * the adapter is not shown a half-filled one.
     */
    final ArrayList<MessageObject> messages = new ArrayList<>();
    /**
     * Adapter positions, not ids; they are not shifted when rows change, so resetState clears them
     * together with the list.
     */
    private final HashSet<Integer> selected = new HashSet<>();
    DownloadsAdapter adapter;
    RecyclerListView listView;
    View progressLayout;
    View emptyLayout;
    ShadowDrawer overlayDrawer = new ShadowDrawer();
    /**
     * Stays null until the interstitial's load callback sets it; while it is null, closeWithAd
     * takes its other branch.
     */
    h5.a_2 adsController;

    /** Draws the line under the action bar. */
    static class ShadowDrawer {
        private final Paint paint = new Paint();

        /**
         * Paints a 1 dp band in 0x22000000 across the canvas width starting at top; at density 2
         * that covers pixel rows top to top+2.
         */
        void S(Canvas canvas, int top) {
            paint.setColor(0x22000000);
            canvas.drawRect(0, top, canvas.getWidth(), top + AndroidUtilities.dp(1), paint);
        }
    }

    /**
     * One row for each loaded message, in the query's id order.
     */
    class DownloadsAdapter extends SelectionAdapter {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            n2_2 cell = new n2_2(parent.getContext());
            cell.setBackgroundColor(0xffffffff);
            cell.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            return new RecyclerListView.Holder(cell);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            n2_2 cell = (n2_2) holder.itemView;
            // messageOwner carries the queue name in message and the completed flag in downloaded,
            // as loadQueueAsync fills them; a finished row reads as the name, " - " and the
            // localized word.
            TLRPC$Message message = messages.get(position).messageOwner;
            // Selection is looked up by position, the same key selectCell stores.
            cell.g(selected.contains(position), false);
            ((TextView) cell.getChildAt(1)).setText(message.message + (message.downloaded ? " - " + LocaleController.getString("Downloaded", R.string.Downloaded) : ""));
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("DownloadManager", R.string.DownloadManager));
        actionBar.setActionBarMenuOnItemClick(new ClearOptionsListener(this));
        actionBar.createMenu().addItem(CLEAR_ITEM, R.drawable.msg_clear);

        ChatPreviewLayout layout = new ChatPreviewLayout(this, context);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(new NonScrollingLayoutManager(this, context));
        listView.setAdapter(adapter = new DownloadsAdapter());
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        layout.addView(listView, LayoutHelper.b(-1, -1));
        // Added after the list so it draws above it; loadQueueAsync shows it and hides it with
        // INVISIBLE once rows arrive.
        progressLayout = new ProgressBar(context);
        layout.addView(progressLayout, LayoutHelper.d(-2, -2, Gravity.CENTER));
        TextView empty = new TextView(context);
        empty.setText(LocaleController.getString("NoDownloads", R.string.NoDownloads));
        empty.setGravity(Gravity.CENTER);
        FrameLayout emptyView = new ShadowLayout(this, context);
        emptyView.setWillNotDraw(false);
        emptyView.addView(empty, LayoutHelper.b(-1, -1));
        emptyLayout = emptyView;
        layout.addView(emptyLayout, LayoutHelper.b(-1, -1));
        // Starts hidden so the empty text does not appear before the first read finishes.
        emptyLayout.setVisibility(View.GONE);
        // Runs after progressLayout, emptyLayout and adapter exist, since the load touches all
        // three.
        loadQueueAsync(currentAccount);

        // The ad is requested only while this setting is on; the loaded ad reaches the callback's
        // b and is kept in adsController for closeWithAd.
        if (AppSettings.isAdMobInterstitialDlManager()) {
            h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new h5.b_2() {
                @Override
                public void b(Object ad) {
                    adsController = (h5.a_2) ad;
                }
            });
        }
        fragmentView = layout;
        return layout;
    }

    /** Leaves the screen, showing the loaded interstitial first when there is one. */
    void closeWithAd() {
        // The setting is checked again here, so turning it off after the ad loaded leaves without
        // showing it.
        if (adsController != null && AppSettings.isAdMobInterstitialDlManager()) {
            adsController.c(new RefreshOnDismissListener(this));
            adsController.e(getParentActivity());
        } else {
            Z0();
        }
    }

    @Override
    public boolean onBackPressed() {
        closeWithAd();
        // Returning false stops the default close, leaving that to closeWithAd.
        return false;
    }

    /** Reads the queue on the storage queue and shows it. */
    void loadQueueAsync(int account) {
        // Touches progressLayout directly, so this must be called on the UI thread after
        // createView.
        progressLayout.setVisibility(View.VISIBLE);
        MessagesStorage.getInstance(account).getStorageQueue().postRunnable(() -> {
            ArrayList<MessageObject> loaded = new ArrayList<>();
            // Rows come in ascending id, so list positions follow queue order; completed is an
            // integer where nonzero means finished, e.g. 1 gives downloaded true and 0 gives
            // false.
            SQLiteCursor cursor = MessagesStorage.getInstance(account).getDatabase().queryFinalized("SELECT id, name, completed FROM download_queue ORDER BY id");
            while (cursor.next()) {
                TLRPC$Message message = new TLRPC$Message();
                message.id = cursor.intValue(0);
                message.message = cursor.stringValue(1);
                message.downloaded = cursor.intValue(2) != 0;
                loaded.add(new MessageObject(account, message));
            }
            // Disposed before the hand-off so the cursor is not held while the UI updates.
            cursor.dispose();
            AndroidUtilities.runOnUIThread(() -> {
                // clear then addAll happen in one UI-thread block, so the adapter sees the old
                // rows or the new ones, not a mix.
                messages.clear();
                messages.addAll(loaded);
                progressLayout.setVisibility(View.INVISIBLE);
                // The empty text shows only for a zero-row result, e.g. 0 rows gives VISIBLE, 3
                // rows gives GONE.
                emptyLayout.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            });
        });
    }

    void clearQueueAsync() {
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            // Deletes every queue row; nothing here reloads the screen, so messages keeps its rows
            // until resetState or loadQueueAsync runs.
            SQLitePreparedStatement state = getMessagesStorage().getDatabase().executeFast("DELETE FROM download_queue");
            state.step();
            state.dispose();
        });
    }

    /** Removes the finished downloads among messages from the queue. */
    void removeCompletedAsync(ArrayList<TLRPC$Message> messages) {
        // The passed list is read later on the storage queue, so the caller should not change it
        // meanwhile.
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            for (TLRPC$Message message : messages) {
                if (message.downloaded) {
                    // One statement is prepared, bound and disposed for each finished message,
                    // e.g. three finished rows issue three deletes.
                    SQLitePreparedStatement state = getMessagesStorage().getDatabase().executeFast("DELETE FROM download_queue WHERE id = ?");
                    state.bindInteger(1, message.id);
                    state.step();
                    state.dispose();
                }
            }
        });
    }

    /** Ends any selection and forgets the listed queue until it is loaded again. */
    void resetState() {
        // Positions are dropped with the list because after a reload they would point at other
        // rows.
        selected.clear();
        actionBar.hideActionMode();
        messages.clear();
    }

    /** Starts selecting with the pressed row. */
    void onCellLongClick(View view) {
        // Action mode opens before the first toggle, so the long-pressed row becomes the first
        // selected one.
        actionBar.showActionMode();
        selectCell(view);
    }

    /** Selects or unselects the row; with none left selected the selection ends. */
    void selectCell(View view) {
        int position = listView.getChildAdapterPosition(view);
        // remove returns false when the position was not selected, so one call both tests and
        // unselects; tapping the same row twice undoes the first tap.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        // Unselecting the last row closes the action mode, e.g. select row 2, tap row 2 again, the
        // set is empty and the mode hides.
        if (selected.isEmpty()) {
            actionBar.hideActionMode();
        }
        adapter.notifyItemChanged(position);
    }

    /** Rows take their width from the list; nothing to adjust after a layout pass. */
    void updateCellsLayout() {
    }
}
