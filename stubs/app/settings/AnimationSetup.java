// Stand-in for the host messenger's shared-media screen of a chat, under the name its page, scroll, tab and search
// pieces give it: a page per media type under a tab strip (media, files, voice, links, music), paged in batches of 50
// from the storage as the list nears its end. New rows fade in, the bar slides away as the list scrolls, the first page
// fades in once laid out, a tab or a swipe slides to another page, and files, links and music can be searched.
// MediaSectionsFragment is the screen itself.
package app.settings;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.y1_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.adconfig.AppSettings;
import app.adconfig.MediaLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.Components.ClippingImageView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ScrollSlidingTextTabStrip;

public abstract class AnimationSetup extends ActionBarOwner implements NotificationCenter.NotificationCenterDelegate {
    /** The media types by tab, in the strip's order. */
    static final int[] TAB_TYPES = {0, 1, 2, 3, 4};

    /** The loaded media of one type, and by day for the sectioned lists; the second of each pair is the merged chat's. */
    static class SharedMediaData {
        final ArrayList<MessageObject> messages = new ArrayList<>();
        final ArrayList<String> keys = new ArrayList<>();
        final HashMap<String, ArrayList<MessageObject>> messagesByKey = new HashMap<>();
        boolean loading;
        boolean hasMore = true;
        final boolean[] endReached = new boolean[2];
        final int[] maxId = new int[2];
    }

    /** One page: the list of its mediaType. */
    class MediaPage extends BaseTransitionLayout {
        final RecyclerListView listView;
        final y1_2 layoutManager;
        final AudioMessageHolder adapter;
        /** The view a photo grows in when it opens. */
        final ClippingImageView animatingImageView;

        /** The page's adapter for its type: the links in sections, or a row per message. */
        RecyclerView.Adapter pageAdapter() {
            return mediaType == 3 && linksAdapter != null ? linksAdapter : adapter;
        }

