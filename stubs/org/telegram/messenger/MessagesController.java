// Stand-in for the host messenger's messages controller.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$Dialog;

public class MessagesController {
    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];
    private int currentAccount;

    public int updateTimerRuns;

    /** The account's chats, and the lists sortDialogs derives from them. */
    public final ArrayList<TLRPC$Dialog> allDialogs = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsUsersOnly2 = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsGroupsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsChannelsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsSecretOnly = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsBotOnly = new ArrayList<>();
    public final ArrayList<TLRPC$Dialog> dialogsOwnChannels = new ArrayList<>();
    public int dialogsOwnGroups;
    public int dialogsAdminGroups;
    public int dialogsAdminChannels;

    /** Tells the chat that the user is typing; no server hears it here. */
    public void sendTyping(long dialogId, long threadMessageId, int action, int classGuid) {
    }

    public org.telegram.tgnet.TLRPC.InputPeer getInputPeer(long dialogId) {
        org.telegram.tgnet.TLRPC.InputPeer peer = new org.telegram.tgnet.TLRPC.InputPeer();
        peer.id = dialogId;
        return peer;
    }

    /** Sorts allDialogs into the per-kind lists and counts, as the host does after loading chats. */
    public void sortDialogs() {
        dialogsUsersOnly2.clear();
        dialogsGroupsOnly.clear();
        dialogsChannelsOnly.clear();
        dialogsSecretOnly.clear();
        dialogsBotOnly.clear();
        dialogsOwnChannels.clear();
        dialogsOwnGroups = dialogsAdminGroups = dialogsAdminChannels = 0;
        for (TLRPC$Dialog dialog : allDialogs) {
            if (dialog.secret) {
                dialogsSecretOnly.add(dialog);
            } else if (dialog.bot) {
                dialogsBotOnly.add(dialog);
            } else if (dialog.user) {
                dialogsUsersOnly2.add(dialog);
            } else if (dialog.channel) {
                dialogsChannelsOnly.add(dialog);
                if (dialog.creator) {
                    dialogsOwnChannels.add(dialog);
                } else if (dialog.admin) {
                    dialogsAdminChannels++;
                }
            } else if (dialog.group) {
                dialogsGroupsOnly.add(dialog);
                if (dialog.creator) {
                    dialogsOwnGroups++;
                } else if (dialog.admin) {
                    dialogsAdminGroups++;
                }
            }
        }
    }

    /** The chats of a folder: 0 the main list, 1 the archive. */
    public ArrayList<TLRPC$Dialog> getDialogs(int folderId) {
        ArrayList<TLRPC$Dialog> dialogs = new ArrayList<>();
        for (TLRPC$Dialog dialog : allDialogs) {
            if (dialog.folder_id == folderId) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** A help article found by the settings search. */
    public static class FaqSearchResult {
        public final String title;
        public final String[] path;
        public final String url;
        public int num;

        public FaqSearchResult(String title, String[] path, String url) {
            this.title = title;
            this.path = path;
            this.url = url;
        }
    }

    public static MessagesController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new MessagesController();
            instances[account].currentAccount = account;
        }
        return instances[account];
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    /** The host fetches chat-folder suggestions and profiles from its server, which can't be had here. */
    public void loadSuggestedFilters() {
    }

    public void loadUserInfo(org.telegram.tgnet.TLRPC$User user, boolean force, int classGuid) {
    }

    /** The user names asked for, newest last: resolving and opening a profile needs the host's server. */
    public final java.util.ArrayList<String> openedUserNames = new java.util.ArrayList<>();

    public void openByUserName(String username, org.telegram.ui.ActionBar.BaseFragment fragment, int type) {
        openedUserNames.add(username);
    }

    public boolean storiesEnabled() {
        return false;
    }

    /** The sound an animated emoji plays, by emoji; the server sends none here. */
    public static class EmojiSound {
    }

    public final java.util.HashMap<String, EmojiSound> emojiSounds = new java.util.HashMap<>();

    /** Groups and channels known to this stand-in, by id. */
    public final java.util.HashMap<Long, org.telegram.tgnet.x0_2> chats = new java.util.HashMap<>();

    public org.telegram.tgnet.x0_2 getChat(long id) {
        return chats.get(id);
    }

    /** Secret chats: none are known to this stand-in. */
    public org.telegram.tgnet.t1_2 getEncryptedChat(int id) {
        return null;
    }

    /** Deletes the messages of the chat: the messenger server's part is to delete them for all, which no server does
     *  here; the storage drops them and the screens are told. */
    public void deleteMessages(java.util.ArrayList<Integer> ids, long dialogId) {
        MessagesStorage.getInstance(currentAccount).markMessagesAsDeleted(dialogId, ids);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDeleted, ids, dialogId);
    }

    /** Users loaded with the chats they are in, by id. */
    public final java.util.HashMap<Long, org.telegram.tgnet.TLRPC$User> users = new java.util.HashMap<>();

    /** Users are known to this stand-in as loaded, or through the signed-in accounts. */
    public org.telegram.tgnet.TLRPC$User getUser(Long id) {
        if (users.containsKey(id)) {
            return users.get(id);
        }
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig config = UserConfig.getInstance(a);
            if (config.isClientActivated() && config.getClientUserId() == id) {
                return config.getCurrentUser();
            }
        }
        return null;
    }

    /** Whether the chat in the arguments may be opened; the host checks bans and private chats, the stand-in
     *  knows none. */
    public boolean checkCanOpenChat(android.os.Bundle args, org.telegram.ui.ActionBar.BaseFragment fragment) {
        return true;
    }

    public void reRunUpdateTimerProc() {
        updateTimerRuns++;
    }
}
