// Stand-in for the host messenger's shared-media screen of a chat, under the name its page, scroll and animation pieces
// give it: a page per media type (photos and videos first), paged in batches of 50 from the storage as the list nears
// its end. New rows fade in, the bar slides away as the list scrolls, and the first page fades in once laid out.
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adconfig.MediaLoader;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;

public class AnimationSetup extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /** The loaded media of one type; the second of each pair is the merged chat's. */
    static class SharedMediaData {
        final ArrayList<MessageObject> messages = new ArrayList<>();
        boolean loading;
        final boolean[] endReached = new boolean[2];
        final int[] maxId = new int[2];
    }

    /** One page: the list of the media type in pendingSize. */
    class MediaPage extends BaseTransitionLayout {
        final RecyclerListView listView;
        final LinearLayoutManager layoutManager;

        MediaPage(Context context) {
            super(context);
            listView = new RecyclerListView(context);
            listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
            listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    row.setTextColor(0xff222222);
                    row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
                    return new RecyclerListView.Holder(row);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(sharedMediaData[pendingSize].messages.get(position).messageText);
                }

                @Override
                public int getItemCount() {
                    return sharedMediaData[pendingSize].messages.size();
                }
            });
            listView.addOnScrollListener(new ScrollSyncListener(AnimationSetup.this, layoutManager, this));
            addView(listView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    final long dialogId;
    long mergeDialogId;
    final SharedMediaData[] sharedMediaData = new SharedMediaData[6];
    final MediaPage[] mediaPages = new MediaPage[2];
    /** Views that animate once they are laid out: the pages. */
    View[] animatedViews;
    boolean scrolling;
    boolean searching;
    boolean searchWas;
    boolean disableActionBarScrolling;

    public AnimationSetup(long dialogId) {
        this.dialogId = dialogId;
        for (int a = 0; a < sharedMediaData.length; a++) {
            sharedMediaData[a] = new SharedMediaData();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.mediaDidLoad);
        sharedMediaData[0].loading = true;
        MediaLoader.getInstance(p).loadMedia(dialogId, 50, 0, 0, 1, w);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.mediaDidLoad);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        FrameLayout frame = new FrameLayout(context);
        for (int a = 0; a < mediaPages.length; a++) {
            mediaPages[a] = new MediaPage(context);
            // Taller than the frame by the bar, so no gap opens below while the bar slides away.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.bottomMargin = -ActionBar.getCurrentActionBarHeight();
            frame.addView(mediaPages[a], params);
        }
        mediaPages[1].setVisibility(View.GONE);
        animatedViews = mediaPages;
        mediaPages[0].setAlpha(0f);
        mediaPages[0].getViewTreeObserver().addOnPreDrawListener(new PreDrawOnceListener(this, 0));
        fragmentView = frame;
        return frame;
    }

    /** A laid-out page fades in. */
    void onViewPreDraw(int index) {
        animatedViews[index].animate().alpha(1f).setDuration(200).start();
    }

    /** Slides the bar, and the pages with it, by y (0 down to minus the bar's height). */
    void setScrollY(float y) {
        actionBar.setTranslationY(y);
        for (MediaPage page : mediaPages) {
            page.setTranslationY(y);
        }
    }

    void onListScrolled(RecyclerView recyclerView, boolean fromCache) {
    }

    /** A page of media joins its type's list; rows added below earlier ones fade in. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id != NotificationCenter.mediaDidLoad || (Integer) args[3] != w) {
            return;
        }
        ArrayList<MessageObject> messages = (ArrayList<MessageObject>) args[2];
        SharedMediaData data = sharedMediaData[(Integer) args[4]];
        int oldCount = data.messages.size();
        data.messages.addAll(messages);
        data.loading = false;
        data.endReached[0] = (Boolean) args[5];
        if (!messages.isEmpty()) {
            data.maxId[0] = messages.get(messages.size() - 1).getId();
        }
        for (MediaPage page : mediaPages) {
            if (page != null && sharedMediaData[page.pendingSize] == data) {
                page.listView.getAdapter().notifyDataSetChanged();
                if (oldCount > 0) {
                    page.listView.getViewTreeObserver().addOnPreDrawListener(new FadeInOnPreDraw(this, page.listView, oldCount, null));
                }
            }
        }
    }
}
