/*
 * Layout manager whose smooth scroll to a position runs a new a2_2 scroller built with 0 as its
 * second argument, and whose O1() always returns false.
 */
package app.settings;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y1_2;

class SmoothLayoutManager extends y1_2 {
    SmoothLayoutManager(ChatFragment chatFragment, Context context) {
        super(context);
    }

    @Override
    public void K1(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.a2_2(recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        L1(smoothScroller);
    }

    @Override
    public boolean O1() {
        return false;
    }
}
