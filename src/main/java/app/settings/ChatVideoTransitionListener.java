package app.settings;

import android.graphics.Canvas;
import android.view.TextureView;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.k2_2;
import org.telegram.ui.Components.AnimatedFileDrawable;
import org.telegram.ui.u03;

class ChatVideoTransitionListener implements u03.a_2 {
    final ChatActivity owner;

    ChatVideoTransitionListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void c(MessageObject messageObject) {
        owner.chatListView.t2(true);
        owner.chatListView.B1();
        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            // Only when this message is playing are the inline container and its views dropped.
            // After that, b() returns null.
            owner.rootView.removeView(owner.videoContainer);
            owner.videoContainer = null;
            owner.textureView = null;
            owner.aspectRatioLayout = null;
        }
        for (int a = 0; a < owner.chatListView.getChildCount(); a++) {
            if (owner.chatListView.getChildAt(a) instanceof k2_2) {
                k2_2 cell = (k2_2) owner.chatListView.getChildAt(a);
                // Cells are matched by message id, so every visible cell for that message is
                // hidden.
                if (cell.getMessageObject().getId() == messageObject.getId()) {
                    cell.getPhotoImage().setVisible(false, true);
                }
            }
        }
    }

    @Override
    public void a(MessageObject messageObject) {

        // A null message changes nothing and skips the invalidate.
        if (messageObject == null) return;

        boolean isTextureViewVisible = false;

        if (MediaController.getInstance().isPlayingMessage(messageObject)) {
            for (int i = 0; i < owner.chatListView.getChildCount(); i++) {

                if (owner.chatListView.getChildAt(i) instanceof k2_2) {
                    k2_2 cell = (k2_2) owner.chatListView.getChildAt(i);
                    if (cell.getMessageObject().getId() == messageObject.getId()) {
                        AnimatedFileDrawable drawable = cell.getPhotoImage().getAnimation();
                        // Stopped first so the drawable does not overwrite the bitmap while the
                        // frame is copied into it.
                        if (drawable.isRunning())
                            drawable.stop();
                        // Copy the current video frame into the cell's still bitmap
                        android.graphics.Bitmap bitmap = drawable.B0();
                        if (bitmap != null) {
                            try {
                                // The capture is sized to the cell's bitmap and drawn at 0,0. Any
                                // failure is logged, and the cell keeps its previous frame.
                                android.graphics.Bitmap res = owner.frameCapture.P(bitmap.getWidth(), bitmap.getHeight());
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
            isTextureViewVisible = true;
            owner.setVideoTextureVisible(isTextureViewVisible);

            // The texture view is reattached only after the frame copy, so the cell already shows
            // the last frame.
            MediaController.getInstance().setTextureView(owner.textureView, owner.aspectRatioLayout, owner.videoContainer, true);
        }

        // Invalidated in every non-null case so the cells redraw with their new state.
        owner.chatListView.invalidate();
    }

    @Override
    public TextureView b() {
        return owner.textureView;
    }
}
