/*
 * A fixed-height settings row made of three parts: a reorder handle on the leading side, a
 * single-line title, and a switch on the trailing side. bindFilter matches a tab position against
 * the AppSettings position getters to pick the title and filterType. It then sets the switch from
 * FilterSettingsFragment.readFilterFlag for that type. getId returns filterType, so the row's id
 * follows the last successful bind. onDraw paints an optional divider along the bottom.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.Components.LayoutHelper;

import app.adconfig.AppSettings;

public class ChatFilterCell extends FrameLayout {
    private final TextView titleView;
    private final Switch toggle;
    private boolean showDivider;
    private final ImageView reorderButton;
    /**
     * Holds 0 to 5, set by bindFilter. It starts at 0 and keeps its last value when a bind matches
     * no tab.
     */
    int filterType;

    public ChatFilterCell(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this line the divider would never be
        // painted.
        setWillNotDraw(false);
        reorderButton = new ImageView(context);
        reorderButton.setFocusable(false);
        reorderButton.setScaleType(ImageView.ScaleType.CENTER);
        reorderButton.setImageResource(R.drawable.list_reorder);
        reorderButton.setColorFilter(new PorterDuffColorFilter(Theme.E1(Theme.yg), PorterDuff.Mode.MULTIPLY));
        reorderButton.setContentDescription(LocaleController.getString("FilterReorder", R.string.FilterReorder));
        reorderButton.setClickable(true);
        // The handle is a 48dp square with 6dp margins on the leading side: left in LTR layouts,
        // right in RTL.
        addView(reorderButton, LayoutHelper.c(48, 48, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 6, 0, 6, 0));

        titleView = new TextView(context);
        titleView.setTextColor(Theme.E1(Theme.f6));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setLines(1);
        titleView.setMaxLines(1);
        titleView.setSingleLine(true);
        titleView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        if (!AppSettings.getCurrentFont().equals("rmedium"))
            titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // The 64dp leading margin clears the handle, which ends at 6 + 48 = 54dp. The 80dp
        // trailing margin keeps the text clear of the switch, which reaches 22 + 37 = 59dp from
        // the edge.
        addView(titleView, LayoutHelper.c(-1, -2, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 80 : 64, 14, LocaleController.isRTL ? 64 : 80, 0));

        toggle = new Switch(context);
        toggle.l(Theme.l6, Theme.m6,
                Theme.D5, Theme.D5);
        // The switch sits on the side opposite the handle and is flipped with isRTL the other way
        // round.
        addView(toggle, LayoutHelper.c(37, 20, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, 22, 0, 22, 0));
    }

    /**
     * value is a tab position, and the first getter equal to it decides the row. For example, if
     * the contacts position equals value and the all-chats position does not, the title becomes
     * FilterContact and filterType becomes 1. When two tabs share a position, the earlier check
     * wins.
     */
    public void bindFilter(int value, boolean divider) {
        String text;
        if (AppSettings.getShowTabAllChatPosition() == value) {
            text = LocaleController.getString("FilterAllChats", R.string.FilterAllChats);
            filterType = 0;
        } else if (AppSettings.getShowTabContactPosition() == value) {
            text = LocaleController.getString("FilterContact", R.string.FilterContact);
            filterType = 1;
        } else if (AppSettings.getShowTabGroupsPosition() == value) {
            text = LocaleController.getString("FilterGroups", R.string.FilterGroups);
            filterType = 2;
        } else if (AppSettings.getShowTabChannelsPosition() == value) {
            text = LocaleController.getString("FilterChannels", R.string.FilterChannels);
            filterType = 3;
        } else if (AppSettings.getShowTabBotsPosition() == value) {
            text = LocaleController.getString("FilterBots", R.string.FilterBots);
            filterType = 4;
        } else if (AppSettings.getShowTabSecretChatsPosition() == value) {
            text = LocaleController.getString("FilterSecretChats", R.string.FilterSecretChats);
            filterType = 5;
        } else {
            // When no tab matches, the title is cleared and filterType stays as before, so the
            // switch shows the flag of the previously bound type (0 for a fresh cell).
            text = "";
        }
        titleView.setText(text);
        toggle.k(FilterSettingsFragment.readFilterFlag(filterType), false);
        showDivider = divider;
    }

    @Override
    public int getId() {
        return filterType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showDivider) {
            // The line is drawn one pixel above the bottom and inset 62dp on the leading side, so
            // it starts past the handle. In RTL the inset moves to the right end.
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(62), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(62) : 0), getMeasuredHeight() - 1, Theme.m0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's size exactly, while height is forced to 50dp whatever the
        // parent offers.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.EXACTLY));
    }

    public void setChecked(boolean checked) {
        toggle.k(checked, true);
    }

    public void setOnOptionsClick(View.OnClickListener listener) {
        // The listener goes on the switch only, not on the whole row.
        toggle.setOnClickListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnReorderButtonTouchListener(View.OnTouchListener listener) {
        reorderButton.setOnTouchListener(listener);
    }
}
