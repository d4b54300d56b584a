package components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/**
 * The wide button at the bottom of a sheet: its label and action, faded while it is disabled.
 */
public class GradientButtonView extends FrameLayout {
    private final TextView textView;

    public GradientButtonView(Context context, boolean small, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public void setButton(String text, View.OnClickListener onClick, boolean animated) {
        textView.setText(text);
        setOnClickListener(onClick);
    }

    /** The shine that runs over the button; the button is plain here. */
    public void setFlickerDisabled(boolean disabled) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
