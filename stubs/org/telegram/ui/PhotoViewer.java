// Stand-in for the host messenger's photo viewer in its send mode: the picked photo full screen with a send button;
// what sending does is the provider's.
package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.tgnet.FileLocation;

public class PhotoViewer {
    public static class EmptyPhotoViewerProvider {
        public void sendMediaFromViewer(int index, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument) {
        }

        public boolean allowsCaption() {
            return true;
        }

        public ImageReceiver.BitmapHolder getBitmapHolder(MessageObject messageObject, FileLocation fileLocation, int index) {
            return null;
        }
    }

    /** Where an opened photo's thumbnail is: its image (a), window x and y (b, c), list (d), bitmap (e), corners
     *  (h), how much the bar hides of it (j), and the view it animates in (m). */
    public static class l2_2 {
        public ImageReceiver a;
        public int b;
        public int c;
        public View d;
        public ImageReceiver.BitmapHolder e;
        public int[] h;
        public int j;
        public org.telegram.ui.Components.ClippingImageView m;
    }

    /** The provider under the host's short names: F sends from the viewer, q0 whether a caption is offered. */
    public static class c2_2 extends EmptyPhotoViewerProvider {
        public void F(int index, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument) {
            super.sendMediaFromViewer(index, videoEditedInfo, notify, ttl, forceDocument);
        }

        @Override
        public void sendMediaFromViewer(int index, VideoEditedInfo videoEditedInfo, boolean notify, int ttl, boolean forceDocument) {
            F(index, videoEditedInfo, notify, ttl, forceDocument);
        }

        /** Where the message's thumbnail is on screen; null when it isn't. */
        public l2_2 w(MessageObject messageObject, org.telegram.tgnet.x1_2 location, int index, boolean preview) {
            return null;
        }

        public boolean q0() {
            return super.allowsCaption();
        }

        @Override
        public boolean allowsCaption() {
            return q0();
        }
    }

    private static PhotoViewer instance;
    private Dialog dialog;
    public TextView sendButton;
    private android.app.Activity parentActivity;

    /** What the viewer tells the screen that opened a photo. */
    public interface PhotoViewerProvider {
        void willHidePhotoViewer();
    }

    /** The thumbnail the open photo grew from; null when it was off screen. */
    public l2_2 openedFrom;

    /** Opens the message's photo among the chat's; it grows from its thumbnail when the provider finds one. */
    public void openPhoto(ArrayList<MessageObject> messages, int index, long dialogId, c2_2 provider) {
        openedFrom = provider.w(messages.get(index), null, index, true);
        dialog = new Dialog(parentActivity);
        View image = new View(dialog.getContext());
        image.setBackgroundColor(0xff9fb8cc);
        dialog.setContentView(image);
        dialog.show();
    }

    /** Whether the photo's list scrolls to keep it clear of a pinned header: photos and videos in a grid. */
    public static boolean P9(MessageObject messageObject) {
        return true;
    }

    private org.telegram.ui.ActionBar.Theme.d_2 resourcesProvider;
    /** The photo shown: its size's place, or the message it came with. */
    public org.telegram.messenger.ImageLocation openedLocation;
    public MessageObject openedMessage;

    public void Zc(android.app.Activity activity, org.telegram.ui.ActionBar.Theme.d_2 resourcesProvider) {
        parentActivity = activity;
        this.resourcesProvider = resourcesProvider;
    }

    /** Shows a photo at the size's place until it is closed. */
    public void ec(FileLocation location, org.telegram.messenger.ImageLocation imageLocation, PhotoViewerProvider provider) {
        openedLocation = imageLocation;
        openedMessage = null;
        fc(location, provider);
    }

    /** Shows the message's own photo until it is closed. */
    public void dc(MessageObject messageObject, Object peer, long dialogId, long mergeDialogId, int topicId, PhotoViewerProvider provider) {
        openedLocation = null;
        openedMessage = messageObject;
        fc(null, provider);
    }

    public static PhotoViewer l9() {
        return getInstance();
    }

    public void Xc(android.app.Activity activity) {
        parentActivity = activity;
    }

    /** Shows a profile photo (a grey square while it has not been downloaded) until it is closed. */
    public void fc(FileLocation photo, PhotoViewerProvider provider) {
        dialog = new Dialog(parentActivity);
        View image = new View(parentActivity);
        image.setBackgroundColor(0xff9e9e9e);
        dialog.setContentView(image, new android.view.ViewGroup.LayoutParams(org.telegram.messenger.AndroidUtilities.dp(240), org.telegram.messenger.AndroidUtilities.dp(240)));
        dialog.setOnDismissListener(d -> provider.willHidePhotoViewer());
        dialog.show();
    }

    public static PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    /** Shows the first photo, from the provider's bitmap, to be sent. */
    public void openPhotoForSelect(Context context, ArrayList photos, EmptyPhotoViewerProvider provider) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        ImageReceiver.BitmapHolder holder = provider.getBitmapHolder(null, null, 0);
        if (holder != null) {
            image.setImageBitmap(holder.bitmap);
        }
        content.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        sendButton = new TextView(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            dialog.dismiss();
            provider.sendMediaFromViewer(0, null, true, 0, false);
        });
        content.addView(sendButton);
        dialog.setContentView(content);
        dialog.show();
    }
}
