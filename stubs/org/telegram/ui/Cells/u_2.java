// Stand-in for the host messenger's app-icon chooser row: the host's icons can't be had, so it shows the current one.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

public class u_2 extends LinearLayout {
    public u_2(Context context, BaseFragment fragment, int account) {
        super(context);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_default);
        addView(icon, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56)));
    }
}
