// Stand-in for the host messenger's row with an icon, a text and a value.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;

public class mb_2 extends gd_2 {
    private final ImageView imageView;

    public mb_2(Context context) {
        super(context);
        imageView = new ImageView(context);
        LayoutParams params = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        params.rightMargin = AndroidUtilities.dp(20);
        addView(imageView, 0, params);
    }

    /**
     * divider is ignored; the host row draws a line below itself when it is true.
     */
    public void o(CharSequence text, CharSequence value, int icon, boolean divider) {
        d(text, value, divider);
        imageView.setImageResource(icon);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
