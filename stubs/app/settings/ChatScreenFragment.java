// Stand-in for the host messenger's chat screen under the name its bubble delegate gives it: the chat a bubble's taps
// act on (share, open a chat or a profile, a link, play, scroll to a reply); its title opens its shared media, whose
// photos report to it. app.settings.ChatActivity is this screen.
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.m50;

public abstract class ChatScreenFragment extends AnimationHost2 {
    /** The notice at the bottom of the chat (also O0). */
    UndoView undoView;
    UndoView O0;
    /** What the photo viewer reports to: the chat. */
    PhotoViewer.PhotoViewerProvider viewerProvider;
    /** A chat merged into this one (a group's old group); 0 when none. */
    long secondaryDialogId;
    View rootView;
    /** The chat's theme; the app's own here. */
    Theme.d_2 dayNightHelper;
    int accountId = currentAccount;

    /** The chat's shared media, once opened from its title. */
    AnimationSetup fragment;

    ChatScreenFragment(long dialogId) {
        super(dialogId);
    }

    /** Opens the chat's shared media, whose photos report to this chat's MessageCellListener. */
    void openSharedMedia() {
        fragment = new MediaSectionsFragment(dialogId);
        fragment.photoCellDelegate = new MessageCellListener(this);
        presentFragment(fragment);
    }

    /** Opens the chat a bubble names, at the post when one is given. */
    void openChat(ChatMessageCell cell, x0_2 chat, int postId) {
        Bundle args = new Bundle();
        args.putLong("chat_id", chat.id);
        if (postId != 0) {
            args.putInt("message_id", postId);
        }
        if (getMessagesController().checkCanOpenChat(args, this)) {
            presentFragment(new m50(args));
        }
    }

    void openUserProfile(n5_2 user) {
        Bundle args = new Bundle();
        args.putLong("user_id", user.id);
        presentFragment(new ProfileActivity(args));
    }

    /** A link in a bubble opens in the browser. */
    void onLinkClicked(CharacterStyle link, boolean longPress, MessageObject messageObject, ChatMessageCell cell) {
        if (link instanceof URLSpan) {
            getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((URLSpan) link).getURL())));
        }
    }

    /** Scrolls to the message a reply quotes, from the reply. */
    void scrollToMessage(int id, int fromMessageId) {
        scrollToMessageId(id, fromMessageId, true, 0, true, 0);
    }

    void presentDialog(Dialog dialog) {
        showDialog(dialog);
    }
}
