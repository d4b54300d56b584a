// Stand-in for the host messenger's action bar: back button and title; the back button reports item id -1.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ActionBar extends LinearLayout {
    private final ImageView backButton;
    private final TextView titleView;
    private ActionBarMenu menu;
    ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
            b(id);
        }

        public void b(int id) {
        }
    }

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(0xff527da3);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            if (actionBarMenuOnItemClick != null) {
                actionBarMenuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        titleView.setPadding(AndroidUtilities.dp(16), 0, 0, 0);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackButtonImage(int resource) {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
    }

    public void setBackButtonDrawable(Drawable drawable) {
        backButton.setImageDrawable(drawable);
        backButton.setVisibility(VISIBLE);
    }

    public void setItemsColor(int color, boolean actionMode) {
        titleView.setTextColor(color);
    }

    public void setItemsBackgroundColor(int color, boolean actionMode) {
    }

    /** Whether the bar draws a shadow below it; this bar draws none. */
    public void setCastShadows(boolean value) {
    }

    /** Lets touches pass through the bar to the screen below it, except on its buttons. */
    public void setForceSkipTouches(boolean value) {
        setClickable(!value);
    }

    /** The bar keeps below the status bar here, so whether it draws under it changes nothing. */
    public void setOccupyStatusBar(boolean value) {
    }

    public void setAllowOverlayTitle(boolean value) {
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(this);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return menu;
    }

    public ActionBarMenu B() {
        return createMenu();
    }

    /** While the search field is shown, the title gives way to it. */
    public void T(boolean searchShown) {
        titleView.setVisibility(searchShown ? GONE : VISIBLE);
    }

    /** The bar's height: it measures to it whatever room its parent offers. */
    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentActionBarHeight(), MeasureSpec.EXACTLY));
    }

    public void F() {
        hideActionMode();
    }

    /** Puts the title back after the action mode. */
    public void v() {
        titleView.setVisibility(VISIBLE);
    }

    /** Whether the search field shows in place of the title. */
    public boolean G() {
        return titleView.getVisibility() == GONE;
    }

    /** The colour of the bar's texts and icons. */
    public void Y(int color, boolean actionMode) {
        titleView.setTextColor(color);
    }

    private boolean actionModeShowed;

    /** Selection mode: the bar shows the selection in place of the title. */
    public void showActionMode() {
        actionModeShowed = true;
        setBackgroundColor(0xff3a6d99);
    }

    public void hideActionMode() {
        actionModeShowed = false;
        setBackgroundColor(0xff527da3);
    }

    public boolean I() {
        return isActionModeShowed();
    }

    public boolean isActionModeShowed() {
        return actionModeShowed;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }
}
