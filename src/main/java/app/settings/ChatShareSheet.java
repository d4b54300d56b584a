/*
 * Passes every constructor argument straight to s02 and changes two callbacks. W2 sends the
 * selected entries to owner.host.fragment.O0.A with the constant 53 and the given flags. On
 * dismissal, the sheet re-requests adjust-resize for the host fragment's parent activity, using
 * the fragment's w field.
 */
package app.settings;

import android.content.Context;

import androidx.collection.f_2;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC$TL_forumTopic;
import org.telegram.tgnet.i1_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.s02;
import org.telegram.ui.m50;

class ChatShareSheet extends s02 {
    final ChatCellDelegate owner;

    ChatShareSheet(ChatCellDelegate chatCellDelegate, Context context, m50 fragment, ArrayList<MessageObject> messages, String shareText, String copyLink, boolean copyLinkOption, String sendingText, String quote, boolean fullscreen, boolean darkTheme, Theme.d_2 resourcesProvider) {
        super(context, fragment, messages, shareText, copyLink, copyLinkOption, sendingText, quote, fullscreen, darkTheme, resourcesProvider);
        owner = chatCellDelegate;
    }

    @Override
    protected void W2(f_2<i1_2> dids, int flags, TLRPC$TL_forumTopic topic) {
        // When u() is 1, the first entry's q and the topic are passed. Otherwise 0L and the value
        // of u() fill those two slots; for example, three entries pass 0L and 3.
        if (dids.u() == 1) {
            owner.host.fragment.O0.A(dids.v(0).q, 53, flags, topic, null, null);
        } else {
            owner.host.fragment.O0.A(0L, 53, flags, dids.u(), null, null);
        }
    }

    @Override
    public void dismissInternal() {
        super.dismissInternal();
        // This runs after super.dismissInternal(), so the sheet's own dismissal finishes before
        // the input mode is requested.
        AndroidUtilities.requestAdjustResize(owner.host.fragment.getParentActivity(), owner.host.fragment.w);
    }
}
