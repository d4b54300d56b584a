// Stand-in for the host messenger's theme screen: the host's themes can't be had, so it names the current one.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class ThemeActivity extends BaseFragment {
    public ThemeActivity(int type) {
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(Theme.Q1());
        TextView view = new TextView(context);
        view.setText(Theme.Q1());
        return view;
    }
}
