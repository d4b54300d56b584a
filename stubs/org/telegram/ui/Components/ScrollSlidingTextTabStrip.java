// Stand-in for the host messenger's tab strip: a row of text tabs by id; a tap selects one and the pages slide to it
// (d, then c with the progress from 0 to 1).
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ScrollSlidingTextTabStrip extends LinearLayout {
    /** The strip's delegate: b when the tabs change, c the slide's progress, d a tab selected and its direction. */
    public interface d_2 {
        void b();

        void c(float progress);

        void d(int id, boolean forward);
    }

    private d_2 delegate;
    private int selectedId = -1;
    private int firstTabId = -1;

    public ScrollSlidingTextTabStrip(Context context) {
        super(context);
        setBackgroundColor(0xff527da3);
    }

    public void setDelegate(d_2 delegate) {
        this.delegate = delegate;
    }

    public void addTextTab(int id, CharSequence text) {
        if (firstTabId == -1) {
            firstTabId = selectedId = id;
        }
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextColor(0xffffffff);
        tab.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        tab.setTag(id);
        tab.setOnClickListener(v -> selectTab(id));
        addView(tab);
    }

    private void selectTab(int id) {
        if (id == selectedId) {
            return;
        }
        boolean forward = indexOf(id) > indexOf(selectedId);
        selectedId = id;
        delegate.d(id, forward);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> delegate.c((float) animation.getAnimatedValue()));
        animator.start();
    }

    private int indexOf(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if ((Integer) getChildAt(i).getTag() == id) {
                return i;
            }
        }
        return -1;
    }

    public int getFirstTabId() {
        return firstTabId;
    }

    /** Marks the tab selected, as when a swipe has brought its page. */
    public void B(int id, float progress) {
        selectedId = id;
    }
}
