// Stand-in for the host messenger's bot description row of a chat under its short name: its text, whose links go to
// the delegate (a).
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class h0_2 extends TextView {
    public interface a_2 {
        void a(String link);
    }

    private a_2 delegate;

    public h0_2(Context context, Object resourcesProvider) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    /** Shows the text with its @names and #tags as links. */
    public void setText(String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Pattern.compile("[@#]\\w+").matcher(text);
        while (matcher.find()) {
            String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    delegate.a(link);
                }
            }, matcher.start(), matcher.end(), 0);
        }
        setText(spannable);
    }
}
