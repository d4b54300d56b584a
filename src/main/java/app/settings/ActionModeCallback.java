/*
 * Handles action-bar item clicks while messages are selected on an AnimationSetup screen. Item -1
 * tries owner.closeActionMode() and calls o3() only if that returns false. Item 4 resolves the
 * current peer and hands the selection to r6_2.u2. Item 3 opens a dialog picker whose choice goes
 * to forwardSelected. Item 7 opens a chat at the one selected message. These paths share
 * owner.selectedMessages, an array of two buckets keyed by message id, and owner.selectedCount,
 * which clearing and forwarding both reset to 0.
 */
package app.settings;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.t1_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.Components.r6_2;
import org.telegram.ui.a01;
import org.telegram.ui.m50;
import org.telegram.ui.t74;

class ActionModeCallback extends org.telegram.ui.ActionBar.o_2.a_2 {
    final AnimationSetup owner;

    ActionModeCallback(AnimationSetup animationSetup) {
        this.owner = animationSetup;
    }

    /**
     * Callback given to r6_2.u2 for item 4. It calls owner.s.F() and owner.s.v(), then zeroes the
     * selected count without touching the buckets.
     */
    private void clearSelection() {
        this.owner.s.F();
        this.owner.s.v();
        this.owner.selectedCount = 0;
    }