        MediaPage(Context context) {
            super(context);
            listView = new RecyclerListView(context);
            listView.setLayoutManager(layoutManager = new y1_2(context));
            animatingImageView = imageView = new ClippingImageView(context);
            listView.setAdapter(adapter = new AudioMessageHolder(AnimationSetup.this, this));
            listView.addOnScrollListener(new ScrollSyncListener(AnimationSetup.this, layoutManager, this));
            // A long press selects a row's message, or unselects it.
            listView.setOnItemLongClickListener((view, position) -> {
                if (mediaType == 0 || listView.getAdapter() != adapter) {
                    return false;
                }
                toggleSelection(sharedMediaData[mediaType].messages.get(position));
                return true;
            });
            addView(listView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    final long dialogId;
    long mergeDialogId;
    final SharedMediaData[] sharedMediaData = new SharedMediaData[6];
    final MediaPage[] mediaPages = new MediaPage[2];
    /** The pages under their tab-switching names; the same array. */
    BaseTransitionLayout[] pages = mediaPages;
    BaseTransitionLayout[] views = mediaPages;
    /** Views that animate once they are laid out: the pages. */
    View[] animatedViews;
    boolean scrolling;
    boolean searching;
    boolean searchWas;
    boolean ignoreSearchCollapse;
    boolean disableActionBarScrolling;
    /** The searches of files, links and music. */
    MusicPlayerFragment documentsSearch;
    MusicPlayerFragment linksSearch;
    MusicPlayerFragment audioSearch;
    ActionBarMenuItem searchItem;
    /** Tabs: the strip (also tabLayout), the slide's direction, whether it goes back, the search item fading with it. */
    ScrollSlidingTextTabStrip tabStrip;
    ScrollSlidingTextTabStrip tabLayout;
    boolean forward;
    boolean reverse;
    /** While pages slide: 1 the search item fades in, 2 it fades out, 0 neither. */
    int transitionType;
    View fadeView;
    boolean firstTab = true;
    AnimatorSet animator;
    boolean animating;
    View headerView;
    h5.a_2 interstitialAd;
    /** The messages selected, of this chat and of a merged one, by id, and how many. */
    final SparseArray<MessageObject>[] selectedMessages = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    int selectedCount;
    /** The action mode's items: forward, delete, go to the message. */
    final View[] actionModeItems = new View[3];
    /** What the photos report to when a chat opened the screen; without one a tap opens the photo. */
    org.telegram.ui.Cells.MediaCellDelegate photoCellDelegate;
    /** The links page's adapter, when the screen has one. */
    RecyclerView.Adapter linksAdapter;

    AnimationSetup(long dialogId) {
        this.dialogId = dialogId;
        for (int a = 0; a < sharedMediaData.length; a++) {
            sharedMediaData[a] = new SharedMediaData();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.mediaDidLoad);
        getNotificationCenter().addObserver(this, NotificationCenter.messagesDeleted);
        for (int type : TAB_TYPES) {
            sharedMediaData[type].loading = true;
            MediaLoader.getInstance(p).loadMedia(dialogId, 50, 0, type, 1, w);
        }
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.mediaDidLoad);
        getNotificationCenter().removeObserver(this, NotificationCenter.messagesDeleted);
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new ActionModeCallback(this));
        int[] ids = {3, 4, 7};
        int[] icons = {R.drawable.msg_arrowright, R.drawable.msg_delete, R.drawable.msg_discussion};
        for (int a = 0; a < ids.length; a++) {
            actionModeItems[a] = actionBar.createMenu().addItem(ids[a], icons[a]);
            actionModeItems[a].setVisibility(View.GONE);
        }
        searchItem = actionBar.createMenu().addItem(0, R.drawable.ic_ab_search).setIsSearchField(true).setActionBarMenuItemSearchListener(new SearchActionListener(this));
        searchItem.setVisibility(View.INVISIBLE);
        fadeView = searchItem;
        headerView = actionBar;
        documentsSearch = new MusicPlayerFragment(this, 1);
        linksSearch = new MusicPlayerFragment(this, 3);
        audioSearch = new MusicPlayerFragment(this, 4);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        tabStrip = tabLayout = new ScrollSlidingTextTabStrip(context);
        String[] titles = {LocaleController.getString("SharedMediaTab2", R.string.SharedMediaTab2), LocaleController.getString("SharedFilesTab2", R.string.SharedFilesTab2),
                LocaleController.getString("SharedVoiceTab2", R.string.SharedVoiceTab2), LocaleController.getString("SharedLinksTab2", R.string.SharedLinksTab2),
                LocaleController.getString("SharedMusicTab2", R.string.SharedMusicTab2)};
        for (int a = 0; a < TAB_TYPES.length; a++) {
            tabStrip.addTextTab(TAB_TYPES[a], titles[a]);
        }
        tabStrip.setDelegate(new TabPageListener(this));
        layout.addView(tabStrip, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout frame = new TabAnimationHost(this, context);
        for (int a = 0; a < mediaPages.length; a++) {
            mediaPages[a] = new MediaPage(context);
            // Taller than the frame by the bar, so no gap opens below while the bar slides away.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.bottomMargin = -ActionBar.getCurrentActionBarHeight();
            frame.addView(mediaPages[a], params);
        }
        layout.addView(frame, new LinearLayout.LayoutParams(-1, 0, 1));
        mediaPages[1].setVisibility(View.GONE);
        animatedViews = mediaPages;
        mediaPages[0].setAlpha(0f);
        mediaPages[0].getViewTreeObserver().addOnPreDrawListener(new PreDrawOnceListener(this, 0));
        if (AppSettings.isAdMobInterstitialFileManager()) {
            h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new ResultListener(this));
        }
        fragmentView = layout;
        return layout;
    }

    /** Opens a photo of the photos page in the viewer. */
    abstract void openPhoto(MessageObject messageObject);

    /** A laid-out page fades in. */
    void onViewPreDraw(int index) {
        animatedViews[index].animate().alpha(1f).setDuration(200).start();
    }

    /** Selects the message, or unselects it; the action mode shows while any is selected. */
    void toggleSelection(MessageObject messageObject) {
        SparseArray<MessageObject> selected = selectedMessages[messageObject.getDialogId() == dialogId ? 0 : 1];
        if (selected.indexOfKey(messageObject.getId()) >= 0) {
            selected.remove(messageObject.getId());
        } else {
            selected.put(messageObject.getId(), messageObject);
        }
        selectedCount = selectedMessages[0].size() + selectedMessages[1].size();
        showActionMode(selectedCount > 0);
    }

