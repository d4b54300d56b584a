/*
 * A SizedCell created at the size passed to its constructor, adding no drawing or layout of its
 * own.
 */
package app.settings;

import android.content.Context;

import app.cells.SizedCell;

class DrawerEventTypeCell extends SizedCell {
    DrawerEventTypeCell(ProfileSettingsAdapter adapter, Context context, int size) {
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