    /**
     * Runs with the dialogs the picker returned and returns true on every path. It builds the
     * message list and empties both buckets, then either sends the messages directly or opens one
     * chat with the messages attached.
     */
    private boolean forwardSelected(a01 fragment, ArrayList dids, CharSequence message, boolean notify, t74 topicsFragment) {
        final ArrayList<MessageObject> messages = new ArrayList<>();
        // Bucket 1 is read before bucket 0, and each bucket's ids are sorted ascending. With
        // bucket 1 holding {5, 3} and bucket 0 holding {-2, 7}, the list becomes 3, 5, 7, because
        // ids of 0 or below are dropped.
        for (int i = 1; i >= 0; i--) {
            ArrayList ids = new ArrayList();
            for (int j = 0; j < this.owner.selectedMessages[i].size(); j++) {
                ids.add(this.owner.selectedMessages[i].keyAt(j));
            }
            Collections.sort(ids);
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                Integer messageId = (Integer) it.next();
                if (messageId > 0) {
                    messages.add((MessageObject) this.owner.selectedMessages[i].get(messageId));
                }
            }
            // Each bucket is emptied even when some of its entries were dropped.
            this.owner.selectedMessages[i].clear();
        }
        this.owner.selectedCount = 0;
        this.owner.s.F();
        // Sends directly when there are several targets, when the one target is the current user's
        // own dialog, or when a comment was typed. Otherwise the single target chat is opened.
        // dids.get(0) needs the picker to return at least one entry.
        if (dids.size() > 1 || ((MessagesStorage.TopicKey) dids.get(0)).dialogId == UserConfig.getInstance(this.owner.p).getClientUserId() || message != null) {
            this.owner.onForwardStarted();
            for (int i = 0; i < dids.size(); i++) {
                long dialogId = ((MessagesStorage.TopicKey) dids.get(i)).dialogId;
                // For each dialog, the comment text is sent before the forwarded messages.
                if (message != null) {
                    SendMessagesHelper.getInstance(this.owner.p).sendMessage(SendMessagesHelper.SendMessageParams.of(message.toString(), dialogId, null, null, null, true, null, null, null, true, 0, null, false));
                }
                SendMessagesHelper.getInstance(this.owner.p).sendMessage(messages, dialogId, true, false, true, 0);
            }
            fragment.Z0();
        } else {
            long dialogId = ((MessagesStorage.TopicKey) dids.get(0)).dialogId;
            Bundle bundle = new Bundle();
            bundle.putBoolean("scrollToTopOnResume", true);
            if (DialogObject.isEncryptedDialog(dialogId)) {
                bundle.putInt("enc_id", DialogObject.getEncryptedChatId(dialogId));
            } else if (DialogObject.isUserDialog(dialogId)) {
                bundle.putLong("user_id", dialogId);
            } else {
                // Other dialogs are stored negated: dialogId -123 gives chat_id 123.
                bundle.putLong("chat_id", -dialogId);
            }
            // Encrypted dialogs skip the open check. If the open is refused, this returns true
            // without navigating, and the buckets are already empty by then.
            if (!DialogObject.isEncryptedDialog(dialogId) && !MessagesController.getInstance(this.owner.p).checkCanOpenChat(bundle, fragment)) {
                return true;
            }
            // closeChats is posted before the new chat fragment is presented, and the messages are
            // attached to it afterwards.
            NotificationCenter.getInstance(this.owner.p).postNotificationName(NotificationCenter.closeChats);
            m50 chatFragment = new m50(bundle);
            this.owner.w2(chatFragment, true);
            chatFragment.Uw(true, messages);
            if (!AndroidUtilities.isTablet()) {
                this.owner.B2();
            }
        }
        return true;
    }

    @Override
    public void b(int id) {
        if (id == -1) {
            if (!this.owner.closeActionMode()) {
                this.owner.o3();
            }
        } else if (id == 4) {
            t1_2 encryptedChat;
            n5_2 user;
            x0_2 chat;
            // Exactly one of the three peer variables is set, chosen by the kind of
            // owner.dialogId. It is passed along with the selection buckets and
            // owner.mergeDialogId.
            if (DialogObject.isEncryptedDialog(this.owner.dialogId)) {
                encryptedChat = this.owner.r1().getEncryptedChat(DialogObject.getEncryptedChatId(this.owner.dialogId));
                user = null;
                chat = null;
            } else if (DialogObject.isUserDialog(this.owner.dialogId)) {
                user = this.owner.r1().getUser(this.owner.dialogId);
                chat = null;
                encryptedChat = null;
            } else {
                chat = this.owner.r1().getChat(-this.owner.dialogId);
                user = null;
                encryptedChat = null;
            }
            r6_2.u2(this.owner, user, chat, encryptedChat, null, this.owner.mergeDialogId, null, this.owner.selectedMessages, null, false, 1, () -> clearSelection(), null, null);
        } else if (id == 3) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("onlySelect", true);
            bundle.putInt("dialogsType", 3);
            a01 fragment = new a01(bundle);
            fragment.Cg((dialogsFragment, dids, message, notify, topicsFragment) -> forwardSelected(dialogsFragment, dids, message, notify, topicsFragment));
            this.owner.v2(fragment);
        } else if (id == 7) {
            // Acts only when bucket 0 holds exactly one message, whose key becomes message_id.
            if (this.owner.selectedMessages[0].size() != 1) {
                return;
            }
            Bundle bundle = new Bundle();
            if (DialogObject.isEncryptedDialog(this.owner.dialogId)) {
                bundle.putInt("enc_id", DialogObject.getEncryptedChatId(this.owner.dialogId));
            } else {
                long value;
                String key;
                if (DialogObject.isUserDialog(this.owner.dialogId)) {
                    value = this.owner.dialogId;
                    key = "user_id";
                } else {
                    long chatDialogId = this.owner.dialogId;
                    x0_2 chat = MessagesController.getInstance(this.owner.p).getChat(-chatDialogId);
                    // When chat.N is set, the original id is kept as migrated_to and the target
                    // switches to -chat.N.a. For example, dialogId -100 with N.a 200 gives
                    // migrated_to -100 and chat_id 200.
                    if (chat != null && chat.N != null) {
                        bundle.putLong("migrated_to", chatDialogId);
                        chatDialogId = -chat.N.a;
                    }
                    value = -chatDialogId;
                    key = "chat_id";
                }
                bundle.putLong(key, value);
            }
            bundle.putInt("message_id", this.owner.selectedMessages[0].keyAt(0));
            bundle.putBoolean("need_remove_previous_same_chat_activity", false);
            this.owner.w2(new m50(bundle), false);
        }
    }
}
