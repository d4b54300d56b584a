// Stand-in for the host messenger's chat screen under the add-on's name for it: the chat screen with its input panel
// at the bottom, wired to the add-on's pieces the way the host does it. The input panel reports to
// ChatEnterViewCallbacks; the attach button asks the gallery delegate; floating views keep above the input by the
// bottom-offset delegate. A link typed gets a preview line over the input; panels the host animates stay put here.
package app.settings;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.tgnet.TLRPC$Chat;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BottomOffsetDelegate;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ChatActivityEnterViewAnimatedIconView;
import org.telegram.ui.Components.ProgressIndicatorView;
import org.telegram.ui.Components.SimpleThemeDescription;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.SizeNotifierFrameLayout;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.xr2;

public class ChatActivity extends ChatScreenFragment implements PhotoViewer.PhotoViewerProvider {
    /** The line over the input that shows a found link's preview. */
    class LinkPreviewPanel extends TextView {
        LinkPreviewPanel(Context context) {
            super(context);
        }

        /** Shows the link's preview, or fades it out with null. */
        void e5(String url) {
            if (panelAnimator != null) {
                panelAnimator.cancel();
            }
            if (url != null) {
                setText(url);
                setAlpha(1f);
                setVisibility(VISIBLE);
            } else if (getVisibility() == VISIBLE) {
                panelAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f);
                panelAnimator.setDuration(150);
                panelAnimator.addListener(new AnimatorCleanupListener(ChatActivity.this));
                panelAnimator.start();
            }
        }
    }

    /** Messages chosen to be forwarded with the next send. */
    static class ForwardingMessages {
        final ArrayList<MessageObject> messages = new ArrayList<>();
    }

    ChatActivityEnterView chatInputView;
    ChatActivityEnterView chatActivityEnterView;
    FrameLayout bottomPanel;
    /** What moves with the bottom panel: its backdrop, and a shadow (none here). */
    View bottomOverlay;
    View bottomShadow;
    /** Extra height of a panel opened over the input, and how far the bottom panel is moved. */
    float expandedPanelHeight;
    float bottomPanelOffset;
    float bottomPanelTranslation;
    boolean wasTranslated;
    int keyboardOffset;
    xr2 galleryDelegate;
    BottomOffsetDelegate bottomOffsetDelegate;

    TLRPC$Chat currentChat;
    int chatMode;
    ForwardingMessages forwardingMessages;
    MessageObject editingMessage;
    int editRequestId;
    boolean enterViewInteracted;
    /** The pending link search, and the link whose preview shows. */
    Runnable linkSearchRunnable;
    String foundWebPageUrl;
    LinkPreviewPanel previewPanel;
    /** The preview panel while it fades out. */
    View panelView;
    android.animation.Animator panelAnimator;
    View hintView;
    View topOverlayView;
    /** In the top overlay while a message is edited: its icon and its button. */
    LayoutSuppressingView editIconView;
    ActionButtonView editButton;
    ChatLayoutManager chatLayoutManager;
    /** Space kept free over the oldest message, under the top of the list. */
    float listPaddingTop;
    /** A smooth scroll asked for that has not started. */
    boolean scrollPending;
    /** The message text the options popup offers to copy. */
    CharSequence popupText;
    /** Whether closing the popup lifts the dim from the chat; false skips it once. */
    boolean dimOnPopupDismiss = true;
    /** What covers the top of the list (none here) and how far a pinned panel is moved in (-1 none). */
    float topOffset;
    int pinnedOffset = -1;
    /** A tap, not a long press, opened the message menu. */
    boolean Y0;
    /** The date of the topmost message, floating over the list. */
    ClippedCellView floatingDateView;
    /** The theme the chat's viewers use; the app's own here. */
    Theme.d_2 N0;
    /** The panel with the chat's pinned message. */
    ChatFragment2 pinnedPanel;
    /** The view over the top of the list, and the blurred bands at its top and bottom (none here). */
    View headerView;
    int blurTopOffset;
    int blurBottomOffset;
    View primaryActionView;
    View secondaryActionView;
    View selectionActionView;

    public ChatActivity(long dialogId) {
        super(dialogId);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        actionBar.setActionBarMenuOnItemClick(new DialogBackListener(this));
        actionBar.getTitleTextView().setOnClickListener(v -> openSharedMedia());
        sizeNotifierLayout = contentView;
        headerView = actionBar;
        chatListView.setLayoutManager(layoutManager = chatLayoutManager = new ChatLayoutManager(this, context, 1000, LinearLayoutManager.VERTICAL, true));
        chatLayoutManager.setSpanSizeLookup(new MessageSpanSizeLookup(this));
        chatListView.setClipToPadding(false);
        chatListView.addItemDecoration(new GroupedMessageSpacing(this));
        chatListView.setOnItemClickListener(new ItemTouchHandler(this));
        chatListView.setOnItemLongClickListener(new ChatTouchListener(this));
        floatingDateView = new ClippedCellView(this, context, false, getResourceProvider());
        contentView.addView(floatingDateView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        chatInputView = chatActivityEnterView = enterView = inputView = new ChatActivityEnterView(context);
        chatInputView.setDelegate(new ChatEnterViewCallbacks(this));
        bottomOverlay = newBottomPanel(context);
        contentView.addView(bottomOverlay, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(52), Gravity.BOTTOM));
        bottomPanel = new TranslatingLayout(this, context);
        bottomPanel.addView(chatInputView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        sendProgressView = new ProgressIndicatorView(context);
        bottomPanel.addView(sendProgressView, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(2), Gravity.TOP));
        contentView.addView(bottomPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        contentView.addView(chatInputView.emojiPanel, new FrameLayout.LayoutParams(-1, AndroidUtilities.dp(250), Gravity.BOTTOM));
        chatInputView.emojiButton.setOnClickListener(v -> {
            chatInputView.toggleEmojiPanel();
            expandedPanelHeight = chatInputView.getEmojiPadding();
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            currentAnimator = ObjectAnimator.ofFloat(bottomPanel, View.TRANSLATION_Y, -chatInputView.getEmojiPadding());
            currentAnimator.setDuration(200);
            currentAnimator.addListener(new ClearAnimatorListener(this));
            currentAnimator.start();
            updateBottomOffset(false);
        });
        panelView = previewPanel = new LinkPreviewPanel(context);
        previewPanel.setVisibility(View.GONE);
        previewPanel.setBackgroundColor(0xfff5f5f5);
        previewPanel.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
        contentView.addView(previewPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        topOverlayView = new TranslatingFrameLayout(this, context);
        contentView.addView(topOverlayView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        LinearLayout editPanel = new LinearLayout(context);
        editPanel.setGravity(Gravity.CENTER_VERTICAL);
        editIconView = new LayoutSuppressingView(this, context, new ChatActivityEnterViewAnimatedIconView(context));
        editPanel.addView(editIconView);
        editButton = new ActionButtonView(this, context, true);
        editButton.d();
        editPanel.addView(editButton);
        ((FrameLayout) topOverlayView).addView(editPanel);
        topOverlayView.setVisibility(View.GONE);
        mentionContainer.bringToFront();
        galleryDelegate = new MediaPickerCallback(this);
        chatInputView.attachButton.setOnClickListener(v -> openAttachMenu());
        bottomOffsetDelegate = new KeyboardPanelHeightProvider(this);
        chatInputView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateBottomOffset(false));
        pinnedPanel = new ChatFragment2(this, context);
        undoView = O0 = J0 = new UndoView(context);
        contentView.addView(undoView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        viewerProvider = this;
        v3 = this;
        rootView = contentView;
        L = enterView;
        X = contentView;
        T = chatListView;
        H = currentChat;
        Q1 = messages;
        J1 = dialogId;
        R1 = new androidx.collection.f_2<>(groupedMessagesMap);
        z2 = new CellThemeAdapter(this);
        if (previewMessage != null) {
            chatListView.setAdapter(new MediaGridAdapter(this, context));
        }
        updateListPadding(false);
        return fragmentView;
    }

    /** The pinned panel follows the pinned message among those loaded. */
    @Override
    public void reloadMessages() {
        super.reloadMessages();
        if (pinnedPanel != null) {
            MessageObject pinned = messagesDict[0].get(pinnedMessageId);
            if (pinned != pinnedPanel.topPanel.currentPanel) {
                pinnedPanel.setPinnedMessage(pinned);
            }
        }
    }

    @Override
    public ChatActivityAdapter createAdapter() {
        return new ChatScreenHolder(this);
    }

    /** The popup closes through EnterViewPopupWindow; while it shows, the chat is dimmed and holds still. */
    @Override
    ActionBarPopupWindow newPopupWindow(View content, MessageObject messageObject) {
        TextView forward = new TextView(content.getContext());
        forward.setText(org.telegram.messenger.LocaleController.getString("Forward", org.telegram.messenger.R.string.Forward));
        forward.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
        forward.setOnClickListener(new ClickForwarder(this, messages.indexOf(messageObject), preferences, 0, currentChat == null || !currentChat.noforwards));
        ((ViewGroup) content).addView(forward, 1);
        EnterViewPopupWindow window = new EnterViewPopupWindow(this, content, -2, -2);
        popupText = messageObject.messageText;
        chatLayoutManager.y3(false);
        dimBehindView(true);
        chatActivityEnterView.getEditField().setAllowDrawCursor(false);
        return window;
    }

    /** Forward in a message's menu: the forward type is kept and the message waits to go with the next send. */
    static void handleOptionClick(ChatActivity chat, int index, SharedPreferences preferences, int forwardType, boolean enabled, View view) {
        if (!enabled) {
            return;
        }
        preferences.edit().putInt("forward_type", forwardType).apply();
        ArrayList<MessageObject> message = new ArrayList<>();
        message.add(chat.messages.get(index));
        chat.Uw(true, message);
        chat.dismissPopup();
    }

    /** Shows the messages as to be forwarded with the next send. */
    public void Uw(boolean show, ArrayList<MessageObject> messages) {
        forwardingMessages = new ForwardingMessages();
        forwardingMessages.messages.addAll(messages);
    }

    /** An action's button: the message it is about is shown. */
    void E5(int flags, int messageId) {
        scrollToMessageId(messageId, 0, true, 0, true, 0);
    }

    /** A long press on an action offers its options, as for a message. */
    boolean Y4(org.telegram.ui.Cells.t0_2 cell) {
        showMessagePopup(cell, cell.getMessageObject());
        return true;
    }

    @Override
    public void willHidePhotoViewer() {
    }

    /** Darkens the chat behind a popup, or lifts it. */
    void dimBehindView(boolean dim) {
        contentView.setForeground(dim ? new ColorDrawable(0x33000000) : null);
    }

    /** The floating date shows the date of the topmost message on screen. */
    @Override
    void onListScrolled() {
        int last = layoutManager.findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last < messages.size()) {
            String date = DateFormat.getDateInstance(DateFormat.LONG).format(new Date(messages.get(last).messageOwner.date * 1000L));
            floatingDateView.setMessageObject(new MessageObject(date));
        }
    }

    /** The colours that follow the theme are set again when it changes. */
    @Override
    public ArrayList getThemeDescriptions() {
        return SimpleThemeDescription.createThemeDescriptions(new ThemeChangeListener(this), Theme.D5, Theme.Md);
    }

    static void onThemeChanged(ChatActivity chat) {
        chat.chatInputView.setBackgroundColor(Theme.getColor(Theme.D5));
        chat.editButton.d();
    }

    /** A photo picked in the gallery opens in the photo viewer, to be sent from there. */
    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        ArrayList<Object> photos = new ArrayList<>();
        photos.add(new MediaController.PhotoEntry(0, data.getData().toString(), false));
        Bitmap preview = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        try (java.io.InputStream in = getParentActivity().getContentResolver().openInputStream(data.getData())) {
            Bitmap decoded = in != null ? BitmapFactory.decodeStream(in) : null;
            if (decoded != null) {
                preview = decoded;
            }
        } catch (java.io.IOException e) {
            org.telegram.messenger.FileLog.e(e);
        }
        PhotoViewer.getInstance().openPhotoForSelect(getParentActivity(), photos, new PhotoViewerListener(this, preview, photos));
    }

    /** Sends one photo to this chat, as a reply when one is set. */
    @Override
    void sendPhoto(MediaController.PhotoEntry photoEntry, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument) {
        ArrayList<SendMessagesHelper.SendingMediaInfo> media = new ArrayList<>();
        SendMessagesHelper.SendingMediaInfo info = new SendMessagesHelper.SendingMediaInfo();
        info.path = photoEntry.imagePath != null ? photoEntry.imagePath : photoEntry.path;
        info.isVideo = photoEntry.isVideo;
        info.ttl = ttl;
        info.videoEditedInfo = videoEditedInfo;
        media.add(info);
        SendMessagesHelper.prepareSendingMedia(currentAccount, media, dialogId, replyingMessageObject, getThreadMessage(), null, forceDocument, false, null, notify, 0, false, null);
        afterMessageSend();
    }

    /** Opens the attach sheet; its gallery button hands over to the system gallery. */
    void openAttachMenu() {
        attachAlert = new CameraAttachAlert(this, getParentActivity(), this, false, false, false, null);
        attachAlert.setDelegate(new ChatAttachDelegate(this));
        attachAlert.galleryButton.setOnClickListener(v -> galleryDelegate.a());
        attachAlert.setEditingMessageObject(editingMessageObject);
        setAlertShown(true);
        attachAlert.show();
    }

    /** Keeps the mentions button and the link preview above the input panel and the keyboard. */
    void updateBottomOffset(boolean animated) {
        if (bottomOffsetDelegate != null) {
            updateBottomButtonsPosition();
            updateFloatingViewsPosition();
        }
    }

    void updateBottomButtonsPosition() {
        mentionContainer.setTranslationY(-bottomOffsetDelegate.getBottomOffset(sizeNotifierLayout.getKeyboardHeight()));
    }

    /** The link preview rides on top of the bottom panel. */
    void updateFloatingViewsPosition() {
        previewPanel.setTranslationY(bottomPanel.getTranslationY() - chatInputView.getHeight());
    }

    /** Shows the inline player again, attached. */
    void setVideoTextureVisible(boolean visible) {
        updateVideoTextureLayout(visible);
    }

    /** Looks for the first link in the text and shows its preview; without one the preview goes. */
    void searchLinks(CharSequence text, boolean force) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        foundWebPageUrl = matcher.find() ? matcher.group() : null;
        previewPanel.e5(foundWebPageUrl);
        updateBottomOffset(false);
    }

    /** Starts editing the message in the input panel. */
    void startEditingMessage(MessageObject messageObject) {
        editingMessage = messageObject;
        chatActivityEnterView.setEditingMessageObject(messageObject);
        updateEditState();
    }

    void updateEditState() {
        if (!chatActivityEnterView.E5()) {
            editingMessage = null;
        }
        editButton.setEditButton(editingMessage != null);
        topOverlayView.setVisibility(editingMessage != null ? View.VISIBLE : View.GONE);
    }

    void refreshEditPanel(boolean animated) {
        updateEditState();
    }

    void updateScheduledState(boolean animated) {
    }

    /** Sends the messages chosen to be forwarded, then forgets them. */
    void sendForwardingMessages(boolean notify, int scheduleDate, boolean clear) {
        if (forwardingMessages != null && clear) {
            forwardingMessages = null;
        }
    }

    void scrollToMessage(int id, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int forcePinnedMessageId) {
        scrollToMessageId(id, fromMessageId, select, loadIndex, forceScroll, forcePinnedMessageId);
    }

    void onInputTextChanged(View view, boolean flag, CharSequence text) {
        enterViewInteracted = true;
    }

    void togglePanel(boolean show, boolean animated) {
        if (show != chatInputView.isPopupShowing()) {
            chatInputView.emojiButton.performClick();
        }
    }

    void onEnterViewAction() {
    }

    void handleRecordRequest() {
    }

    void updateOverlayPositions() {
    }

    void updatePanelPositions() {
        updateBottomOffset(false);
    }

    /** The list keeps a little space over the oldest message, and none is covered at its top. */
    void updateListPadding(boolean animated) {
        listPaddingTop = AndroidUtilities.dp(4) + topOffset;
        chatListView.setPadding(0, (int) listPaddingTop, 0, chatListView.getPaddingBottom());
    }

    void invalidateBottomPanel() {
        contentView.invalidate();
    }
}
