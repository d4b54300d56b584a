// Stand-in for the host messenger's media controller: the device gallery's photos and videos, read from MediaStore, and
// the message playing with the view it is drawn in and the queue played on from it (no decoder plays it here).
package org.telegram.messenger;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MediaController {
    private static final MediaController instance = new MediaController();

    /** A gallery photo or video, with what the user added to it before sending. */
    public static class PhotoEntry {
        public int imageId;
        public String path;
        public String imagePath;
        public String thumbPath;
        public boolean isVideo;
        public CharSequence caption;
        public ArrayList<org.telegram.tgnet.TLRPC.MessageEntity> entities;
        public ArrayList<Object> stickers;
        public int ttl;
        public Object editedInfo;
        public boolean canDeleteAfter;

        public PhotoEntry(int imageId, String path, boolean isVideo) {
            this.imageId = imageId;
            this.path = path;
            this.isVideo = isVideo;
        }

        /** Forgets the edits, caption and timer once the entry is sent. */
        public void reset() {
            imagePath = null;
            thumbPath = null;
            caption = null;
            entities = null;
            stickers = null;
            ttl = 0;
            editedInfo = null;
        }
    }

    private MessageObject playingMessage;
    private android.view.TextureView textureView;

    public static MediaController getInstance() {
        return instance;
    }

    /** Plays the message; closeOnOpen is for a voice message opened from a notification. */
    public boolean playMessage(MessageObject messageObject, boolean closeOnOpen) {
        return playMessage(messageObject);
    }

    /** An animated emoji's sound: none is played here. */
    public void playEmojiSound(int account, String emoji, MessagesController.EmojiSound sound, boolean loadOnly) {
    }

    public boolean playMessage(MessageObject messageObject) {
        playingMessage = messageObject;
        return true;
    }

    /** The queue played on from the playing message, voice messages or music, and its chat. */
    private ArrayList<MessageObject> playlist = new ArrayList<>();
    private long playlistDialogId;
    private boolean currentVideoVisible = true;

    public void setVoiceMessagesPlaylist(ArrayList<MessageObject> messages, boolean unread) {
        playlist = messages != null ? new ArrayList<>(messages) : new ArrayList<>();
    }

    /** Plays the music message with the others of the list queued after it. */
    public boolean setPlaylist(ArrayList<MessageObject> messages, MessageObject current, long mergeDialogId) {
        playlist = new ArrayList<>(messages);
        playlistDialogId = mergeDialogId;
        return playMessage(current);
    }

    public ArrayList<MessageObject> getPlaylist() {
        return playlist;
    }

    /** Whether the round video playing in a chat shows. */
    public void setCurrentVideoVisible(boolean visible) {
        currentVideoVisible = visible;
    }

    public boolean isPlayingMessage(MessageObject messageObject) {
        return messageObject != null && messageObject == playingMessage;
    }

    /** Where the playing video is drawn. */
    public void setTextureView(android.view.TextureView textureView, org.telegram.ui.Components.AspectRatioFrameLayout aspectRatioFrameLayout, android.widget.FrameLayout container, boolean set) {
        this.textureView = set ? textureView : null;
    }

    public android.view.TextureView getTextureView() {
        return textureView;
    }

    /** The gallery's photos and videos, newest first. */
    public ArrayList<PhotoEntry> loadGallery() {
        ArrayList<PhotoEntry> entries = new ArrayList<>();
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE};
        try (Cursor cursor = ApplicationLoader.applicationContext.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)", new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                entries.add(new PhotoEntry(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            }
        }
        return entries;
    }
}
