// Stand-in for the host messenger's empty-list view with a sticker: an image (n), a title (p) and a subtitle (q).
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class r82 extends LinearLayout {
    public final StickerImageView n;
    public final TextView p;
    public final TextView q;

    /** The sticker image; the host animates it, this stand-in shows nothing to animate. */
    public static class StickerImageView extends ImageView {
        public StickerImageView(Context context) {
            super(context);
        }

        public StickerImageView getImageReceiver() {
            return this;
        }

        public void startAnimation() {
        }
    }

    public r82(Context context, Theme.ResourcesProvider resourcesProvider, int type) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        n = new StickerImageView(context);
        addView(n, new LayoutParams(AndroidUtilities.dp(117), AndroidUtilities.dp(117)));
        p = new TextView(context);
        p.setTextSize(20);
        p.setTextColor(0xff222222);
        p.setGravity(Gravity.CENTER);
        addView(p);
        q = new TextView(context);
        q.setTextColor(0xff8a8a8a);
        q.setGravity(Gravity.CENTER);
        addView(q);
    }

    public void setAnimateLayoutChange(boolean animate) {
    }

    /** Keeps the view in place while the keyboard moves; it does not move here. */
    public void setPreventMoving(boolean prevent) {
    }
}
