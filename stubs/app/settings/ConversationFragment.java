// Stand-in for the host messenger's chat screen under the name its long-press listener gives it: the input panel it
// asks about and whether messages are being selected. app.settings.ChatActivity is this screen.
package app.settings;

import org.telegram.ui.Components.ChatActivityEnterView;

public abstract class ConversationFragment extends ConversationActivity {
    ChatActivityEnterView inputView;
    /** Messages are being selected; a long press then selects, which the host does. */
    boolean selectionMode;
    /** The height of the blur over the list while a menu shows; -1 when none. */
    int blurHeight = -1;

    ConversationFragment(long dialogId) {
        super(dialogId);
    }
}
