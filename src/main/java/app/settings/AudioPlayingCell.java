/*
 * Starts playback of the message handed to h through the shared MediaController, using the host
 * fragment's playlist. Voice and round-video messages go through playMessage, music goes through
 * setPlaylist with the host's dialog id, and any other message returns false.
 */
package app.settings;

import android.content.Context;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.m9_2;

class AudioPlayingCell extends m9_2 {
    final MusicPlayerFragment audioHost;
    AudioPlayingCell(MusicPlayerFragment player, Context ctx){ super(ctx); this.audioHost = player; }
    @Override
    public boolean h(MessageObject messageObject) {
        if (messageObject.isVoice() || messageObject.isRoundVideo()) {
            final boolean playMessage = MediaController.getInstance().playMessage(messageObject);
            // The host's playlist becomes the voice playlist only when playMessage reported
            // success; otherwise the voice playlist is cleared to null.
            MediaController.getInstance().setVoiceMessagesPlaylist(playMessage ? this.audioHost.playlist : null, false);
            if (messageObject.isRoundVideo()) {
                MediaController.getInstance().setCurrentVideoVisible(false);
            }
            return playMessage;
        }
        if (messageObject.isMusic()) {
            return MediaController.getInstance().setPlaylist(this.audioHost.playlist, messageObject, this.audioHost.dialogHost.mergeDialogId);
        }
        return false;
    }
}
