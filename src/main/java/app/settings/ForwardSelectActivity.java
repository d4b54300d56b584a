package app.settings;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.s02;
import org.telegram.ui.m50;

/**
 * The share sheet a preview bubble's forward opens: the message, or its whole album, goes to the chats picked.
 */
class ForwardSelectActivity extends s02 {
    final MessageCellCallbacks owner;

    ForwardSelectActivity(MessageCellCallbacks owner, Context context, m50 fragment, ArrayList<MessageObject> messages, String shareText, String copyLink, boolean channel,
            String sendingText, String quote, boolean fullscreen, boolean darkTheme, Theme.d_2 resourcesProvider) {
        super(context, fragment, messages, shareText, copyLink, channel, sendingText, quote, fullscreen, darkTheme, resourcesProvider);
        this.owner = owner;
    }
}
