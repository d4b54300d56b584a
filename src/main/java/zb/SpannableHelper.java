package zb;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.telegram.messenger.AndroidUtilities;

import app.adconfig.CustomTypefaceSpan;

/**
 * Sets the bold parts of a text in the app's medium font, as the rest of the app shows them.
 */
public class SpannableHelper {

    public static CharSequence format(SpannableString text) {
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new CustomTypefaceSpan(AndroidUtilities.getTypeface("fonts/rmedium.ttf")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
