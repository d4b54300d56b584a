// Stand-in for the host messenger's premium screen: the frame that holds its tier list, with r, the screen it belongs to.
package app.settings;

import android.content.Context;
import android.widget.FrameLayout;

class InterceptLayout extends FrameLayout {
    final ChatListHost r;

    InterceptLayout(ChatListHost host, Context context) {
        super(context);
        r = host;
    }
}
