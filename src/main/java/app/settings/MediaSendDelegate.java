/*
 * Forwards a GIF picker's send requests and permission questions to the owner's media sender.
 * sendAnimation passes on the document, parent, data flag, notify and schedule date, while query
 * and sendAnimationData go unused.
 */
package app.settings;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.Document;
import org.telegram.ui.Components.GifPickerView;

class MediaSendDelegate implements GifPickerView.Delegate {

    final MessageListView owner;

    MediaSendDelegate(MessageListView owner) {
        this.owner = owner;
    }

    @Override
    public void sendAnimation(Document document, String query, Object parent, MessageObject.SendAnimationData sendAnimationData, boolean data, boolean notify, int scheduleDate) {
        owner.mediaSender.sendDocument(document, parent, data, notify, scheduleDate);
    }

    @Override
    public boolean canSendMedia() {
        return owner.mediaSender.canSendMedia();
    }

    @Override
    public boolean canSendGifs() {
        return owner.mediaSender.canSendGifs();
    }

}
