/*
 * A centred grey line of text showing the localized PremiumInfo string. Its text, colour and
 * padding are all set once in the constructor, and the class never changes them later.
 */
package premium;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * The line under the features that says what subscribing gives.
 */
public class PremiumInfoView extends TextView {
    public PremiumInfoView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff8a8a8a);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        setText(LocaleController.getString("PremiumInfo", R.string.PremiumInfo));
    }
}
