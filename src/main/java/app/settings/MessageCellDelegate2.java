/*
 * Cell callbacks for the chat screen that ChatScreenHolder wraps. Several methods pass this
 * delegate to static r0_2 helpers, and the rest act on owner.fragment.
 */
package app.settings;

import android.os.Bundle;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.tgnet.j4_2;
import org.telegram.tgnet.l1_2;
import org.telegram.tgnet.t5_2;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.r0_2;
import org.telegram.ui.Cells.s0_2;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.m50;

class MessageCellDelegate2 implements s0_2 {
    final ChatScreenHolder owner;

    MessageCellDelegate2(ChatScreenHolder owner) {
        this.owner = owner;
    }

    @Override
    public long a() {
        return r0_2.g(this);
    }

    @Override
    public int c() {
        return r0_2.h(this);
    }

    @Override
    public boolean d() {
        return r0_2.a(this);
    }

    @Override
    public void e(t0_2 cell, int flags) {
        MessageObject message = cell.getMessageObject();
        // The message id travels with the flags to owner.fragment.E5.
        owner.fragment.E5(flags, message.getId());
    }

    @Override
    public void f(t0_2 cell) {
        // Attaches the photo viewer to the fragment's activity, then picks the thumbnail size
        // closest to 640. With a size, it hands over an ImageLocation built from that size;
        // without one, it hands over the message object itself.
        MessageObject messageObject = cell.getMessageObject();
        PhotoViewer.l9().Zc(owner.fragment.getParentActivity(), owner.fragment.N0);
        j4_2 size = FileLoader.getClosestPhotoSizeWithSize(messageObject.photoThumbs, 640);
        if (size != null) {
            ImageLocation videoLocation = ImageLocation.getForPhoto(size, messageObject.messageOwner.e.h);
            PhotoViewer.l9().ec(size.b, videoLocation, owner.fragment);
        } else {
            PhotoViewer.l9().dc(messageObject, null, 0L, 0L, 0, owner.fragment);
        }
    }

    @Override
    public BaseFragment g() {
        return r0_2.f(this);
    }

    @Override
    public void h(TLRPC$TL_chatInviteExported invite) {
        r0_2.i(this, invite);
    }

    @Override
    public void i(t0_2 cell, l1_2 weblinkInfo, t5_2 linkData) {
        r0_2.k(this, cell, weblinkInfo, linkData);
    }

    @Override
    public void j(long did) {
        // A negative id is a chat: for -123 the Bundle carries chat_id 123, and the chat opens
        // only if checkCanOpenChat passes. A positive id opens a ProfileActivity, except the
        // client's own id, which opens nothing.
        if (did < 0) {
            Bundle args = new Bundle();
            args.putLong("chat_id", -did);
            if (owner.fragment.r1().checkCanOpenChat(args, owner.fragment)) {
                owner.fragment.w2(new m50(args), true);
            }
        } else if (did != owner.fragment.G1().getClientUserId()) {
            Bundle args = new Bundle();
            args.putLong("user_id", did);
            ProfileActivity fragment = new ProfileActivity(args);
            fragment.rd(0);
            owner.fragment.v2(fragment);
        }
    }

    @Override
    public void k(t0_2 cell, TLRPC$TL_premiumGiftOption option, boolean flag) {
        r0_2.d(this, cell, option, flag);
    }

    @Override
    public boolean l(t0_2 control, float dx, float dy) {
        return owner.fragment.Y4(control);
    }
}
