/*
 * Extends the avatar row with a single-line grey subtitle appended to the inherited texts
 * container, below the name. setSubtitle fills it, and the base cell is given 16 as its padding.
 */
package app.cells;

import android.content.Context;
import android.widget.TextView;

import app.ui.AvatarCell;

/**
 * A channel row: its image, its name and its description.
 */
public class ChannelCell extends AvatarCell {
    private final TextView subtitleView;

    public ChannelCell(Context context) {
        super(context, 16);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(13);
        subtitleView.setTextColor(0xff8a8a8a);
        subtitleView.setSingleLine(true);
        texts.addView(subtitleView);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }
}
