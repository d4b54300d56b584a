// Stand-in for the host messenger's code span: the part in a monospace font.
package org.telegram.ui.Components;

import android.text.Spannable;
import android.text.style.TypefaceSpan;

public class MonoTextSpan extends TypefaceSpan {
    public MonoTextSpan(Spannable text, int start, int end, byte type, TextStyleSpan.TextStyleRun run) {
        super("monospace");
    }
}
