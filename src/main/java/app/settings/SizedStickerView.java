package app.settings;

import android.content.Context;

import app.cells.SizedCell;

class SizedStickerView extends SizedCell {
    SizedStickerView(ProfileSettingsAdapter adapter, Context context, int size) {
        super(context, size);
    }

    /**
     * Forwards to SizedCell unchanged.
     */
    @Override
    protected void o(int size) {
        super.o(size);
    }
}
