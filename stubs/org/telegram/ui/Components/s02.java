// Stand-in for the host messenger's share sheet: the account's chats, one row each; Send forwards the messages to the
// chats ticked and hands them on to W2.
package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$Dialog;
import org.telegram.tgnet.TLRPC$TL_forumTopic;
import org.telegram.tgnet.i1_2;
import org.telegram.ui.ActionBar.Theme;

/**
 * Only forwarding is built here: shareText, copyLink and quote are ignored, with no comment field
 * or copy-link button as in the host's share sheet.
 */
public class s02 extends Dialog {
    public final LinearLayout chatsList;
    public final TextView sendButton;

    public s02(Context context, org.telegram.ui.m50 fragment, ArrayList<MessageObject> messages, String shareText, String copyLink, boolean copyLinkOption, String sendingText,
            String quote, boolean fullscreen, boolean darkTheme, Theme.d_2 resourcesProvider) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        chatsList = new LinearLayout(context);
        chatsList.setOrientation(LinearLayout.VERTICAL);
        int account = UserConfig.selectedAccount;
        for (TLRPC$Dialog dialog : MessagesController.getInstance(account).allDialogs) {
            CheckBox row = new CheckBox(context);
            // A row is labelled with the raw dialog id, where the host's sheet shows each chat's
            // name and avatar.
            row.setText(String.valueOf(dialog.id));
            row.setTag(dialog.id);
            chatsList.addView(row);
        }
        content.addView(chatsList);
        sendButton = new TextView(context);
        sendButton.setText(LocaleController.getString("Forward", R.string.Forward));
        sendButton.setOnClickListener(v -> {
            androidx.collection.f_2<i1_2> dids = new androidx.collection.f_2<>();
            for (int a = 0; a < chatsList.getChildCount(); a++) {
                CheckBox row = (CheckBox) chatsList.getChildAt(a);
                if (row.isChecked()) {
                    i1_2 chat = new i1_2();
                    chat.q = (Long) row.getTag();
                    dids.put(chat.q, chat);
                    SendMessagesHelper.getInstance(account).sendMessage(messages, chat.q, false, false, true, 0);
                }
            }
            if (dids.u() > 0) {
                W2(dids, messages.size(), null);
            }
            dismiss();
        });
        content.addView(sendButton);
        setContentView(content);
    }

    /** The messages went to the chats. */
    protected void W2(androidx.collection.f_2<i1_2> dids, int count, TLRPC$TL_forumTopic topic) {
    }

    @Override
    public void dismiss() {
        dismissInternal();
    }

    public void dismissInternal() {
        super.dismiss();
    }
}
