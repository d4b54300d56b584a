/*
 * Lays out a horizontal row: a fixed 46 dp square image, then a vertical column that takes the
 * remaining width and holds the name. Subclasses reach that column through texts to stack more
 * views under the name, and callers fill the image and the name through the two getters.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.SimpleTextView;

/**
 * A row with an avatar image and a name; subclasses add what goes under the name.
 */
public class AvatarCell extends LinearLayout {
    private final ImageView avatarImageView;
    private final SimpleTextView nameTextView;
    protected final LinearLayout texts;

    public AvatarCell(Context context, int padding) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // padding sets both sides in dp, while top and bottom stay at 8 dp. With padding 10, the
        // row is inset 10 dp on the left and the right.
        setPadding(AndroidUtilities.dp(padding), AndroidUtilities.dp(8), AndroidUtilities.dp(padding), AndroidUtilities.dp(8));
        avatarImageView = new ImageView(context);
        avatarImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarImageView, new LayoutParams(AndroidUtilities.dp(46), AndroidUtilities.dp(46)));
        texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(AndroidUtilities.dp(12), 0, 0, 0);
        // A width of 0 with weight 1 gives the column all the width left after the avatar, so the
        // name is laid out within what remains.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        nameTextView = new SimpleTextView(context);
        nameTextView.setTextSize(16);
        texts.addView(nameTextView);
    }

    public ImageView getAvatarImageView() {
        return avatarImageView;
    }

    public SimpleTextView getNameTextView() {
        return nameTextView;
    }
}
