// Stand-in for the host messenger's callback that tells floating views how far above the bottom to stay.
package org.telegram.ui.Components;

public interface BottomOffsetDelegate {
    int getBottomOffset(int lastKnownKeyboardHeight);
}
