// Stand-in for the host messenger's full-screen player of a chat's inline video: it takes the playback from the chat
// on open and hands it back on close.
package org.telegram.ui;

import android.view.TextureView;

import org.telegram.messenger.MessageObject;

public class TextureVideoViewer {
    public interface Delegate {
        void onPlaybackReturned(MessageObject messageObject);

        TextureView getTextureView();

        void onPlaybackTaken(MessageObject messageObject);
    }

    private Delegate delegate;
    private MessageObject messageObject;

    public boolean isOpen() {
        return messageObject != null;
    }

    public void open(MessageObject messageObject, Delegate delegate) {
        this.messageObject = messageObject;
        this.delegate = delegate;
        delegate.onPlaybackTaken(messageObject);
    }

    public void close() {
        MessageObject returned = messageObject;
        messageObject = null;
        delegate.onPlaybackReturned(returned);
    }
}
