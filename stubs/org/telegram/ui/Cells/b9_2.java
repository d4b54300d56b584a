// Stand-in for the host messenger's settings search row: the title and, below it, where the setting lives.
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;

public class b9_2 extends ub_2 {
    public b9_2(Context context) {
        super(context);
        getChildAt(1).setVisibility(GONE);
    }

    private void show(CharSequence title, String[] path) {
        textView.setText(title);
        valueTextView.setText(path != null ? TextUtils.join(" > ", path) : "");
        valueTextView.setVisibility(path != null ? VISIBLE : GONE);
    }

    /** A search result; offset indents it under the result above in the same section. */
    public void b(CharSequence title, String[] path, int offset, boolean divider) {
        show(title, path);
    }

    /** A recent entry. */
    public void a(CharSequence title, String[] path, boolean faq, boolean divider) {
        show(title, path);
    }
}
