// Stand-in for the host messenger's chat screen: the message list of one chat with its unread-mentions button, the
// inline video player, the open transition and back, wired to the add-on's pieces the way the host does it. Messages
// are the ones in messagesDict, newest at the bottom; a tap on the playing message hands its video to the full-screen
// viewer.
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.ChatActionCell;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.AspectRatioFrameLayout;
import org.telegram.ui.Components.InstantCameraView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

public class ChatActivity extends ActionBarFragment {
    public long dialogId;
    public boolean isThreadChat;
    public int threadMessageId;
    /** The loaded messages by id; index 1 holds a merged chat's. */
    public final SparseArray<MessageObject>[] messagesDict = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    public int newMentionsCount;
    public boolean hasAllMentionsLocal = true;
    public boolean wasManualScroll;
    /** The message the list was last scrolled to and highlights. */
    public int highlightMessageId;
    /** The chat's pinned message; 0 when none. */
    public int pinnedMessageId;

    public boolean openAnimationEnded;
    public boolean transitionEnded;
    public boolean transitionPending;
    public Animator runningAnimation;

    public SizeNotifierFrameLayout contentView;
    public FrameLayout mentionContainer;
    public RecyclerListView chatListView;
    public final ArrayList<MessageObject> messages = new ArrayList<>();
    public InstantCameraView instantCameraView;
    public FrameLayout videoPlayerContainer;
    public AspectRatioFrameLayout aspectRatioFrameLayout;
    public TextureView videoTextureView;
    public final TextureVideoViewer videoViewer = new TextureVideoViewer();
    public TextView mentionsCountView;

    public ChatActivity(long dialogId) {
        this.dialogId = dialogId;
    }

    /** The message rows of the list, from the newest at the bottom up. */
    public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int messagesStartRow;
        public int messagesEndRow;

        public void refresh(boolean animated) {
            messagesEndRow = messagesStartRow + messages.size();
            notifyDataSetChanged();
        }

        public int i() {
            return getItemCount();
        }

