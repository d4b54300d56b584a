// Stand-in for the host messenger's search field under its short name: an input whose text, as it changes, goes to k.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.Theme;

/**
 * Only the input is built here; the host's search field also has a clear button, and supportRtl
 * and the theme provider are ignored.
 */
public class dv1 extends FrameLayout {
    public final EditText searchEditText;

    public dv1(Context context, boolean supportRtl, Theme.d_2 resourcesProvider) {
        super(context);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setHint("Search");
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                k(s.toString());
            }
        });
        addView(searchEditText, new LayoutParams(-1, -1));
    }

    public void k(String text) {
    }
}
