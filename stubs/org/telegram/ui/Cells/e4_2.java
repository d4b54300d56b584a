// Stand-in for the host messenger's side-menu action row: an icon and a text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class e4_2 extends LinearLayout {
    protected final ImageView imageView;
    protected final TextView textView;

    public e4_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(48));
        imageView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        iconParams.leftMargin = iconParams.rightMargin = AndroidUtilities.dp(19);
        addView(imageView, iconParams);
        textView = new TextView(context);
        // Fixed colour here; the host row takes its text and icon colours from its theme.
        textView.setTextColor(0xff222222);
        textView.setTextSize(15);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTextAndIcon(String text, int icon) {
        textView.setText(text);
        imageView.setImageResource(icon);
    }
}
