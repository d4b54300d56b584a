/*
 * A list row with a bold title, a gray description, a 28dp icon on the left and a right arrow,
 * plus an optional 1px divider under the text. The constructor builds the child views once. bind
 * fills them from a ListItemData and decides whether dispatchDraw paints the divider, so a row can
 * be reused for any item.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.SimpleTextView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class ItemView extends FrameLayout {
    /**
     * The most recently bound item; null until bind is first called.
     */
    public ListItemData item;
    private final SimpleTextView titleView;
    private final TextView subtitleView;
    public ImageView iconView;
    /**
     * Set by bind and read on each draw; false until the first bind.
     */
    boolean showDivider;

    public ItemView(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setClipChildren(false);
        linearLayout.setClipChildren(false);

        titleView = new SimpleTextView(context);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setTextSize(15);
        titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        linearLayout.addView(titleView, LayoutHelper.createLinear(-1, -2));

        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        subtitleView.setLineSpacing(AndroidUtilities.dp(2), 1);
        linearLayout.addView(subtitleView, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 1, 0, 0));

        // The text column is inset 62dp on the left, clearing the icon that sits at 18dp and is
        // 28dp wide (18 + 28 = 46). On the right it is inset 48dp, clearing the 24dp arrow placed
        // 18dp from the edge (18 + 24 = 42).
        addView(linearLayout, LayoutHelper.createFrame(-1, -2.0f, 0, 62, 8, 48, 9));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon is pinned at the top, 12dp down, not centered, so it stays level with the title
        // when the description wraps onto more lines.
        addView(iconView, LayoutHelper.createFrame(28, 28, 0, 18, 12f, 0, 0));

        ImageView arrowView = new ImageView(context);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        arrowView.setImageResource(R.drawable.msg_arrowright);
        arrowView.setColorFilter(Theme.getColor(Theme.key_windowBackgroundWhiteGrayIcon));
        addView(arrowView, LayoutHelper.createFrame(24, 24, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 18, 0));
    }

    public void bind(ListItemData layoutEntity, boolean shouldShowDivider) {
        item = layoutEntity;
        titleView.setText(item.title);
        subtitleView.setText(item.description);
        // iconResId is used directly as a drawable resource id.
        iconView.setImageResource(item.iconResId);
        showDivider = shouldShowDivider;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies on top of them. The line spans the bottom pixel row
        // from 62dp to the right edge, lining up with the text column, not the icon.
        if (showDivider) {
            canvas.drawRect(AndroidUtilities.dp(62), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight(), Theme.dividerPaint);
        }
    }
}
