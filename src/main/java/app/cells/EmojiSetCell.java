/*
 * An avatar row with a grey status line under the name and a radio mark added after the texts.
 * bind sets the name, the status text and the mark, and loads the preview URL into the avatar with
 * Picasso. setSize lets download progress change only the status line.
 */
package app.cells;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.ui.AvatarCell;

/**
 * An emoji pack row: its icon, name and state (default, download size, progress, downloaded,
 * update), with a mark on the pack in use.
 */
public class EmojiSetCell extends AvatarCell {
    private final TextView sizeView;
    private final RadioButton checkView;

    public EmojiSetCell(Context context, boolean divider) {
        super(context, 16);
        sizeView = new TextView(context);
        sizeView.setTextSize(13);
        sizeView.setTextColor(0xff8a8a8a);
        texts.addView(sizeView);
        checkView = new RadioButton(context);
        // Neither clickable nor focusable, so taps fall through to the row and the mark changes
        // only through setChecked.
        checkView.setClickable(false);
        checkView.setFocusable(false);
        addView(checkView);
    }

    public void bind(String title, String text, String preview, boolean selected) {
        getNameTextView().m(title);
        sizeView.setText(text);
        // Picasso loads asynchronously; a new load into the same image view replaces the request a
        // recycled cell made earlier.
        Picasso.get().load(preview).into(getAvatarImageView());
        setChecked(selected, false);
    }

    public void setSize(String text) {
        sizeView.setText(text);
    }

    public CharSequence getSize() {
        return sizeView.getText();
    }

    public void setChecked(boolean checked, boolean animated) {
        checkView.setChecked(checked);
    }

    public boolean isChecked() {
        return checkView.isChecked();
    }
}
