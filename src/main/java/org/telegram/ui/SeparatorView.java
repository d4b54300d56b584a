/*
 * A view that keeps the width its parent offers but always measures exactly 4dp tall. The host
 * argument is not stored.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

class SeparatorView extends View {
    SeparatorView(SeparatorHost host, Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec makes super.onMeasure take 4dp, whatever height the parent allowed.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(4.0f), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
