// Stand-in for the host messenger's instant-view reader: the message whose page it shows.
package org.telegram.ui;

import android.app.Activity;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;

public class ArticleViewer {
    private static final ArticleViewer instance = new ArticleViewer();
    public MessageObject openedMessage;

    public static ArticleViewer T2() {
        return instance;
    }

    public void t4(Activity activity, BaseFragment fragment) {
    }

    public void d4(MessageObject messageObject) {
        openedMessage = messageObject;
    }
}
