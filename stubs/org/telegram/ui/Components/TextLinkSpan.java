// Stand-in for the host messenger's link span of a marked part: a tap opens the link with the platform.
package org.telegram.ui.Components;

import android.text.style.URLSpan;

public class TextLinkSpan extends URLSpan {
    public TextLinkSpan(String url, TextStyleSpan.TextStyleRun run) {
        super(url);
    }

    /** The host opens such a link inside the app; here every link opens with the platform. */
    public void setHandledInApp(boolean value) {
    }
}
