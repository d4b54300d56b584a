// Stand-in for the host messenger's text field with a styled cursor and underline; the platform's field.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EditTextBoldCursor extends EditText {
    public EditTextBoldCursor(Context context) {
        super(context);
    }

    /** Underline colours: normal, focused, error; the platform field draws its own. */
    public void Q(int color, int activeColor, int errorColor) {
    }

    public void setCursorColor(int color) {
    }

    public void setCursorSize(int size) {
    }

    public void setCursorWidth(float width) {
    }

    /** Shows the cursor, or hides it while a popup covers the field. */
    public void setAllowDrawCursor(boolean allow) {
        setCursorVisible(allow);
    }
}
