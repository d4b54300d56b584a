/*
 * Acts as the d2_2 delegate for ChatMessageCell views shown by a MediaGridAdapter. Each cell event
 * is routed to the chat fragment reachable as owner.chat. Some callbacks forward to static helpers
 * on c2_2, some are empty or return fixed values, and the rest work on the chat's own fields: the
 * forward sheet, the poll hint view p0, the list T and the MediaController playlists. All shared
 * state lives in owner.chat and is read fresh on every call, so the callbacks follow whatever the
 * chat currently shows.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.tgnet.e3_2;
import org.telegram.tgnet.l3_2;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.p4_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.c2_2;
import org.telegram.ui.Cells.d2_2;
import org.telegram.ui.Cells.i2_2;
import org.telegram.ui.Cells.xc_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.g21;
import org.telegram.ui.Components.gj0;
import org.telegram.ui.Components.s7_2;
import org.telegram.ui.u03;

/**
 * Holds no state besides owner, so any number of cells can share one instance.
 */
class MessageCellCallbacks implements d2_2 {

    final MediaGridAdapter owner;

    MessageCellCallbacks(MediaGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void A(ChatMessageCell cell, float touchX, float touchY) {
        this.owner.chat.X9(cell, false, false, touchX, touchY);
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public void D() {
        this.owner.chat.bd();
    }

    @Override
    public void E(ChatMessageCell cell, float touchX, float touchY) {
        MessageObject messageObject = cell.getMessageObject();
        // Differs from A by passing true as the second flag and whether the tapped message is
        // music as the last argument.
        this.owner.chat.Y9(cell, true, false, touchX, touchY, messageObject.isMusic());
    }

    @Override
    public boolean C(MessageObject messageObject) {
        return false;
    }

    @Override
    public boolean L(ChatMessageCell cell, int what) {
        // Forwarding methods like this one pass this delegate to the matching static helper on
        // c2_2 and return its result unchanged.
        return c2_2.K(this, cell, what);
    }

    @Override
    public boolean w(ChatMessageCell messageCell) {
        MessageObject.GroupedMessages dragged = messageCell.getCurrentMessagesGroup();
        if (dragged == null || dragged.messages.isEmpty()) {
            MessageObject captionMessage = messageCell.getMessageObject();
        } else {
            MessageObject newCaptionMessage = dragged.messages.get(0);
        }
        return false;
    }

    @Override
    public boolean T(ChatMessageCell cell, s7_2 touchDelegate) {
        return c2_2.g(this, cell, touchDelegate);
    }

    @Override
    public void j(ChatMessageCell cell) {
        // Returns without doing anything while the chat is not attached to an activity, because
        // the sheet below needs that activity.
        if (owner.chat.getParentActivity() == null) {
            return;
        }
        if (this.owner.chat.L != null) {
            this.owner.chat.L.S4();
        }
        MessageObject messageObject = cell.getMessageObject();
        // When O0 equals 2, only Z0 is called and no forward sheet is built.
        if (this.owner.chat.O0 == 2) {
            this.owner.chat.Z0();
        } else {
            ArrayList<MessageObject> objects = null;
            // A message with a non-zero group id forwards its whole group as found in R1. If the
            // group id is 0 or R1 has no entry for it, a one-item list holding only the tapped
            // message is used instead.
            if (messageObject.getGroupId() != 0) {
                MessageObject.GroupedMessages groupedMessages = (MessageObject.GroupedMessages) this.owner.chat.R1.j(messageObject.getGroupId());
                if (groupedMessages != null) {
                    objects = groupedMessages.messages;
                }
            }
            if (objects == null) {
                objects = new ArrayList();
                objects.add(messageObject);
            }
            this.owner.chat.e3(new ForwardSelectActivity(this, this.owner.context, null, objects, null, null, ChatObject.isChannel(this.owner.chat.H), null, null, false, false, this.owner.chat.e3));
            // The root view q is asked to lay out again because the window's resize behaviour was
            // just changed for the chat's activity.
            AndroidUtilities.setAdjustResizeToNothing(this.owner.chat.getParentActivity(), this.owner.chat.w);
            this.owner.chat.q.requestLayout();
        }
    }

    @Override
    public void F(ChatMessageCell cell, int type) {
        // Type 0 shows poll results and 1 shows the PSA info tooltip. Either way the cell is told
        // afterwards via f5, except on the early return below.
        if (type == 0) {
            // The cast assumes type 0 is only sent for a poll message.
            TLRPC$TL_messageMediaPoll mediaPoll = (TLRPC$TL_messageMediaPoll) cell.getMessageObject().messageOwner.i;
            this.owner.chat.cd(cell.getMessageObject(), mediaPoll.results);
        } else if (type == 1) {
            MessageObject messageObject = cell.getMessageObject();
            l3_2 psaMessage = messageObject.messageOwner.B;
            // A message with no PSA object, or with an empty PSA type string, leaves without
            // showing anything.
            if (psaMessage == null || TextUtils.isEmpty(psaMessage.j)) {
                return;
            }
            // The localized text key is built from the PSA type, so type "news" looks up
            // PsaMessageInfo_news. An empty result falls back to the default PSA text.
            String key = LocaleController.getString("PsaMessageInfo_" + messageObject.messageOwner.B.j);
            if (TextUtils.isEmpty(key)) {
                key = LocaleController.getString("PsaMessageInfoDefault", R.string.PsaMessageInfoDefault);
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(key);
            MessageObject.addLinks(false, spannableString);
            MessageObject.GroupedMessages groupLayout = cell.getCurrentMessagesGroup();
            // In an album, the tooltip is anchored to the message whose position carries flag bit
            // 1. The loop looks for that message among T's visible children and swaps cell to the
            // matching view, so the later f5 call reaches that cell. If no visible cell matches,
            // cell stays the tapped one while messageObject still switches.
            if (groupLayout != null) {
                int n = groupLayout.posArray.size();
                for (int i = 0; i < n; i++) {
                    if ((groupLayout.posArray.get(i).flags & 1) != 0) {
                        MessageObject object = groupLayout.messages.get(i);
                        if (object != messageObject) {
                            int count = this.owner.chat.T.getChildCount();
                            for (int a = 0; a < count; a++) {
                                View v = this.owner.chat.T.getChildAt(a);
                                if (v instanceof ChatMessageCell) {
                                    ChatMessageCell groupCell = (ChatMessageCell) v;
                                    if (object.equals(groupCell.getMessageObject())) {
                                        cell = groupCell;
                                    }
                                }
                            }
                            messageObject = object;
                        }
                        // Stops at the first flagged position, even when that position is the
                        // tapped message itself.
                        break;
                    }
                }
            }
            this.owner.chat.Zc(messageObject, spannableString, 1);
        }
        cell.f5(false, true, type);
    }

    @Override
    public boolean u() {
        return c2_2.L(this);
    }

    @Override
    public void i(ChatMessageCell cell) {
    }

    @Override
    public void l(ChatMessageCell cell) {
    }

    @Override
    public void J(ChatMessageCell cell) {
        this.owner.chat.J0.C(this.owner.chat.J1, 47, null);
    }

    @Override
    public void M(ChatMessageCell cell, float touchX, float touchY) {
        MessageObject messageObject = cell.getMessageObject();
        // The flag is set before any branch, so a message that is still sending or failed also
        // gets it.
        messageObject.putInDownloadsStore = true;
        // A failed send takes the same path as A, and a message that is still sending is ignored.
        if (messageObject.isSendError()) {
            this.owner.chat.X9(cell, false, false, touchX, touchY);
        } else if (messageObject.isSending()) {
        } else {
            // Videos, type 1 messages, GIFs and type 0 messages that are not webpage documents go
            // to Kc. Of the rest, only type 3 gets handled, by the external viewer below.
            if (!messageObject.isVideo() && messageObject.type != 1 && ((messageObject.type != 0 || messageObject.isWebpageDocument()) && !messageObject.isGif())) {
                if (messageObject.type == 3) {
                    try {
                        File f = null;
                        String path = messageObject.messageOwner.N;
                        // The local path in messageOwner.N is tried first. If it is empty or the
                        // file is missing, k1().getPathToMessage supplies the path.
                        if (!(path == null || path.length() == 0)) {
                            f = new File(messageObject.messageOwner.N);
                        }
                        if (f == null || !f.exists()) {
                            f = this.owner.chat.k1().getPathToMessage(messageObject.messageOwner);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri fromFile;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            fromFile = FileProvider.getUriForFile(this.owner.chat.getParentActivity(), ApplicationLoader.getApplicationId() + ".provider", f);
                        } else {
                            fromFile = Uri.fromFile(f);
                        }
                        intent.setDataAndType(fromFile, "video/mp4");
                        this.owner.chat.getParentActivity().startActivityForResult(intent, 500);
                        return;
                    } catch (Exception e) {
                        FileLog.e(e);
                        this.owner.chat.M9(messageObject);
                        return;
                    }
                }
                return;
            }
            this.owner.chat.Kc(cell, messageObject);
        }
    }

    @Override
    public void G(ChatMessageCell cell, CharacterStyle link, boolean longpress) {
    }

    @Override
    public void B(ChatMessageCell cell, n5_2 buttonInfo, float touchX, float touchY) {
    }

    @Override
    public boolean R(ChatMessageCell cell, n5_2 buttonInfo, float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean W(ChatMessageCell cell, x0_2 button, int action, float touchX, float touchY) {
        return false;
    }

    @Override
    public void H(ChatMessageCell cell, x0_2 button, int action, float touchX, float touchY) {
    }

    @Override
    public void r(ChatMessageCell cell) {
        MessageObject messageObject = cell.getMessageObject();
        // Only messages whose messageOwner.L is non-zero are cancelled.
        if (messageObject.messageOwner.L != 0) {
            this.owner.chat.C1().cancelSendingMessage(messageObject);
        }
    }

    @Override
    public void O(MessageObject messageObject) {
    }

    @Override
    public void o(ChatMessageCell cell, String username) {
        // Inserts the username with a leading @ and a trailing space, so "alice" becomes "@alice
        // ". E7 is then called on L. Nothing happens when L is missing or the name is empty.
        if (this.owner.chat.L != null && username != null && username.length() > 0) {
            this.owner.chat.L.setFieldText("@" + username + " ");
            this.owner.chat.L.E7();
        }
    }

    @Override
    public boolean q(MessageObject messageObject, boolean closeOnOpen) {
        // Voice and round video messages get the voice playlist from aa only when playMessage
        // succeeds; otherwise the playlist is cleared with null. Music uses Q1 and U1 for its
        // playlist, and any other message returns false.
        if (messageObject.isVoice() || messageObject.isRoundVideo()) {
            boolean result = MediaController.getInstance().playMessage(messageObject, closeOnOpen);
            MediaController.getInstance().setVoiceMessagesPlaylist(result ? this.owner.chat.aa(messageObject, false) : null, false);
            return result;
        } else if (messageObject.isMusic()) {
            return MediaController.getInstance().setPlaylist(this.owner.chat.Q1, messageObject, this.owner.chat.U1);
        } else {
            return false;
        }
    }

    @Override
    public void Y(ChatMessageCell cell, e3_2 user) {
        c2_2.d(this, cell, user);
    }

    @Override
    public void n(ChatMessageCell cell, e3_2 user) {
        c2_2.l(this, cell, user);
    }

    @Override
    public void v(ChatMessageCell cell, e3_2 user) {
    }

    @Override
    public void V(ChatMessageCell cell, long value) {
    }

    @Override
    public CharacterStyle P(ChatMessageCell cell) {
        return c2_2.F(this, cell);
    }

    @Override
    public u03 S() {
        return this.owner.chat.q3;
    }

    @Override
    public boolean a() {
        return (this.owner.chat.s != null && !this.owner.chat.s.G() && this.owner.chat.Q0 < 0) || this.owner.chat.t;
    }

    @Override
    public boolean x() {
        return c2_2.W(this);
    }

    @Override
    public void y(int state) {
        c2_2.Q(this, state);
    }

    @Override
    public void X() {
        owner.chat.Ha();
    }

    @Override
    public void z(ChatMessageCell cell) {
        c2_2.v(this, cell);
    }

    @Override
    public boolean N() {
        // The threshold is in density pixels. At density 2.0 it is 40 px, so a closed keyboard
        // with l3 at 40 already returns true.
        return owner.chat.X.getKeyboardHeight() + owner.chat.l3 >= AndroidUtilities.dp(20.0f);
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public String m(long id) {
        return null;
    }

    @Override
    public xc_2 Z() {
        return owner.chat.z2;
    }

    @Override
    public void s(MessageObject messageObject) {
    }

    @Override
    public void Q(MessageObject messageObject, String keyword, String start, String offset, String ver, int devId, int botId) {
        try{
            // The keyword argument is moved to sit after ver in the call to I0. Any Throwable is
            // logged and swallowed so that it never reaches the cell's event handling.
            gj0.I0(owner.chat, messageObject, owner.chat.v3, start, offset, ver, keyword, devId, botId, this.owner.chat.Ja());
        }catch(Throwable e){
            FileLog.e(e);
        };
    }

    @Override
    public boolean K() {
        // A square layout counts as not landscape, since the check is strictly greater.
        return owner.chat.X.getMeasuredWidth() > owner.chat.X.getMeasuredHeight();
    }

    @Override
    public boolean h(int what, Bundle bundle) {
        return c2_2.R(this, what, bundle);
    }

    @Override
    public void e() {
        owner.chat.X.l0();
    }

    @Override
    public void U(ChatMessageCell cell, p4_2 vote, boolean addToPool) {
        c2_2.r(this, cell, vote, addToPool);
    }

    @Override
    public void k() {
        // Acts only while F2.i() is false. The tap feedback ignores the system-wide haptic
        // setting.
        if (!owner.chat.F2.i()) {
            owner.chat.F2.m();
            owner.chat.F2.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    @Override
    public void I(ChatMessageCell cell, int state) {

    }

    @Override
    public String f(ChatMessageCell cell) {
        return c2_2.E(this, cell);
    }

    @Override
    public void p(ChatMessageCell cell, int what) {

    }

    @Override
    public void g(ChatMessageCell cell, ArrayList checked, int mode, int x, int y) {
        // A negative mode with at least one answer checked sends the vote directly, and no hint is
        // involved. Without an activity, nothing happens.
        if (mode < 0 && !checked.isEmpty()) {
            this.owner.chat.C1().sendVote(cell.getMessageObject(), checked, null);
        } else if (this.owner.chat.getParentActivity() == null) {
        } else {
            // The hint view p0 is created once, hidden and fully transparent. It is added at index
            // + 1 so that it draws directly above L in X. If L is not a child of X, the method
            // returns without showing a hint.
            if (this.owner.chat.p0 == null) {
                this.owner.chat.p0 = new g21(this.owner.chat.getParentActivity(), 5,this.owner.chat.e3);
                this.owner.chat.p0.setAlpha(0.0f);
                this.owner.chat.p0.setVisibility(View.INVISIBLE);
                int index = this.owner.chat.X.indexOfChild(this.owner.chat.L);
                if (index == -1) {
                    return;
                }
                this.owner.chat.X.addView(this.owner.chat.p0, index + 1, LayoutHelper.c(-2, -2.0f, Gravity.TOP | Gravity.LEFT, 19.0f, 0.0f, 19.0f, 0.0f));
            }
            // With nothing checked, the first poll button whose offset is positive supplies x and
            // y and resets offset to 0, so the hint is shown. For example, cell.getY() 100,
            // button.b 20, dp(4) = 8 and K2 150 give -38, which does not qualify. If no button
            // qualifies, T scrolls by the last button's offset, r0 remembers the cell and nothing
            // is shown yet. An empty button list leaves offset at 0.
            if (checked.isEmpty() && mode < 0) {
                ArrayList<i2_2> buttons = cell.getPollButtons();
                float offset = 0.0f;
                int b;
                for (b = 0; b < buttons.size(); b++) {
                    i2_2 button = buttons.get(b);
                    offset = cell.getY() + button.b - AndroidUtilities.dp(4.0f) - this.owner.chat.K2;
                    this.owner.chat.s0 = button.a + AndroidUtilities.dp(13.3f);
                    this.owner.chat.t0 = button.b - AndroidUtilities.dp(6.0f) + y;
                    if (offset > 0.0f) {
                        x = this.owner.chat.s0;
                        y = this.owner.chat.t0;
                        offset = 0.0f;
                        break;
                    }
                }
                if (offset != 0.0f) {
                    this.owner.chat.T.u1(0, (int) offset);
                    this.owner.chat.r0 = cell;
                    return;
                }
            }
            // Shows the hint for the given mode at x and y, which may have been replaced by a poll
            // button's position above.
            this.owner.chat.p0.p(cell, mode, x, y, true);
        }
    }

}
