// Stand-in for the host messenger's hint bubble over a chat (how to vote in a poll, a held button): shown by p or m,
// i telling whether it shows.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class g21 extends TextView {
    public g21(Context context, int type, Theme.d_2 resourcesProvider) {
        super(context);
        setBackgroundColor(0xcc000000);
        setTextColor(0xffffffff);
    }

    /** Points the hint at the place in the bubble. */
    public boolean p(android.view.View cell, int mode, int x, int y, boolean animated) {
        setTranslationX(x);
        setTranslationY(y);
        m();
        return true;
    }

    public boolean i() {
        return getVisibility() == VISIBLE;
    }

    public void m() {
        setAlpha(1f);
        setVisibility(VISIBLE);
    }
}
