/*
 * Message-cell callbacks for a chat list, each tied to the ChatScreenHolder it was built with and
 * reaching the screen through host.activity. The overrides here act on that screen: opening chats,
 * user profiles and links, scrolling to a message, cancelling a send, setting a music playlist,
 * opening a one-message share sheet, a forward-header flow for cell action 1, and opening web-page
 * or sponsored content. Most of the other methods hand the call to the matching static in c2_2,
 * with this delegate as the first argument. Two methods, o and v, have empty bodies.
 */
package app.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.e3_2;
import org.telegram.tgnet.l3_2;
import org.telegram.tgnet.m3_2;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.p4_2;
import org.telegram.tgnet.x0_2;
import org.telegram.tgnet.x5_2;
import org.telegram.ui.ArticleViewer;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.c2_2;
import org.telegram.ui.Cells.xc_2;
import org.telegram.ui.Components.gj0;
import org.telegram.ui.Components.s7_2;
import org.telegram.ui.m50;
import org.telegram.ui.u03;

class ChatCellDelegate implements org.telegram.ui.Cells.d2_2 {
    /**
     * Source of the screen (activity) and its list view (chatList) that the overridden callbacks
     * read.
     */
    final ChatScreenHolder host;

    ChatCellDelegate(ChatScreenHolder holder) {
        this.host = holder;
    }

    @Override
    public boolean K() {
        // Like the other c2_2 calls in this class, this passes this delegate first and returns
        // c2_2's answer unchanged.
        return c2_2.J(this);
    }

    @Override
    public boolean L(ChatMessageCell chatMessageCell, int i) {
        return c2_2.K(this, chatMessageCell, i);
    }

    @Override
    public void M(ChatMessageCell chatMessageCell, float f, float f2) {
        c2_2.o(this, chatMessageCell, f, f2);
    }

    @Override
    public boolean N() {
        return c2_2.M(this);
    }

    @Override
    public void O(MessageObject messageObject) {
        c2_2.T(this, messageObject);
    }

    @Override
    public CharacterStyle P(ChatMessageCell chatMessageCell) {
        return c2_2.F(this, chatMessageCell);
    }

    @Override
    public void Q(MessageObject messageObject, String str, String str2, String str3, String str4, int i, int i2) {
        // Reorders arguments for gj0.I0: the first string goes after the other three, the two ints
        // follow, and the last flag is fixed at false. The fragment is passed together with its
        // viewerProvider.
        ChatScreenFragment fragment = host.activity;
        gj0.I0(fragment, messageObject, fragment.viewerProvider, str2, str3, str4, str, i, i2, false);
    }

    @Override
    public boolean R(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2) {
        return c2_2.f(this, chatMessageCell, user, f, f2);
    }

    @Override
    public u03 S() {
        return c2_2.D(this);
    }

    @Override
    public boolean T(ChatMessageCell chatMessageCell, s7_2 part) {
        return c2_2.g(this, chatMessageCell, part);
    }

    @Override
    public void U(ChatMessageCell chatMessageCell, p4_2 item, boolean z) {
        c2_2.r(this, chatMessageCell, item, z);
    }

    @Override
    public void V(ChatMessageCell chatMessageCell, long j) {
        c2_2.z(this, chatMessageCell, j);
    }

    @Override
    public boolean W(ChatMessageCell chatMessageCell, x0_2 chat, int i, float f, float f2) {
        return c2_2.e(this, chatMessageCell, chat, i, f, f2);
    }

    @Override
    public void X() {
        c2_2.P(this);
    }

    @Override
    public void Y(ChatMessageCell chatMessageCell, e3_2 keyboard) {
        c2_2.d(this, chatMessageCell, keyboard);
    }

    @Override
    public xc_2 Z() {
        return c2_2.G(this);
    }

    @Override
    public boolean d() {
        return c2_2.a(this);
    }

    @Override
    public void e() {
        c2_2.I(this);
    }

    @Override
    public void E(ChatMessageCell chatMessageCell, float f, float f2) {
        c2_2.q(this, chatMessageCell, f, f2);
    }

    @Override
    public void H(ChatMessageCell chatMessageCell, x0_2 chat, int postId, float f, float f2) {
        // A null chat makes the callback do nothing; the cell and postId reach openChat only when
        // the chat is non-null.
        if (chat == null) {
            return;
        }

        host.activity.openChat(chatMessageCell, chat, postId);

    }

    @Override
    public void J(ChatMessageCell chatMessageCell) {
        // Action code 47 is shown for the host's current dialog with a null payload, and nothing
        // is read from the cell.
        host.activity.undoView.showWithAction(host.activity.dialogId, 47, (Object) null);
    }

