/*
 * Lays out a horizontal tier row: a radio mark, a title that takes the spare width, and a price.
 * bind fills all three from a Tier and keeps the Tier, which subclasses read back through the
 * protected fields.
 */
package donation;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

import donate.Tier;

/**
 * A tier row: a radio mark, the tier's title and its price when known.
 */
public class HeaderView extends LinearLayout {
    protected final RadioButton radioButton;
    private final TextView titleView;
    private final TextView priceView;
    protected Tier tier;

    public HeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        radioButton = new RadioButton(context);
        // Taps and focus go to the row itself, so the mark changes only through bind or a
        // subclass.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        addView(radioButton);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff222222);
        // A zero width with weight 1 gives the title all the width left over, which pushes the
        // price to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        priceView = new TextView(context);
        priceView.setTextSize(16);
        priceView.setTextColor(0xff3a8cd0);
        addView(priceView);
    }

    public void bind(Tier tier, boolean checked) {
        this.tier = tier;
        titleView.setText(tier.title);
        // An empty string replaces the old text, so a reused row drops the previous tier's price
        // until this tier's rates are known.
        priceView.setText(tier.price != null ? tier.price : "");
        radioButton.setChecked(checked);
    }
}
