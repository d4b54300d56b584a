// Stand-in for the host messenger's chat screen under the name its long-press listener gives it: a tap or a long
// press on a message opens its options popup, and a tap on the message whose video plays hands it to the viewer; an
// action's cell is told of a tap or a long press.
// app.settings.ChatActivity is this screen.
package app.settings;

import android.view.View;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.k2_2;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.ChatActivityEnterView;

public abstract class ConversationFragment extends ConversationActivity {
    ChatActivityEnterView inputView;
    /** Messages are being selected; a long press then selects, which the host does. */
    boolean selectionMode;
    /** A touch on a message is being handled. */
    boolean pendingTouch;
    /** The height of the blur over the list while a menu shows; -1 when none. */
    int blurHeight = -1;
    /** The chat shows as a preview, where taps on messages do nothing; never here. */
    boolean t;

    ConversationFragment(long dialogId) {
        super(dialogId);
    }

    /** Opens the touched message's options, or for a tap on the playing video, the viewer. */
    boolean onItemTouch(View view, boolean single, boolean listView, float x, float y) {
        pendingTouch = false;
        if (view instanceof t0_2) {
            if (single) {
                ((t0_2) view).performTap();
                return true;
            }
            return ((t0_2) view).performLongPress(x, y);
        }
        MessageObject messageObject = ((k2_2) view).getMessageObject();
        if (single && MediaController.getInstance().isPlayingMessage(messageObject) && !videoViewer.isOpen()) {
            videoViewer.open(messageObject, new ChatVideoTransitionListener((ChatActivity) this));
            return true;
        }
        showMessagePopup(view, messageObject);
        return true;
    }

    boolean X9(View view, boolean single, boolean listView, float x, float y) {
        return onItemTouch(view, single, listView, x, y);
    }
}
