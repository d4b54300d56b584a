// Stand-in for the host messenger's chat content frame that tracks the keyboard: its height is the window's IME inset.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class SizeNotifierFrameLayout extends FrameLayout {
    public SizeNotifierFrameLayout(Context context) {
        super(context);
    }

    /** The keyboard's height, as the input panel asks it. */
    public int q0() {
        return getKeyboardHeight();
    }

    /** The chat's bottom panels moved by translation while a panel under the input is open. */
    public void v0(boolean panelOpen, float translation) {
        invalidate();
    }

    /** Draws the frame again, as when what is under a bubble changed. */
    public void l0() {
        invalidate();
    }

    /** The frame's height with the keyboard's added, as when it is closed. */
    public int getHeightWithKeyboard() {
        return getMeasuredHeight() + getKeyboardHeight();
    }

    /** How far the chat's background is moved, and its height: it stays put and fills the frame here. */
    public float getBackgroundTranslationY() {
        return 0;
    }

    public int getBackgroundSizeY() {
        return getMeasuredHeight();
    }

    public int getKeyboardHeight() {
        WindowInsets insets = getRootWindowInsets();
        return insets != null ? insets.getInsets(WindowInsets.Type.ime()).bottom : 0;
    }
}
