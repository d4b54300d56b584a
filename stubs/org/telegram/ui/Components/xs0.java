// Stand-in for the host messenger's empty-list view: a spinner while loading (e), else its text (g).
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class xs0 extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public xs0(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xff8a8a8a);
        textView.setTextSize(16);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void showProgress() {
        e();
    }

    public void showTextView() {
        g();
    }

    /** Shows the spinner in place of the text. */
    public void e() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    /** Shows the text in place of the spinner. */
    public void g() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    public boolean isLoading() {
        return progressBar.getVisibility() == VISIBLE;
    }
}
