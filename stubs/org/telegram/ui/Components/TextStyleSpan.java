// Stand-in for the host messenger's text style of a marked part: bold (1), italic (2) or monospace (4) per its run's flags.
package org.telegram.ui.Components;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.telegram.tgnet.TLRPC;

/**
 * Only flags 1, 2 and 4 are read here; the host's span also draws strikethrough and underline from
 * its other flags.
 */
public class TextStyleSpan extends MetricAffectingSpan {
    private final TextStyleRun run;

    public static class TextStyleRun {
        public TLRPC.MessageEntity entity;
        public int start;
        public int end;
        public int flags;
    }

    public TextStyleSpan(TextStyleRun run) {
        this.run = run;
    }

    public TextStyleRun getTextStyleRun() {
        return run;
    }

    private void apply(TextPaint paint) {
        int style = ((run.flags & 1) != 0 ? Typeface.BOLD : 0) | ((run.flags & 2) != 0 ? Typeface.ITALIC : 0);
        paint.setTypeface((run.flags & 4) != 0 ? Typeface.MONOSPACE : Typeface.defaultFromStyle(style));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }
}
