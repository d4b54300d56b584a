/*
 * Feeds the grid cell base class values taken from the PhotoPicker: its spanCount, its itemHeight
 * truncated to an int, and its resourcesProvider.
 */
package app.settings;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.xc_2;

class CellThemeAdapter extends xc_2 {
    final PhotoPicker picker;

    CellThemeAdapter(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public int e0() {
        return picker.spanCount;
    }

    @Override
    public int f0() {
        return (int) picker.itemHeight;
    }

    @Override
    protected Theme.d_2 g0() {
        return picker.resourcesProvider;
    }

    @Override
    protected int j0(int key) {
        Integer color = picker.resourcesProvider.h(key);
        // A key the provider returns null for falls back to the base class color.
        return color != null ? color : super.j0(key);
    }
}