    private void showActionMode(boolean show) {
        if (show) {
            actionBar.showActionMode();
            actionBar.setTitle(String.valueOf(selectedCount));
        } else {
            actionBar.hideActionMode();
        }
        for (View item : actionModeItems) {
            item.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        searchItem.setVisibility(show || !hasSearch(mediaPages[0].mediaType) ? View.INVISIBLE : View.VISIBLE);
    }

    /** A photo tapped: selected or unselected while the action mode is on, opened otherwise. */
    void onItemClick(int index, org.telegram.ui.Cells.MediaCell cell, MessageObject messageObject, int slot, int selectedMode) {
        if (actionBar.isActionModeShowed()) {
            toggleSelection(messageObject);
        } else {
            openPhoto(messageObject);
        }
    }

    /** A photo held starts the selection with it. */
    boolean onItemLongClick(MessageObject messageObject, org.telegram.ui.Cells.MediaCell cell, int slot) {
        toggleSelection(messageObject);
        return true;
    }

    /** Leaves the action mode, unselecting all; false when it wasn't on. */
    boolean closeActionMode() {
        if (!actionBar.isActionModeShowed()) {
            return false;
        }
        selectedMessages[0].clear();
        selectedMessages[1].clear();
        selectedCount = 0;
        showActionMode(false);
        return true;
    }

    /** Forwarding has started; the host shows it in the chats it goes to. */
    void onForwardStarted() {
        showActionMode(false);
    }

    /** Whether the media type's page can be searched: files, links and music. */
    static boolean hasSearch(int type) {
        return type == 1 || type == 3 || type == 4;
    }

    /** Readies the incoming page for its type, and whether the search item fades in or out as it slides. */
    void updateLayout(boolean animated) {
        MediaPage incoming = (MediaPage) pages[1];
        incoming.listView.setAdapter(incoming.pageAdapter());
        incoming.pageAdapter().notifyDataSetChanged();
        incoming.setTranslationX(forward ? incoming.getMeasuredWidth() : -incoming.getMeasuredWidth());
        boolean searchIn = hasSearch(incoming.mediaType);
        boolean searchOut = hasSearch(pages[0].mediaType);
        transitionType = searchIn && !searchOut ? 1 : !searchIn && searchOut ? 2 : 0;
        if (transitionType == 1) {
            fadeView.setAlpha(0f);
            fadeView.setVisibility(View.VISIBLE);
        }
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

    void onSearchExpanded() {
    }

    /** The page shows the search's results while text is typed, its own media otherwise. */
    void onSearchStateChanged(boolean animated) {
        MediaPage page = mediaPages[0];
        MusicPlayerFragment search = page.mediaType == 1 ? documentsSearch : page.mediaType == 3 ? linksSearch : page.mediaType == 4 ? audioSearch : null;
        page.listView.setAdapter(searching && searchWas && search != null ? search : page.pageAdapter());
    }

    /** A page of media joins its type's list and its day; rows added below earlier ones fade in. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.messagesDeleted && (Long) args[1] == dialogId) {
            ArrayList<Integer> ids = (ArrayList<Integer>) args[0];
            for (SharedMediaData data : sharedMediaData) {
                data.messages.removeIf(messageObject -> ids.contains(messageObject.getId()));
                for (ArrayList<MessageObject> section : data.messagesByKey.values()) {
                    section.removeIf(messageObject -> ids.contains(messageObject.getId()));
                }
            }
            for (MediaPage page : mediaPages) {
                page.pageAdapter().notifyDataSetChanged();
            }
            showActionMode(false);
            return;
        }
        if (id != NotificationCenter.mediaDidLoad || (Integer) args[3] != w) {
            return;
        }
        ArrayList<MessageObject> messages = (ArrayList<MessageObject>) args[2];
        SharedMediaData data = sharedMediaData[(Integer) args[4]];
        int[] oldRows = new int[mediaPages.length];
        for (int a = 0; a < mediaPages.length; a++) {
            oldRows[a] = mediaPages[a] != null ? mediaPages[a].pageAdapter().getItemCount() : 0;
        }
        data.messages.addAll(messages);
        for (MessageObject messageObject : messages) {
            String key = LocaleController.formatSectionDate(messageObject.messageOwner.date);
            if (!data.messagesByKey.containsKey(key)) {
                data.keys.add(key);
                data.messagesByKey.put(key, new ArrayList<>());
            }
            data.messagesByKey.get(key).add(messageObject);
        }
        data.loading = false;
        data.endReached[0] = (Boolean) args[5];
        // Without a merged chat, the end of this one's media is the end of all.
        data.endReached[1] = data.endReached[0] && mergeDialogId == 0;
        data.hasMore = !(data.endReached[0] && data.endReached[1]);
        if (!messages.isEmpty()) {
            data.maxId[0] = messages.get(messages.size() - 1).getId();
        }
        for (int a = 0; a < mediaPages.length; a++) {
            MediaPage page = mediaPages[a];
            if (page != null && sharedMediaData[page.mediaType] == data) {
                page.pageAdapter().notifyDataSetChanged();
                if (oldRows[a] > 0 && page.getVisibility() == View.VISIBLE) {
                    page.listView.getViewTreeObserver().addOnPreDrawListener(new FadeInOnPreDraw(this, page.listView, oldRows[a], null));
                }
            }
        }
    }
}
