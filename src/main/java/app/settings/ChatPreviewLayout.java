/*
 * Lays out a DownloadsActivity screen around its action bar, using views read from the host's
 * fields. onMeasure measures host.actionBar first. It then sizes the other children from the
 * height left after the top padding and, when the bar is VISIBLE, the bar's height. onLayout
 * places children by gravity, pushes top-gravity ones below a visible action bar, applies per-view
 * offsets, and then calls host.updateCellsLayout() and r0(). Touches go to z6_2 whenever z6_2.d()
 * is true, and drawChild lets host.overlayDrawer paint right after the action bar.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.e62;

class ChatPreviewLayout extends e62 {

    final DownloadsActivity host;

    public ChatPreviewLayout(DownloadsActivity activity, Context context) {
        super(context);
        this.host = activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While z6_2.d() is true, the event goes to z6_2.c().e(ev) and is reported as consumed, so
        // no child, not even the action bar, receives it.
        if (org.telegram.ui.z6_2.d()) {
            org.telegram.ui.z6_2.c().e(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean n0() {
        return host.actionBar.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);

        // This runs after the action bar has been drawn, so whatever overlayDrawer.S paints lies
        // above the bar. S gets the bar's measured height, or 0 when the bar isn't VISIBLE.
        if (child == host.actionBar && host.overlayDrawer != null)
            host.overlayDrawer.S(canvas, host.actionBar.getVisibility() == View.VISIBLE ? host.actionBar.getMeasuredHeight() : 0);

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;

            FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            int childLeft;
            int childTop;

            int gravity = lp.gravity;
            if (gravity == -1)
                gravity = Gravity.TOP | Gravity.LEFT;

            final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Only the low three bits are kept. START and END lose their relative bit and act as
            // LEFT and RIGHT whatever the layout direction.
            final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK & 7;
            switch (horizontalGravity) {
                case Gravity.CENTER_HORIZONTAL:
                    childLeft = (r - l - width) / 2 + lp.leftMargin - lp.rightMargin;
                    break;
                case Gravity.RIGHT:
                    childLeft = r - width - lp.rightMargin;
                    break;
                default:
                case Gravity.LEFT:
                    childLeft = lp.leftMargin;
            }

            switch (verticalGravity) {
                case Gravity.CENTER_VERTICAL:
                    childTop = (b - t - height) / 2 + lp.topMargin - lp.bottomMargin;
                    break;
                case Gravity.BOTTOM:
                    childTop = b - t - height - lp.bottomMargin;
                    break;
                case Gravity.TOP:
                    childTop = lp.topMargin + getPaddingTop();
                    // Top-gravity children start below the padding and, except the action bar
                    // itself, below a visible action bar. For example, padding 50, bar 150 and
                    // topMargin 0 give childTop 200.
                    if (child != host.actionBar && host.actionBar.getVisibility() == View.VISIBLE) childTop += host.actionBar.getMeasuredHeight();
                    break;
                default:
                    childTop = lp.topMargin;
            }

            // J is pinned to the top edge whatever its gravity, matching the full-size measure it
            // gets in onMeasure.
            if (child == J) {
                childTop = 0;
            } else if (child == host.emptyLayout) {
                // Moves the empty layout up by 24dp and back down by half a visible bar. With
                // dp(24) = 72px and a 150px bar, 72 - 75 = -3, so it ends 3px lower than its
                // gravity put it.
                childTop -= AndroidUtilities.dp(24) - (host.actionBar.getVisibility() == View.VISIBLE ? host.actionBar.getMeasuredHeight() / 2 : 0);
            } else if (child == host.actionBar) {
                // Undoes the padding added in the TOP case, so a top-gravity action bar sits at
                // its margin inside the padding area.
                childTop -= getPaddingTop();
            }

            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
        host.updateCellsLayout();
        r0();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        int childHeightSize = heightSize;
        childHeightSize -= getPaddingTop();

        // The bar is measured against the full specs before the loop, because its height decides
        // what the others get. It is measured even when GONE, but its height is subtracted only
        // while VISIBLE.
        measureChildWithMargins(host.actionBar, widthMeasureSpec, 0, heightMeasureSpec, 0);

        final int actionBarHeight = host.actionBar.getMeasuredHeight();
        if (host.actionBar.getVisibility() == View.VISIBLE)
            childHeightSize -= actionBarHeight;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE || child == host.actionBar)
                continue;

            if (child == J) {
                child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
            } else if (child == host.listView || child == host.progressLayout) {
                // The list and progress views get the remaining height minus 50dp, but never less
                // than 10dp. At density 3 with 800px left that is 650px; with 100px left, 100 -
                // 150 is below 30, so they get 30px.
                int size = AndroidUtilities.dp(10);
                if (childHeightSize - AndroidUtilities.dp(50) > size)
                    size = childHeightSize - AndroidUtilities.dp(50);
                child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            } else if (child == host.emptyLayout) {
                child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }
}