    @Override
    public void k() {
        c2_2.S(this);
    }

    @Override
    public String m(long j) {
        return c2_2.C(this, j);
    }

    @Override
    public void o(ChatMessageCell chatMessageCell, String str) {
    }

    @Override
    public void p(ChatMessageCell chatMessageCell, int messageId) {
        MessageObject message = chatMessageCell.getMessageObject();
        // The tapped cell's own message id is passed alongside the target message id.
        host.activity.scrollToMessage(messageId, message.getId());

    }

    @Override
    public void r(ChatMessageCell chatMessageCell) {
        MessageObject message = chatMessageCell.getMessageObject();
        // Only a message whose messageOwner.L is nonzero goes to cancelSendingMessage for the
        // host's account; a zero value leaves the message as it is.
        if (message.messageOwner.L != 0) {
            SendMessagesHelper.getInstance(host.activity.accountId).cancelSendingMessage(message);
        }
    }

    @Override
    public boolean q(MessageObject messageObject, boolean profile) {
        // Non-music messages, including voice, return false here. Music uses the host's messages
        // list and secondaryDialogId, and the result of setPlaylist is returned.
        if(messageObject.isMusic()) {
            return MediaController.getInstance().setPlaylist(host.activity.messages, messageObject, host.activity.secondaryDialogId);
        }
        return false;
    }

    @Override
    public void j(ChatMessageCell chatMessageCell) {
        if (host.activity.getParentActivity() == null) {
            return;
        }
        if (host.activity.getParentActivity() != null) {
            // Writes forward_type 1 into the private mainconfig preferences through apply, which
            // saves asynchronously, before the sheet is built.
            SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("forward_type", 1);
            editor.apply();

            MessageObject message = chatMessageCell.getMessageObject();
            ArrayList<MessageObject> selectedMsg = new ArrayList<>();
            selectedMsg.add(message);

            // The sheet receives a new one-element list holding only this cell's message, the chat
            // list's context and the host's dayNightHelper.
            ChatShareSheet shareSheet = new ChatShareSheet(this, host.chatList.getContext(), null, selectedMsg, null, null, false, null, null, false, false, host.activity.dayNightHelper);
            host.activity.presentDialog(shareSheet);
            // After the dialog is presented, the soft-input mode is changed for the parent
            // activity's root view and contentView is asked to lay out again.
            AndroidUtilities.setAdjustResizeToNothing(host.activity.getParentActivity(), host.activity.rootView);
            host.activity.contentView.requestLayout();
        }
    }

    @Override
    public boolean a() {
        // Returns false both when the enter view is missing and when it is hidden.
        return host.activity.enterView != null && !host.activity.enterView.isHidden();
    }

