// Stand-in for the host messenger's chat screen under the name its photo-editing provider gives it: the screen that
// sends a photo picked and edited in the viewer, and lays media cells in a grid. app.settings.ChatActivity is this
// screen.
package app.settings;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;

public abstract class PhotoPicker extends ConversationFragment {
    /** The grid its media cells are laid in: columns, a cell's height, and the palette (the theme's). */
    int spanCount = 3;
    float itemHeight = org.telegram.messenger.AndroidUtilities.dp(100);
    final org.telegram.ui.ActionBar.Theme.d_2 resourcesProvider = new org.telegram.ui.ActionBar.Theme.d_2() {
    };

    PhotoPicker(long dialogId) {
        super(dialogId);
    }

    abstract void sendPhoto(MediaController.PhotoEntry photoEntry, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument);
}
