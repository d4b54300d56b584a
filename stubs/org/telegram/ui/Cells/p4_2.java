// Stand-in for the host messenger's side-menu profile header: name, phone and the arrow that shows the account rows.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$User;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;

public class p4_2 extends FrameLayout {
    private final TextView nameTextView;
    private final TextView phoneTextView;
    protected final ImageView arrowView;
    private final android.view.View sunView;

    public p4_2(Context context, DrawerLayoutContainer drawerLayoutContainer) {
        super(context);
        setBackgroundColor(0xff527da3);
        setMinimumHeight(AndroidUtilities.dp(148));
        nameTextView = new TextView(context);
        nameTextView.setTextColor(Color.WHITE);
        nameTextView.setTextSize(15);
        addView(nameTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        ((LayoutParams) nameTextView.getLayoutParams()).setMargins(AndroidUtilities.dp(16), 0, 0, AndroidUtilities.dp(28));
        phoneTextView = new TextView(context);
        phoneTextView.setTextColor(0xffc2e5ff);
        phoneTextView.setTextSize(13);
        addView(phoneTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        ((LayoutParams) phoneTextView.getLayoutParams()).setMargins(AndroidUtilities.dp(16), 0, 0, AndroidUtilities.dp(9));
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.arrow_more);
        addView(arrowView, new LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40), Gravity.BOTTOM | Gravity.RIGHT));
        sunView = new android.view.View(context);
        sunView.setVisibility(GONE);
        addView(sunView);
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    /** The day/night theme switch of the header; the stand-in has none to show, so it is hidden. */
    public android.view.View getSun() {
        return sunView;
    }

    /** Shows the user; the arrow points up while the account rows are shown. */
    public void y(TLRPC$User user, boolean accountsShown) {
        // Only the first name and the raw number after a plus are shown; the host writes the full
        // name, formats the number and shows the avatar.
        if (user != null) {
            nameTextView.setText(user.first_name);
            phoneTextView.setText("+" + user.phone);
        }
        x(accountsShown, false);
    }

    public void x(boolean accountsShown, boolean animated) {
        // animated is ignored: the arrow turns at once, where the host animates the turn when
        // animated is true.
        arrowView.setRotation(accountsShown ? 180 : 0);
    }
}
