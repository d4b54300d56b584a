/*
 * Icon button container that can swallow layout requests. While skipLayout is true, requestLayout
 * returns without asking for a layout pass. Otherwise it behaves like its parent class.
 */
package app.settings;

import android.content.Context;

import org.telegram.ui.Components.ChatActivityEnterViewAnimatedIconView;
import org.telegram.ui.Components.IconButtonContainer;

class LayoutSuppressingView extends IconButtonContainer {


    LayoutSuppressingView(ChatActivity chatActivity, Context context, ChatActivityEnterViewAnimatedIconView chatActivityEnterViewAnimatedIconView) {
        super(context, chatActivityEnterViewAnimatedIconView);
    }

    /**
     * Starts as false, so layout requests pass through unless it is set.
     */
    private boolean skipLayout;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void requestLayout() {
        if (skipLayout) {
            return;
        }
        super.requestLayout();
    }
}
