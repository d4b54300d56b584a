// Stand-in for the host messenger's link span of a marked part; a link handled in the app opens there, others in the browser.
package org.telegram.ui.Components;

import android.text.style.URLSpan;

public class TextLinkSpan extends URLSpan {
    private boolean handledInApp;

    public TextLinkSpan(String url, TextStyleSpan.TextStyleRun run) {
        super(url);
    }

    public void setHandledInApp(boolean value) {
        handledInApp = value;
    }

    public boolean isHandledInApp() {
        return handledInApp;
    }
}
