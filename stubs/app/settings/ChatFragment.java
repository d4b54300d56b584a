// Stand-in for the host messenger's chat screen under the name its message popup, scroll and ad pieces give it: a long
// press on a message opens its options popup (copy, reactions), which a back key, a touch outside or a choice closes;
// a jump to a message scrolls there unless the user drags first; with the chat interstitial on, an ad is asked for.
// The frame holds the action bar over the list, which draws each incoming message's avatar at the bottom of its group.
// app.settings.ChatActivity is this screen.
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SizeNotifierFrameLayout;
import org.telegram.ui.Components.dr1;
import org.telegram.ui.Components.pb0;

import app.adconfig.AppSettings;

public abstract class ChatFragment extends org.telegram.ui.ChatActivity {
    ActionBarPopupWindow popupWindow;
    pb0 popupLayout;
    LinearLayoutManager layoutManager;
    /** The row a jump is scrolling to; Integer.MAX_VALUE when none. */
    int pendingScrollPosition = Integer.MAX_VALUE;
    h5.a_2 loadedImage;
    /** The message list, as the avatar-drawing list. */
    RecyclerListView listView;
    /** Views the host places in the frame: the empty-chat view and its mention and alert panels; none here. */
    View W;
    View S;
    View p0;

    /** Bubbles made ahead for the list to take; none are. */
    final java.util.ArrayList<org.telegram.ui.Cells.ChatMessageCell> chatMessageCellsCache = new java.util.ArrayList<>();
    /** Shown while the first messages load, and when there are none. */
    View progressView;
    View emptyView;
    /** Whether the oldest messages, and the newest, are all loaded, of this chat and a merged one. */
    final boolean[] endReached = new boolean[2];
    final boolean[] forwardEndReached = new boolean[2];

    ChatFragment(long dialogId) {
        super(dialogId);
    }

    /** The account the chat belongs to. */
    int c1() {
        return currentAccount;
    }

    /** The frame holds the action bar too, with the list under it. */
    @Override
    public SizeNotifierFrameLayout createContentView(Context context) {
        return new SlidingPanelLayout(this, context);
    }

    @Override
    public RecyclerListView createListView(Context context) {
        return listView = new StickyAvatarList(this, context);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        contentView.addView(actionBar, new FrameLayout.LayoutParams(-1, -2));
        layoutManager = (LinearLayoutManager) chatListView.getLayoutManager();
        chatListView.addOnScrollListener(new ListScrollListener(this));
        if (AppSettings.isAdMobInterstitialDialog()) {
            h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new ImageLoadCallback(this));
        }
        return fragmentView;
    }

    /** The panel the input sits on: a shadow over a white fill. */
    FrameLayout newBottomPanel(Context context) {
        FrameLayout panel = new DividerFrameLayout(this, context);
        panel.setWillNotDraw(false);
        return panel;
    }

    void showMessagePopup(View cell, MessageObject messageObject) {
        Context context = cell.getContext();
        popupLayout = new BackAwareLayout(this, context);
        TextView copy = new TextView(context);
        copy.setText(org.telegram.messenger.LocaleController.getString("Copy", org.telegram.messenger.R.string.Copy));
        copy.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageObject.messageText));
            dismissPopup();
        });
        popupLayout.addView(copy);
        dr1 reactions = new dr1(context);
        reactions.setDelegate(new MediaPlaybackDelegate(this, messageObject, reactions));
        popupLayout.addView(reactions);
        popupLayout.setOnTouchListener(new PopupDismissListener(this, new Rect()));
        popupWindow = newPopupWindow(popupLayout, messageObject);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(cell);
    }

    /** A reaction tapped in the message's menu is set on it, or taken off when it was the one set. */
    void handleMessageInteraction(MessageObject messageObject, dr1 reactionsLayout, View view, float x, float y, ie.x0_2.a_2 reaction, boolean fromDoubleTap, boolean bigEmoji, boolean addToRecent) {
        messageObject.messageOwner.reaction = reaction.emoticon.equals(messageObject.messageOwner.reaction) ? null : reaction.emoticon;
        chatListView.getAdapter().notifyItemChanged(rowOf(messageObject));
        dismissPopup();
    }

    /** The list's row of the message. */
    int rowOf(MessageObject messageObject) {
        return chatAdapter.messagesStartRow + messages.indexOf(messageObject);
    }

    /** The window the message's options show in. */
    abstract ActionBarPopupWindow newPopupWindow(View content, MessageObject messageObject);

    /** Scrolls to the message's row and highlights it once it is there. */
    @Override
    public void scrollToMessageId(int id, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int forcePinnedMessageId) {
        super.scrollToMessageId(id, fromMessageId, select, loadIndex, forceScroll, forcePinnedMessageId);
        MessageObject messageObject = messagesDict[0].get(id);
        int position = messageObject != null ? rowOf(messageObject) : -1;
        if (position >= 0) {
            pendingScrollPosition = position;
            chatListView.smoothScrollToPosition(position);
        }
    }

    /** A drag stopped the jump: nothing stays highlighted. */
    void onPendingScrollCancelled() {
        highlightMessageId = 0;
    }

    /** The jump's row came into view: the jump is done. */
    void updateVisibleRows(boolean animated) {
        if (pendingScrollPosition != Integer.MAX_VALUE && layoutManager.findFirstVisibleItemPosition() <= pendingScrollPosition && pendingScrollPosition <= layoutManager.findLastVisibleItemPosition()) {
            pendingScrollPosition = Integer.MAX_VALUE;
        }
    }

    void onListScrolled() {
    }

    /** After a layout, the rows on screen are looked at again. */
    void s7() {
        onListScrolled();
    }

    void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    void closePopup() {
        dismissPopup();
    }
}
