/*
 * Sends the result of a photo edit back to the PhotoPicker; q0 always returns false.
 */
package app.settings;

import java.util.ArrayList;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.ui.PhotoViewer;

class PhotoEditListener extends PhotoViewer.c2_2 {
    final PhotoPicker picker;
    final ArrayList photos;

    PhotoEditListener(PhotoPicker picker, ArrayList photos) {
        this.picker = picker;
        this.photos = photos;
    }

    @Override
    public void F(int index, VideoEditedInfo editedInfo, boolean crop, int rotation, boolean cropTransform) {
        // Ignores index and always sends the first element of photos, so the list must hold at
        // least one MediaController.PhotoEntry or the get or the cast throws.
        picker.sendPhoto((MediaController.PhotoEntry) photos.get(0), editedInfo, crop, rotation, cropTransform);
    }

    @Override
    public boolean q0() {
        return false;
    }
}
