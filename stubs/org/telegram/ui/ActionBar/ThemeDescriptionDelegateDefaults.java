// Stand-in for the host messenger's default theme-animation callbacks: nothing to do between frames.
package org.telegram.ui.ActionBar;

public class ThemeDescriptionDelegateDefaults {
    public static void onAnimationProgress(ThemeDescription.ThemeDescriptionDelegate delegate, float progress) {
    }
}
