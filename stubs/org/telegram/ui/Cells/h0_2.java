// Stand-in for the host messenger's bot description row of a chat under its short name: a text row whose links go to
// the delegate (a).
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

public class h0_2 extends TextView {
    public interface a_2 {
        void a(String link);
    }

    a_2 delegate;

    public h0_2(Context context, Object resourcesProvider) {
        super(context);
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }
}
