package app.cells;

import android.content.Context;

import app.ui.AvatarCell;

/**
 * A category row: its image and its name.
 */
public class CategoryCell extends AvatarCell {
    public CategoryCell(Context context, int padding) {
        super(context, padding);
    }
}
