// Stand-in for the host messenger's drawer container: the screens fill it and the side menu lies over them.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

public class DrawerLayoutContainer extends FrameLayout {
    private View drawerLayout;

    public DrawerLayoutContainer(Context context) {
        super(context);
    }

    public void setDrawerLayout(View layout) {
        drawerLayout = layout;
        addView(layout, new LayoutParams(AndroidUtilities.dp(300), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void openDrawer() {
        drawerLayout.setVisibility(VISIBLE);
    }

    public void closeDrawer() {
        drawerLayout.setVisibility(GONE);
    }
}
