package app.settings;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Callback;

import org.telegram.ui.Cells.mb_2;

import app.adconfig.AppSettings;

class ImageLoadCallback2 implements Callback {
    final mb_2 cell;

    ImageLoadCallback2(SettingsAdapter3 owner, mb_2 cell) {
        this.cell = cell;
    }

    @Override
    public void onSuccess() {}

    /**
     * A failed load drops the emoji-pack icon from the cache and loads it again into the cell's
     * image view. A successful load does nothing.
     */
    @Override
    public void onError(Exception e) {
        Picasso.get().invalidate(AppSettings.getEmojiPackIcon());
        Picasso.get().load(AppSettings.getEmojiPackIcon()).into(cell.getImageView());
    }

}