    @Override
    public void F(ChatMessageCell chatMessageCell, int i) {
        // Only i == 1 takes the forward-header path; any other i goes straight to f5 on the cell
        // that was passed in.
        if (i == 1) {
            MessageObject message = chatMessageCell.getMessageObject();
            l3_2 forwardHeader = message.messageOwner.B;
            // With no forward header or an empty j, the method returns before f5, so this cell
            // gets no f5 call.
            if (forwardHeader == null || TextUtils.isEmpty(forwardHeader.j)) {
                return;
            }
            String string = LocaleController.getString("PsaMessageInfo_" + message.messageOwner.B.j);
            // If the lookup for the j-based key comes back empty, the PsaMessageInfoDefault string
            // is used instead.
            if (TextUtils.isEmpty(string)) {
                string = LocaleController.getString("PsaMessageInfoDefault", R.string.PsaMessageInfoDefault);
            }
            MessageObject.addLinks(false, new SpannableStringBuilder(string));
            // Use the visible cell of the group's first flagged message instead
            MessageObject.GroupedMessages currentMessagesGroup = chatMessageCell.getCurrentMessagesGroup();
            // Only the first posArray entry with bit 1 set in flags is used, and the loop breaks
            // after it whether or not a cell was found. For example, with flags [0, 1, 1], entry 1
            // is picked; if its message is on screen, that cell receives f5, and otherwise the
            // original cell does.
            if (currentMessagesGroup != null) {
                int size = currentMessagesGroup.posArray.size();
                for (int index = 0; index < size; index++) {
                    if ((currentMessagesGroup.posArray.get(index).flags & 1) != 0) {
                        MessageObject messageObject = currentMessagesGroup.messages.get(index);
                        if (messageObject != message) {
                            int childCount = host.activity.listView.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                View child = host.activity.listView.getChildAt(childIndex);
                                if (child instanceof ChatMessageCell) {
                                    ChatMessageCell groupCell = (ChatMessageCell) child;
                                    // Matching uses equals against each visible child; if several
                                    // children match, the last one scanned wins.
                                    if (messageObject.equals(groupCell.getMessageObject())) {
                                        chatMessageCell = groupCell;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        chatMessageCell.f5(false, true, i);
    }

    @Override
    public void I(ChatMessageCell chatMessageCell, int i) {
        MessageObject message = chatMessageCell.getMessageObject();
        // i == 0 handles the web-page case. Any other i acts only on sponsored messages, so a
        // non-sponsored message with a nonzero i does nothing.
        if (i == 0) {
            m3_2 media = message.messageOwner.i;
            if (media != null) {
                x5_2 webPage = media.webpage;
                // Needs media, a webpage and a non-null webpage.r; if any of them is missing,
                // nothing is opened.
                if (webPage != null && webPage.r != null) {
                    ArticleViewer.T2().t4(host.activity.getParentActivity(), host.activity);
                    ArticleViewer.T2().d4(message);
                }
            }
        } else if (message.isSponsored()) {
            Bundle bundle = new Bundle();
            String key = "user_id";
            long id;
            // A negative peer id is treated as a chat and stored as a positive value under
            // chat_id, while zero or a positive id stays under user_id. For example, peer -12345
            // gives chat_id 12345 and peer 777 gives user_id 777.
            long peerId = MessageObject.getPeerId(message.messageOwner.b);
            if (peerId < 0) {
                key = "chat_id";
                id = -peerId;
            } else {
                id = peerId;
            }
            bundle.putLong(key, id);
            int channelPost = message.sponsoredChannelPost;
            // message_id is added only for a nonzero sponsoredChannelPost, and inline_query only
            // when botStartParam is non-null.
            if (channelPost != 0) {
                bundle.putInt("message_id", channelPost);
            }
            String startParam = message.botStartParam;
            if (startParam != null) {
                bundle.putString("inline_query", startParam);
            }
            // The m50 fragment is pushed only if checkCanOpenChat accepts the bundle for this
            // host.
            if (host.activity.getMessagesController().checkCanOpenChat(bundle, host.activity)) {
                host.activity.presentFragment(new m50(bundle));
            }
        }
    }

    @Override
    public void G(ChatMessageCell chatMessageCell, CharacterStyle characterStyle, boolean longPress) {
        // Passes the span and the long-press flag straight to the host, together with the cell and
        // its message.
        host.activity.onLinkClicked(characterStyle,longPress,chatMessageCell.getMessageObject(),chatMessageCell);
    }

    @Override
    public void B(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2) {
        // Only the user reaches openUserProfile; the cell and touch coordinates are not used.
        host.activity.openUserProfile(user);
    }

    @Override
    public boolean C(MessageObject messageObject) {
        return c2_2.V(this, messageObject);
    }

    @Override
    public void z(ChatMessageCell chatMessageCell) {
        c2_2.v(this, chatMessageCell);
    }

    @Override
    public void l(ChatMessageCell chatMessageCell) {
        c2_2.k(this, chatMessageCell);
    }

    @Override
    public void v(ChatMessageCell chatMessageCell, e3_2 button) {
    }

    @Override
    public boolean h(int viewType, Bundle args) {

        return c2_2.R(this, viewType, args);
    }

    @Override
    public void g(ChatMessageCell chatMessageCell, ArrayList selectedEntities, int x, int y, int maxWidth) {
        c2_2.A(this,chatMessageCell, selectedEntities, x, y, maxWidth);
    }

    @Override
    public void n(ChatMessageCell chatMessageCell, e3_2 button) {
        c2_2.l(this,chatMessageCell, button);
    }

    @Override
    public void A(ChatMessageCell chatMessageCell, float f, float f2) {
        c2_2.c(this,chatMessageCell, f, f2);
    }

    @Override
    public void i(ChatMessageCell chatMessageCell) {
        c2_2.m(this, chatMessageCell);
    }

    @Override
    public String f(ChatMessageCell chatMessageCell) {
        return c2_2.E(this,chatMessageCell);
    }

    @Override
    public void D() {
        c2_2.X(this);
    }

    @Override
    public boolean w(ChatMessageCell chatMessageCell) {
        return c2_2.U(this,chatMessageCell);
    }

    @Override
    public boolean x() {
        return c2_2.W(this);
    }

    @Override
    public boolean t() {
        return c2_2.H(this);
    }

    @Override
    public void s(MessageObject messageObject) {

        c2_2.B(this,messageObject);
    }

    @Override
    public boolean u() {
        return c2_2.L(this);
    }

    @Override
    public void y(int group_id) {
        c2_2.Q(this,group_id);
    }
}