        /** Service messages (an action) show as action cells, the others as bubbles. */
        @Override
        public int getItemViewType(int position) {
            return messages.get(position - messagesStartRow).messageOwner.e != null ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(viewType == 1 ? new ChatActionCell(parent.getContext(), false, null) : new ChatMessageCell(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int index = position - messagesStartRow;
            MessageObject messageObject = messages.get(index);
            if (holder.itemView instanceof ChatActionCell) {
                ((ChatActionCell) holder.itemView).setMessageObject(messageObject);
                return;
            }
            ((ChatMessageCell) holder.itemView).setMessageObject(messageObject, getGroup(messageObject), index > 0 && sameSide(messages.get(index - 1), messageObject), index + 1 < messages.size() && sameSide(messages.get(index + 1), messageObject));
        }

        @Override
        public int getItemCount() {
            return messagesEndRow;
        }
    }

    public ChatActivityAdapter chatAdapter;
    /** The albums among the loaded messages, by their group id. */
    public final LongSparseArray<MessageObject.GroupedMessages> groupedMessagesMap = new LongSparseArray<>();

    /** The messages of messagesDict, newest first, in the list, and their albums laid out. */
    public void reloadMessages() {
        messages.clear();
        groupedMessagesMap.clear();
        for (int i = messagesDict[0].size() - 1; i >= 0; i--) {
            MessageObject messageObject = messagesDict[0].valueAt(i);
            messages.add(messageObject);
            if (messageObject.getGroupId() != 0) {
                MessageObject.GroupedMessages group = groupedMessagesMap.get(messageObject.getGroupId());
                if (group == null) {
                    groupedMessagesMap.put(messageObject.getGroupId(), group = new MessageObject.GroupedMessages());
                }
                group.messages.add(0, messageObject);
            }
        }
        for (int i = 0; i < groupedMessagesMap.size(); i++) {
            groupedMessagesMap.valueAt(i).calculate();
        }
        if (chatAdapter != null) {
            chatAdapter.refresh(false);
        }
    }

    private static boolean sameSide(MessageObject a, MessageObject b) {
        return a.isOutOwner() == b.isOutOwner();
    }

    public MessageObject.GroupedMessages getGroup(MessageObject messageObject) {
        return messageObject.getGroupId() != 0 ? groupedMessagesMap.get(messageObject.getGroupId()) : null;
    }

    /** Builds the inline player (container, aspect frame, texture) and gives it to the player when needed. */
    public void updateVideoTextureLayout(boolean attach) {
        if (videoPlayerContainer == null) {
            videoPlayerContainer = new FrameLayout(contentView.getContext());
            aspectRatioFrameLayout = new AspectRatioFrameLayout(contentView.getContext());
            videoTextureView = new TextureView(contentView.getContext());
            aspectRatioFrameLayout.addView(videoTextureView);
            videoPlayerContainer.addView(aspectRatioFrameLayout);
            contentView.addView(videoPlayerContainer, 0, new FrameLayout.LayoutParams(AndroidUtilities.dp(200), AndroidUtilities.dp(200)));
        }
    }

    public int getThreadId() {
        return isThreadChat ? threadMessageId : 0;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new NegativeButtonListener(this));
        contentView = createContentView(context);
        chatListView = createListView(context);
        chatListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        chatListView.setAdapter(chatAdapter = createAdapter());
        chatAdapter.refresh(false);
        chatListView.setOnItemClickListener((view, position) -> {
            MessageObject messageObject = messages.get(position);
            if (MediaController.getInstance().isPlayingMessage(messageObject) && !videoViewer.isOpen()) {
                videoViewer.open(messageObject, new ChatMediaPlaybackListener(this));
            }
        });
        contentView.addView(chatListView, new FrameLayout.LayoutParams(-1, -1));
        instantCameraView = new InstantCameraView(context);
        contentView.addView(instantCameraView, new FrameLayout.LayoutParams(AndroidUtilities.dp(200), AndroidUtilities.dp(200), Gravity.CENTER));
        updateVideoTextureLayout(true);

        mentionContainer = new ChatFrameLayout(this, context);
        TextView mentionButton = new TextView(context);
        mentionButton.setText("@");
        mentionButton.setTextSize(24);
        mentionButton.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        mentionButton.setOnClickListener(new UnreadMentionsClickListener(this));
        mentionContainer.addView(mentionButton, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        mentionsCountView = new TextView(context);
        mentionContainer.addView(mentionsCountView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        contentView.addView(mentionContainer, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
        showMentionDownButton(newMentionsCount > 0, false);

        fragmentView = contentView;
        return fragmentView;
    }

    /** The list's adapter. */
    public ChatActivityAdapter createAdapter() {
        return new ChatActivityAdapter();
    }

    /** The screen's root frame. */
    public SizeNotifierFrameLayout createContentView(Context context) {
        return new SizeNotifierFrameLayout(context);
    }

    /** The message list. */
    public RecyclerListView createListView(Context context) {
        return new RecyclerListView(context);
    }

    /** Shows the mentions button, with the count, or hides it; animated slides it in or out. */
    public void showMentionDownButton(boolean show, boolean animated) {
        mentionsCountView.setText(String.format("%d", newMentionsCount));
        mentionContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mentionContainer.setTranslationY(0);
    }

    /** Scrolls to the message and highlights it. */
    public void scrollToMessageId(int id, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int forcePinnedMessageId) {
        highlightMessageId = id;
    }

    /** The opening fades the chat in; the pieces' listener ends it. */
    @Override
    public AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable callback) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f));
        animatorSet.setDuration(150);
        animatorSet.addListener(new ChatAnimatorListener(this, true, callback));
        transitionPending = true;
        runningAnimation = animatorSet;
        return animatorSet;
    }

    /** Sends a GIF or sticker to this chat. */
    public void sendDocument(org.telegram.tgnet.Document document, Object parent, boolean clearsInput, boolean notify, int scheduleDate) {
        C1().sendDocument(document, dialogId);
    }

    /** Whether media and GIFs may be sent here; this chat restricts neither. */
    public boolean canSendMedia() {
        return true;
    }

    public boolean canSendGifs() {
        return true;
    }
}
