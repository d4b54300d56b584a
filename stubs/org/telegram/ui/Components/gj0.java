// Stand-in for the host messenger's bot web-app sheet, which a bubble's button opens: a web app can't be had here, so
// it opens nothing.
package org.telegram.ui.Components;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;

public class gj0 {
    public static void I0(BaseFragment fragment, MessageObject messageObject, Object provider, String start, String offset, String version, String keyword, int devId, int botId, boolean fullscreen) {
    }
}
