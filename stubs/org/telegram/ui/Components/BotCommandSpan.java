// Stand-in for the host messenger's link span of a marked part: a tap opens what it points to.
package org.telegram.ui.Components;

import android.text.style.URLSpan;

public class BotCommandSpan extends URLSpan {
    public BotCommandSpan(String command, int type, TextStyleSpan.TextStyleRun run) {
        super(command);
    }
}
