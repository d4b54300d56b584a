/*
 * m9_2 cell whose h callback starts playback from the holder's shared media list at its index.
 * Voice and round-video messages try playMessage first and get a voice playlist only if that
 * succeeds. Music goes through setPlaylist with the owner's dialog id, and anything else returns
 * false.
 */
package app.settings;

import android.content.Context;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.m9_2;

class AudioMessageCell extends m9_2 {
    final AudioMessageHolder outer;

    AudioMessageCell(AudioMessageHolder audioMessageHolder, Context context) {
        super(context);
        this.outer = audioMessageHolder;
    }

    @Override
    public boolean h(MessageObject messageObject) {
        if (messageObject.isVoice() || messageObject.isRoundVideo()) {
            boolean playMessage = MediaController.getInstance().playMessage(messageObject);
            // When playMessage fails, null is passed instead of the shared media list.
            MediaController.getInstance().setVoiceMessagesPlaylist(playMessage ? outer.owner.sharedMediaData[outer.index].messages : null, false);
            return playMessage;
        } else if (messageObject.isMusic()) {
            return MediaController.getInstance().setPlaylist(outer.owner.sharedMediaData[outer.index].messages, messageObject, outer.owner.dialogId);
        } else {
            return false;
        }
    }
}
