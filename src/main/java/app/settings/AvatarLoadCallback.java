package app.settings;

import org.telegram.ui.Components.ps1;

import app.ui.AvatarCell;

class AvatarLoadCallback implements com.squareup.picasso.Callback {
    final AvatarCell avatarView;
    final AvatarItem cell;
    AvatarLoadCallback(ps1 adapter, AvatarItem cell, AvatarCell avatarView) {
        this.cell = cell;
        this.avatarView = avatarView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        // Drop the cached image and load it again. The retry is started without a callback, so a
        // second failure is not retried again.
        com.squareup.picasso.Picasso.get().invalidate(cell.imageUrl);
        com.squareup.picasso.Picasso.get().load(cell.imageUrl).into(this.avatarView.getAvatarImageView());
    }
}
