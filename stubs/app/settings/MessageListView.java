// Stand-in for the host messenger's featured sticker sets screen under the name its list pieces give it: the sets in
// pages, loaded as the list nears its end, each with a button that adds or removes it and opening its sheet on a tap; a
// search field over the list that finds sets by title; the recent GIFs below, sent to the chat it was opened from.
package app.settings;

import android.animation.Animator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.e5_2;
import org.telegram.tgnet.x2_2;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.GifPickerView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.StickersAlert;
import org.telegram.ui.Components.si2;

public class MessageListView extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    static final int PAGE_SIZE = 20;

    /** A list of sticker sets: the featured ones a page at a time, or those a search found. */
    class SetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Object> items = new ArrayList<>();
        /** Sets shown as a grid of single cells end here; none are. */
        int gridEnd;
        int spanCount = SPAN_COUNT;
        boolean loading;
        boolean endReached;
        int page;

        /** Asks for the next page of featured sets. */
        void loadMore() {
            loading = true;
            TLRPC.TL_messages_getFeaturedStickers request = new TLRPC.TL_messages_getFeaturedStickers();
            request.offset = items.size();
            request.limit = PAGE_SIZE;
            ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                TLRPC.TL_messages_featuredStickers featured = (TLRPC.TL_messages_featuredStickers) response;
                int start = items.size();
                for (TLRPC.TL_messages_stickerSet set : featured.sets) {
                    items.add(covered(set));
                }
                page++;
                endReached = items.size() >= featured.count;
                loading = false;
                notifyItemRangeInserted(start, featured.sets.size());
            }));
        }

        /** Finds the known sets whose title holds the text; the list shows them while the text isn't empty. */
        void h0(String text) {
            items.clear();
            for (TLRPC.TL_messages_stickerSet set : ConnectionsManager.getInstance(currentAccount).stickerSets.values()) {
                if (set.set.title.toLowerCase().contains(text.toLowerCase())) {
                    items.add(covered(set));
                }
            }
            notifyDataSetChanged();
            listView.setAdapter(text.isEmpty() ? adapter : this);
        }

        int getSpanSize(int position) {
            return spanCount;
        }

        void updateSet(x2_2 set) {
            for (int a = 0; a < items.size(); a++) {
                if (((e5_2) items.get(a)).a.i == set.a) {
                    notifyItemChanged(a);
                }
            }
        }

        void updateItem(e5_2 set, Object payload) {
            notifyItemChanged(items.indexOf(set), payload);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(0xff222222);
            row.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
            TextView button = new TextView(parent.getContext());
            button.setTextColor(0xff3a8cd0);
            row.addView(button);
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerListView.Holder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            e5_2 set = (e5_2) items.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(set.a.k);
            boolean installed = q1().isStickerPackInstalled(set.a.i);
            TextView button = (TextView) row.getChildAt(1);
            button.setText(installed ? "Remove" : "Add");
            button.setOnClickListener(v -> {
                if (installed) {
                    setActionDelegate.i(set);
                } else {
                    setActionDelegate.h(set, true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Hands touches on the list to the sticker preview, which the host opens on a long press; none opens here. */
    static class PreviewTouchHandler {
        boolean interceptTouch(RecyclerListView listView, MotionEvent event) {
            return false;
        }
    }

    static final int SPAN_COUNT = 5;

    /** The chat the screen was opened from, which GIFs are sent to. */
    final ChatActivity mediaSender;
    /** A listener of the embedding screen, told of the list's scrolls; none here. */
    RecyclerView.OnScrollListener externalScrollListener;
    InterceptingRecyclerView listView;
    RecyclerListView recyclerView;
    ChatLayoutManager2 layoutManager;
    /** The featured sets (also listAdapter), and the search's results (also gridAdapter and the field's inputHandler). */
    SetsAdapter adapter;
    SetsAdapter listAdapter;
    SetsAdapter searchAdapter;
    SetsAdapter gridAdapter;
    SetsAdapter inputHandler;
    boolean loadMoreEnabled = true;
    final PreviewTouchHandler touchHandler = new PreviewTouchHandler();
    /** Set while the list must take no touches, as during the host's panel animations; none runs here. */
    Object touchBlocker;
    Animator animator;
    /** The list's top under the search field; the first row is kept from dropping below the field. */
    int topOffset;
    boolean snapping = true;
    boolean skipSnap;
    final si2 setActionDelegate = new StickerSetActionListener(this);
    GifPickerView gifPickerView;

    public MessageListView(ChatActivity chat) {
        mediaSender = chat;
    }

    static e5_2 covered(TLRPC.TL_messages_stickerSet set) {
        e5_2 covered = new e5_2();
        covered.a.i = set.set.id;
        covered.a.k = set.set.title;
        return covered;
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.stickersDidLoad);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.stickersDidLoad);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xffffffff);
        recyclerView = listView = new InterceptingRecyclerView(this, context);
        listView.setPadding(0, AndroidUtilities.dp(58), 0, 0);
        listView.setClipToPadding(false);
        listView.setLayoutManager(layoutManager = new ChatLayoutManager2(this, context, SPAN_COUNT, AndroidUtilities.dp(58), listView));
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        listView.setAdapter(adapter = listAdapter = new SetsAdapter());
        searchAdapter = gridAdapter = inputHandler = new SetsAdapter();
        listView.addOnScrollListener(new PagingScrollListener(this));
        listView.setOnItemClickListener((view, position) -> {
            x2_2 set = new x2_2(((e5_2) ((SetsAdapter) listView.getAdapter()).items.get(position)).a.i);
            StickersAlert alert = new StickersAlert(context, this, set, null, null);
            alert.i2(new ChatSelectionCallback(this, set));
            showDialog(alert);
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        frame.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(new TextInputDialog(this, context, true, null), new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(58)));
        layout.addView(frame, new LinearLayout.LayoutParams(-1, 0, 1));
        gifPickerView = new GifPickerView(context);
        gifPickerView.setDelegate(new MediaSendDelegate(this));
        gifPickerView.setGifs(q1().recentGifs);
        layout.addView(gifPickerView);
        adapter.loadMore();
        fragmentView = layout;
        return layout;
    }

    /** The installed sets changed: the buttons show it. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        listView.getAdapter().notifyDataSetChanged();
    }
}
