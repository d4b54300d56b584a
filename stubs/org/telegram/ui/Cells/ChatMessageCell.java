// Stand-in for the host messenger's message bubble: the message's text and its photo or video image (a video plays).
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;

public class ChatMessageCell extends TextView {
    private final ImageReceiver photoImage = new ImageReceiver();
    private MessageObject messageObject;

    public ChatMessageCell(Context context) {
        super(context);
    }

    public void setMessageObject(MessageObject messageObject) {
        this.messageObject = messageObject;
        setText(messageObject.messageText);
        if (messageObject.messageOwner != null && messageObject.messageOwner.video) {
            org.telegram.ui.Components.AnimatedFileDrawable animation = new org.telegram.ui.Components.AnimatedFileDrawable(320, 180);
            animation.start();
            photoImage.setImageBitmap(animation);
        }
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }

    public ImageReceiver getPhotoImage() {
        return photoImage;
    }
}
