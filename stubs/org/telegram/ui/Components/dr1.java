// Stand-in for the host messenger's reactions strip over a message's menu: one emoji a tap, reported to its delegate.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class dr1 extends LinearLayout {
    /** The reactions every chat offers by default, as the server lists them. */
    public static final String[] DEFAULT_REACTIONS = {"👍", "❤", "🔥", "😂", "😮", "😢"};

    private cr1 delegate;

    public dr1(Context context) {
        super(context);
        for (String emoticon : DEFAULT_REACTIONS) {
            TextView button = new TextView(context);
            button.setText(emoticon);
            button.setTextSize(22);
            button.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6), AndroidUtilities.dp(6));
            button.setOnClickListener(v -> delegate.a(v, new ie.x0_2.a_2(emoticon), false, false));
            addView(button);
        }
    }

    public void setDelegate(cr1 delegate) {
        this.delegate = delegate;
    }
}
