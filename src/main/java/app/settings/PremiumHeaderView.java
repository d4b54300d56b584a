/*
 * Builds a centred title over a subtitle, with both strings fetched from LocaleController once in
 * the constructor. Nothing updates them afterwards, so new text needs a new instance.
 */
package app.settings;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * The top of the premium promo list: its title and subtitle.
 */
class PremiumHeaderView extends LinearLayout {
    PremiumHeaderView(PremiumPromoAdapter adapter, Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is given in dp and converted to pixels here: 21 on each side, 24 above and 16
        // below.
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(24), AndroidUtilities.dp(21), AndroidUtilities.dp(16));
        TextView title = new TextView(context);
        title.setTextSize(22);
        title.setTextColor(0xff222222);
        title.setText(LocaleController.getString("PremiumTitle", R.string.PremiumTitle));
        addView(title);
        TextView subtitle = new TextView(context);
        subtitle.setTextColor(0xff8a8a8a);
        // This centres the subtitle's own lines when it wraps, while the layout gravity only
        // centres the view as a whole.
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setText(LocaleController.getString("PremiumSubtitle", R.string.PremiumSubtitle));
        addView(subtitle);
    }
}
