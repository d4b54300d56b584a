/*
 * Lays out a ChatFragment screen with owner.s stacked at the top. When s is visible, the other
 * children go in the space below it. onMeasure measures s first and takes its height and the top
 * padding off the height given to the rest. onLayout then places children by FrameLayout-style
 * gravity, adjusts J, owner.W and owner.s, and only then calls owner.s7() and r0(). While z6_2.d()
 * is true, touches bypass the children entirely. owner.r gets a call right after s is drawn.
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

class SlidingPanelLayout extends e62 {
    final ChatFragment owner;

    SlidingPanelLayout(ChatFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to the object from z6_2.c() and is reported as consumed, so no child
        // receives it.
        if (org.telegram.ui.z6_2.d()) {
            org.telegram.ui.z6_2.c().e(event);
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);

        // Runs only after s itself has been drawn. S gets the canvas and s's measured height, or 0
        // when s is not visible.
        if (child == owner.s && owner.r != null)
            owner.r.S(canvas, owner.s.getVisibility() == View.VISIBLE ? owner.s.getMeasuredHeight() : 0);

        return result;
    }

    @Override
    protected boolean n0() {
        return owner.s.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != GONE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int childLeft;
                int childTop;
                int gravity = lp.gravity;
                // A gravity of -1 means none was set on the params, and the child is treated as
                // TOP|LEFT.
                if (gravity == -1) {
                    gravity = Gravity.TOP | Gravity.LEFT;
                }

                int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

                switch (horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                        // Centers in the parent's width, then shifts by leftMargin minus
                        // rightMargin. For example, parent width 1080, child 600 and margins 20/0
                        // give (1080-600)/2+20 = 260.
                        childLeft = (r - l - width) / 2 + lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        childLeft = r - width - lp.rightMargin;
                        break;
                    case Gravity.LEFT:
                    default:
                        // Left and unmatched gravities place the child at leftMargin alone,
                        // without adding left padding.
                        childLeft = lp.leftMargin;
                }

                switch (verticalGravity) {
                    case Gravity.TOP:
                        // Top-aligned children sit below the visible action bar
                        childTop = getPaddingTop() + lp.topMargin + (child != owner.s && owner.s.getVisibility() == View.VISIBLE ? owner.s.getMeasuredHeight() : 0);
                        break;
                    case Gravity.CENTER_VERTICAL:
                        childTop = (b - t - height) / 2 + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = (b - t) - height - lp.bottomMargin;
                        break;
                    default:
                        // With no vertical gravity bits the child sits at topMargin, ignoring both
                        // padding and s. Only the TOP case above adds them.
                        childTop = lp.topMargin;
                }

                // These adjustments run after gravity. J is pinned to the very top, whatever its
                // margins or the padding.
                if (child == J) {
                    childTop = 0;
                } else if (child == owner.W) {
                    // W moves up by dp(24), less half of s's height when s is visible. For
                    // example, dp(24)=72 px and s height 168 give 72-84 = -12, so W actually moves
                    // 12 px down.
                    childTop -= AndroidUtilities.dp(24) - (owner.s.getVisibility() == View.VISIBLE ? owner.s.getMeasuredHeight() / 2 : 0);
                } else if (child == owner.s) {
                    // s drops the top padding again, so with TOP gravity it lands at its topMargin
                    // inside the padded area.
                    childTop -= getPaddingTop();
                }

                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        // Called once every non-GONE child has its final position.
        owner.s7();
        r0();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The panel takes the full size in both specs, whatever their mode.
        setMeasuredDimension(widthSize, heightSize);

        int childHeight = heightSize;

        childHeight -= getPaddingTop();
        // s is measured before the loop, even when hidden, because its height sets the space left
        // for the others. The loop skips it so it is measured once.
        measureChildWithMargins(owner.s, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int actionBarHeight = owner.s.getMeasuredHeight();
        // Only a visible s reduces childHeight. A GONE or INVISIBLE one still gets measured above.
        if (owner.s.getVisibility() == View.VISIBLE) childHeight -= actionBarHeight;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (child == owner.s) continue;

                // J is measured to the whole panel, ignoring padding and s.
                if (child == J) {
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
                } else if (child == owner.S || child == owner.p0) {
                    // S and p0 get the remaining height minus dp(50), but never less than dp(10).
                    // For example, height 2000, padding 60 and a visible s of 168 leave 1772, and
                    // with dp(50)=150 px they get 1622.
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(AndroidUtilities.dp(10), childHeight - AndroidUtilities.dp(50)), MeasureSpec.EXACTLY));
                } else if (child == owner.W) {
                    // W gets exactly the remaining height below padding and s.
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                } else {
                    // Other children are measured against the full parent spec, not the reduced
                    // childHeight.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                }
            }
        }
    }
}
