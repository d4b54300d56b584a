/*
 * Callback object bound to one message and one dr1 drawer. Its a callback forwards the view and
 * item to the owning ChatFragment's handleMessageInteraction with zero coordinates, and the other
 * four callbacks defer to br1's shared code with this object.
 */
package app.settings;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.Components.br1;
import org.telegram.ui.Components.cr1;
import org.telegram.ui.Components.dr1;

class MediaPlaybackDelegate implements cr1 {
    final ChatFragment owner;
    final MessageObject message;
    final dr1 drawer;

    MediaPlaybackDelegate(ChatFragment chatFragment, MessageObject messageObject, dr1 drawer) {
        this.owner = chatFragment;
        this.message = messageObject;
        this.drawer = drawer;
    }

    @Override
    public boolean b() {
        return br1.c(this);
    }

    @Override
    public void d() {
        br1.d(this);
    }

    @Override
    public boolean e() {
        return br1.a(this);
    }

    @Override
    public void c(Canvas canvas, RectF rectF, float f, float f2, float f3, int i, boolean z) {
        br1.b(this, canvas, rectF, f, f2, f3, i, z);
    }

    @Override
    public void a(View view, ie.x0_2.a_2 item, boolean z, boolean z2) {
        // A fixed false is inserted before z and z2, which pass through unchanged.
        owner.handleMessageInteraction(message, drawer, view, 0.0f, 0.0f, item, false, z, z2);
    }
}
