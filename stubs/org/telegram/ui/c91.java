// Stand-in for the host messenger's chat-folders screen: the host's folders can't be had, so it shows none.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

public class c91 extends BaseFragment {
    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }
}
