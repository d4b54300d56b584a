/*
 * Handles ChatAttachAlert callbacks for a ConversationActivity. Most methods pass straight through
 * to the activity or to the interface defaults. The main path is f: it either dismisses the alert
 * and hands the button type to processSelectedAttach, or it turns the selected photos into
 * SendingMediaInfo batches for SendMessagesHelper. After the media path it adjusts the activity's
 * scheduled-message count.
 */
package app.settings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.Components.ChatAttachAlert;

class ChatAttachDelegate implements ChatAttachAlert.b_2 {
    final ConversationActivity chat;
    ChatAttachDelegate(ConversationActivity chat){ this.chat = chat; }

    @Override
    public boolean a() {
        return chat.needEnterComment();
    }

    @Override
    public void b() {
        ChatAttachAlert.b_2.super.b();
    }

    @Override
    public void c() {
        chat.enterView.S4();
    }

    @Override
    public void d(Object entry) {
        ChatAttachAlert.b_2.super.d(entry);
    }

    @Override
    public void e(org.telegram.tgnet.n5_2 user) {
        // Text is set only when the input view exists and the user's d field is non-empty. The
        // field becomes an @, then d, then a trailing space, and enterView.E7 is called
        // afterwards.
        if (chat.enterView != null && user != null && !TextUtils.isEmpty(user.d)) {
            chat.enterView.setFieldText("@" + user.d + " ");
            chat.enterView.E7();
        }
    }

    @Override
    public void f(int type, boolean groupMedia, boolean notify, int scheduleDate, boolean forceDocument) {
        // Nothing happens without a parent activity or an attach alert.
        if (chat.getParentActivity() == null || chat.attachAlert == null) {
            return;
        }

        chat.editingMessageObject = chat.attachAlert.P3();

        // Types 7 and 8 always take the media path below, and type 4 takes it only when photos are
        // selected. Every other case dismisses the alert with the type and hands it to
        // processSelectedAttach.
        if (type != 8 && type != 7 && (type != 4 || chat.attachAlert.Q3().getSelectedPhotos().isEmpty())) {
            if (chat.attachAlert != null) {
                chat.attachAlert.dismissWithButtonClick(type);
            }
            chat.processSelectedAttach(type);
            return;
        }

        if (type != 8) {
            chat.attachAlert.H3(true);
        }

        HashMap<Object, Object> photos = chat.attachAlert.Q3().getSelectedPhotos();
        ArrayList<Object> order = chat.attachAlert.Q3().getSelectedPhotosOrder();

        if (!photos.isEmpty()) {
            // Media is sent in batches of ten.
            float count = (float) Math.ceil((float) photos.size() / 10);
            for (int batch = 0; batch < count; batch++) {
                // Example: 23 selected photos give count 3, with batches starting at 0, 10 and 20
                // and sizes 10, 10 and 3.
                int start = batch * 10;
                int batchSize = Math.min(10, photos.size() - start);
                ArrayList<SendMessagesHelper.SendingMediaInfo> mediaBatch = new ArrayList<>();

                for (int j = 0; j < batchSize; ++j) {
                    int index = start + j;
                    // Entries are read in selection order, and an index past the end of the order
                    // list is skipped.
                    if (index < order.size()) {
                        MediaController.PhotoEntry photoEntry = (MediaController.PhotoEntry) photos.get(order.get(index));
                        SendMessagesHelper.SendingMediaInfo media = new SendMessagesHelper.SendingMediaInfo();
                        boolean isVideo = photoEntry.isVideo;
                        // A non-video entry prefers imagePath and falls back to path; a video uses
                        // path only.
                        if (!isVideo && photoEntry.imagePath != null) {
                            media.path = photoEntry.imagePath;
                        } else if (photoEntry.path != null) {
                            media.path = photoEntry.path;
                        }

                        media.thumbPath = photoEntry.thumbPath;
                        media.isVideo = isVideo;
                        media.caption = photoEntry.caption != null ? photoEntry.caption.toString() : null;
                        media.entities = photoEntry.entities;
                        media.masks = photoEntry.stickers;
                        media.ttl = photoEntry.ttl;
                        media.videoEditedInfo = photoEntry.editedInfo;
                        media.canDeleteAfter = photoEntry.canDeleteAfter;
                        mediaBatch.add(media);
                        // reset runs only after every field has been copied into media.
                        photoEntry.reset();
                    }
                }

                // Only the first item of the first batch supplies the caption and entities for
                // fillEditingMediaWithCaption.
                if (batch == 0) {
                    chat.fillEditingMediaWithCaption(mediaBatch.get(0).caption, mediaBatch.get(0).entities);
                }

                SendMessagesHelper.prepareSendingMedia(chat.c1(), mediaBatch, chat.dialogId, chat.replyingMessageObject, chat.getThreadMessage(), null, type == 4 || forceDocument, groupMedia, chat.editingMessageObject, notify, scheduleDate, false, null);
            }
            // These run once, after all batches, and only when photos were selected.
            chat.afterMessageSend();
            chat.enterView.setFieldText("");
        }

        if (scheduleDate != 0) {
            // A count of -1 is treated as 0 before adding, so -1 with 3 selected photos gives 3.
            if (chat.scheduledMessagesCount == -1) {
                chat.scheduledMessagesCount = 0;
            }
            chat.scheduledMessagesCount += photos.size();
            chat.updateScheduledInterface(true);
        }
    }

    @Override
    public void g(Runnable callback) {
        this.chat.doOnIdle(callback);
    }

    @Override
    public void h(ArrayList photos, CharSequence caption, boolean notify, int scheduleDate) {
        ChatAttachAlert.b_2.super.h(photos, caption, notify, scheduleDate);
    }
}
