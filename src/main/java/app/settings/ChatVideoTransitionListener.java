/*
 * Coordinates a ChatActivity's inline video with TextureVideoViewer as the viewer takes playback
 * and hands it back. onPlaybackTaken locks list animations and stops scrolling. If this message is
 * playing, it also drops the inline player views. It then hides the photo of each cell with the
 * same message id. onPlaybackReturned acts only for a playing message: it stops the cell
 * animation, paints a frame from owner.instantCameraView into the cell bitmap, shows the texture
 * again and hands the owner's texture fields back to MediaController.
 */
package app.settings;

import android.graphics.Canvas;
import android.view.TextureView;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.AnimatedFileDrawable;
import org.telegram.ui.TextureVideoViewer;

class ChatVideoTransitionListener implements TextureVideoViewer.Delegate {
    final ChatActivity owner;

    ChatVideoTransitionListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackTaken(MessageObject messageObject) {
        owner.chatListView.setAnimationsLocked(true);
        owner.chatListView.stopScrolling();
        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            // Only when this message is playing are the inline container and its views dropped.
            // After that, getTextureView() returns null.
            owner.contentView.removeView(owner.videoPlayerContainer);
            owner.videoPlayerContainer = null;
            owner.videoTextureView = null;
            owner.aspectRatioFrameLayout = null;
        }
        for (int a = 0; a < owner.chatListView.getChildCount(); a++) {
            if (owner.chatListView.getChildAt(a) instanceof ChatMessageCell) {
                ChatMessageCell cell = (ChatMessageCell) owner.chatListView.getChildAt(a);
                // Cells are matched by message id, not object identity, so every visible cell of
                // that message is hidden.
                if (cell.getMessageObject().getId() == messageObject.getId()) {
                    cell.getPhotoImage().setVisible(false, true);
                }
            }
        }
    }

    @Override
    public void onPlaybackReturned(MessageObject messageObject) {

        // A null message does nothing, not even the invalidate at the end.
        if (messageObject == null) return;

        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            for (int i = 0; i < owner.chatListView.getChildCount(); i++) {

                if (owner.chatListView.getChildAt(i) instanceof ChatMessageCell) {
                    ChatMessageCell cell = (ChatMessageCell) owner.chatListView.getChildAt(i);
                    if (cell.getMessageObject().getId() == messageObject.getId()) {
                        AnimatedFileDrawable drawable = cell.getPhotoImage().getAnimation();
                        if (drawable.isRunning())
                            drawable.stop();
                        // Copy the current video frame into the cell's still bitmap
                        android.graphics.Bitmap bitmap = drawable.getAnimatedBitmap();
                        if (bitmap != null) {
                            try {
                                // The frame is requested at the bitmap's own size and drawn at
                                // 0,0, so it replaces every pixel. res is recycled once copied. A
                                // failure is logged, and the loop goes on with the next cell.
                                android.graphics.Bitmap res = owner.instantCameraView.getFrameBitmap(bitmap.getWidth(), bitmap.getHeight());
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(res, 0, 0, null);
                                res.recycle();
                            } catch (Throwable e) {
                                FileLog.e(e);
                            }
                        }
                    }
                }
            }
            owner.setVideoTextureVisible(true);

            // Passes whatever the owner's three fields hold at this point, after the texture has
            // been made visible.
            MediaController.getInstance().setTextureView(owner.videoTextureView, owner.aspectRatioFrameLayout, owner.videoPlayerContainer, true);
        }

        // Runs whether or not the message is playing, so the list redraws in both cases.
        owner.chatListView.invalidate();
    }

    @Override
    public TextureView getTextureView() {
        return owner.videoTextureView;
    }
}
