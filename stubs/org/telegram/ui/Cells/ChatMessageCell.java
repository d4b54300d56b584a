// Stand-in for the host messenger's message bubble: the message's text and its photo or video image (a video plays).
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;

public class ChatMessageCell extends k2_2 {
    private final ImageReceiver photoImage = new ImageReceiver();

    public ChatMessageCell(Context context) {
        super(context);
    }

    @Override
    public void setMessageObject(MessageObject messageObject) {
        super.setMessageObject(messageObject);
        setBackgroundColor(messageObject.isOutOwner() ? 0xffe1ffc7 : 0xffffffff);
        if (messageObject.messageOwner != null && messageObject.messageOwner.video) {
            org.telegram.ui.Components.AnimatedFileDrawable animation = new org.telegram.ui.Components.AnimatedFileDrawable(320, 180);
            animation.start();
            photoImage.setImageBitmap(animation);
        }
    }

    public ImageReceiver getPhotoImage() {
        return photoImage;
    }
}
