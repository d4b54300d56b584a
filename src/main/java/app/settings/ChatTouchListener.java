package app.settings;

import android.view.View;

import org.telegram.tgnet.TLRPC$TL_messageActionSetMessagesTTL;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.hs1;
import org.telegram.ui.Components.is1;

class ChatTouchListener implements is1 {
    final ConversationFragment host;

    ChatTouchListener(ConversationFragment conversationFragment) {
        this.host = conversationFragment;
    }

    @Override
    public void b() {
        hs1.a(this);
    }

    @Override
    public void c(float dx, float dy) {
        hs1.b(this, dx, dy);
    }

    @Override
    public boolean a(View view, int position, float x, float y) {
        // Touches are refused while recording audio or video, or while in selection mode.
        if (host.inputView.isRecordingAudio() || host.inputView.isRecordingVideo() || host.selectionMode) {
            return false;
        }
        // pendingTouch is set even when onItemTouch ends up not being called.
        host.pendingTouch = true;
        // onItemTouch runs only if the input view is shown and either blurHeight is negative or
        // the view is a t0_2 carrying a TTL-change action. Otherwise handled is true.
        boolean handled = !host.enterView.isHidden() && (host.blurHeight < 0 || view instanceof t0_2
                && ((t0_2) view).getMessageObject().messageOwner.e instanceof TLRPC$TL_messageActionSetMessagesTTL)
                ? host.onItemTouch(view, false, true, x, y) : true;
        // Message cells always report the touch as handled, whatever onItemTouch returned.
        if (view instanceof ChatMessageCell) {
            return true;
        }
        return handled;
    }
}
