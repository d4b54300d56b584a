/*
 * Moves a chat's inline round-video playback to another viewer and back. When playback is taken,
 * list animations are locked, scrolling stops, and the chat's video container is dropped if this
 * message is playing. The matching message cell's photo is also hidden. When playback returns and
 * the message is still playing, the cell's animation stops and the current camera frame is painted
 * into its bitmap. The texture layout is then rebuilt and MediaController is reattached to the
 * chat's views. getTextureView hands out whatever texture view the chat currently holds.
 */
package org.telegram.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.AnimatedFileDrawable;

class ChatMediaPlaybackListener implements TextureVideoViewer.Delegate {
    final ChatActivity chat;

    ChatMediaPlaybackListener(ChatActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onPlaybackReturned(MessageObject messageObject) {
        // A null message returns before anything runs, including the list redraw at the end.
        if (messageObject == null) {
            return;
        }
        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            // Only attached children are scanned, so a matching cell scrolled off screen gets no
            // frame.
            for (int a = 0; a < chat.chatListView.getChildCount(); a++) {
                View view = chat.chatListView.getChildAt(a);
                if (view instanceof ChatMessageCell) {
                    ChatMessageCell cell = (ChatMessageCell) view;
                    if (cell.getMessageObject().getId() == messageObject.getId()) {
                        AnimatedFileDrawable drawable = cell.getPhotoImage().getAnimation();
                        if (drawable.isRunning()) {
                            drawable.stop();
                        }
                        // Copy the current video frame into the cell's bitmap
                        Bitmap bitmap = drawable.getAnimatedBitmap();
                        if (bitmap != null) {
                            try {
                                // The frame is fetched at the existing bitmap's size, so drawing
                                // it at 0,0 covers the bitmap exactly. Any failure is logged and
                                // the cell keeps its old frame.
                                Bitmap src = chat.instantCameraView.getFrameBitmap(bitmap.getWidth(), bitmap.getHeight());
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(src, 0, 0, null);
                                src.recycle();
                            } catch (Throwable e) {
                                FileLog.e(e);
                            }
                        }
                    }
                }
            }
            // The layout is updated before setTextureView, so the player attaches to views that
            // are already sized.
            chat.updateVideoTextureLayout(true);
            MediaController.getInstance().setTextureView(chat.videoTextureView, chat.aspectRatioFrameLayout, chat.videoPlayerContainer, true);
        }
        // Runs whether or not the message is playing, so the list always redraws after a return.
        chat.chatListView.invalidate();
    }

    @Override
    public TextureView getTextureView() {
        return chat.videoTextureView;
    }

    @Override
    public void onPlaybackTaken(MessageObject messageObject) {
        chat.chatListView.setAnimationsLocked(true);
        chat.chatListView.stopScrolling();
        // The container and its views are removed and nulled only for the playing message. Until
        // they are rebuilt, getTextureView returns null.
        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            chat.contentView.removeView(chat.videoPlayerContainer);
            chat.videoPlayerContainer = null;
            chat.videoTextureView = null;
            chat.aspectRatioFrameLayout = null;
        }
        for (int a = 0; a < chat.chatListView.getChildCount(); a++) {
            View view = chat.chatListView.getChildAt(a);
            if (view instanceof ChatMessageCell) {
                ChatMessageCell cell = (ChatMessageCell) view;
                if (cell.getMessageObject().getId() == messageObject.getId()) {
                    // Every visible cell whose message id matches has its photo image hidden.
                    cell.getPhotoImage().setVisible(false, true);
                }
            }
        }
    }
}
