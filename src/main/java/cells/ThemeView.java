/*
 * A vertical tile with a 64 dp square image cropped to fill it and a centred name below. Callers
 * load into the image through getImageView and set the name with setText.
 */
package cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A grid tile: an image above its name.
 */
public class ThemeView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public ThemeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image size is fixed in dp, so every tile's picture is the same size whatever the
        // source image measures.
        addView(imageView, new LayoutParams(AndroidUtilities.dp(64), AndroidUtilities.dp(64)));
        textView = new TextView(context);
        textView.setTextSize(15);
        textView.setTextColor(0xff222222);
        // This centres the text within its own bounds, which matters for names that wrap onto
        // several lines.
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
