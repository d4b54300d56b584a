/*
 * Lays out a radio button, then a text that takes the leftover width, then a 24 dp icon. The radio
 * is display only and can be neither clicked nor focused, so the row or its list must take the tap
 * and call setChecked. isChecked reads the state back from the radio.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A row with a radio mark, a name and a preview icon.
 */
public class SelectableCell extends LinearLayout {
    private final RadioButton radioButton;
    private final TextView textView;
    private final ImageView imageView;

    public SelectableCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 50 dp minimum holds the row height even when the text is a single short line.
        setMinimumHeight(AndroidUtilities.dp(50));
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(21), 0);
        radioButton = new RadioButton(context);
        // If the radio were clickable, it would take taps itself and could flip apart from the
        // selection that the code keeps.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        addView(radioButton);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24)));
    }

    public void setTextAndIcon(String text, int icon, boolean checked) {
        textView.setText(text);
        imageView.setImageResource(icon);
        // This passes animated as false, and setChecked applies the state straight to the radio
        // without using that flag.
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animated) {
        radioButton.setChecked(checked);
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }
}
