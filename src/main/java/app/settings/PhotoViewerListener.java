/*
 * Photo viewer provider for a single bitmap preview. The viewer is given the stored bitmap as its
 * image, captions are turned off, and sending passes the first entry of photos to the owner's
 * sendPhoto along with the edit info, notify flag, ttl and forceDocument.
 */
package app.settings;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.tgnet.FileLocation;
import org.telegram.ui.PhotoViewer;

class PhotoViewerListener extends PhotoViewer.EmptyPhotoViewerProvider {

    final ChatActivity owner;
    final Bitmap bitmap;
    /**
     * A raw list. Its first entry is cast to MediaController.PhotoEntry when sent, so any other
     * element type there throws ClassCastException.
     */
    final ArrayList photos;

    PhotoViewerListener(ChatActivity owner, Bitmap bitmap, ArrayList photos) {
        super();
        this.owner = owner;
        this.bitmap = bitmap;
        this.photos = photos;

    }

    @Override
    public void sendMediaFromViewer(int index, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument) {
        // The photo always comes from index 0, whatever the index is, so photos must not be empty,
        // or get(0) throws.
        owner.sendPhoto((MediaController.PhotoEntry) photos.get(0), videoEditedInfo, notify, ttl, forceDocument);
    }

    @Override
    public boolean allowsCaption() {
        // Returning false keeps the viewer from offering a caption field for this preview.
        return false;
    }

    @Override
    public ImageReceiver.BitmapHolder getBitmapHolder(MessageObject messageObject, FileLocation fileLocation, int index) {
        return new ImageReceiver.BitmapHolder(bitmap, null, 0);
    }

}
