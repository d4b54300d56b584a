package uc;

import android.content.Context;

import app.ui.AvatarCell;

/**
 * A game row: its image and its name.
 */
public class UserRowCell extends AvatarCell {
    public UserRowCell(Context context) {
        super(context, 16);
    }
}
