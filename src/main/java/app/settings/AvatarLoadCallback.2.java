package app.settings;

import app.cells.AvatarCell;

import com.squareup.picasso.Picasso;

import ka.b_2;

/**
 * Picasso load callback for one row's avatar. The loader argument is not kept.
 */
class AvatarLoadCallback implements b_2 {

    final RowModel entry;
    final AvatarCell avatarView;

    AvatarLoadCallback(AvatarLoader loader, RowModel entry, AvatarCell avatarView) {
        this.entry = entry;
        this.avatarView = avatarView;
    }

    @Override
    public void a() { }

    // Drops the cached image and loads the avatar again.
    @Override
    public void onError(Exception e) {
        // The retry is started without a callback, so a second failure is not retried again.
        Picasso.h().k(entry.avatarUri);
        Picasso.h()
                .m(entry.avatarUri)
                .e(avatarView.getAvatarImageView());
    }
}
