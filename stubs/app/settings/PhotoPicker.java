// Stand-in for the host messenger's chat screen under the name its photo-editing provider gives it: the screen that
// sends a photo picked and edited in the viewer. app.settings.ChatActivity is this screen.
package app.settings;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;

public abstract class PhotoPicker extends ConversationFragment {
    PhotoPicker(long dialogId) {
        super(dialogId);
    }

    abstract void sendPhoto(MediaController.PhotoEntry photoEntry, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument);
}
