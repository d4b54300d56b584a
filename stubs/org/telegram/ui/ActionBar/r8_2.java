// Stand-in for the host messenger's default theme-animation callback under its short name.
package org.telegram.ui.ActionBar;

public class r8_2 {
    public static void a(ThemeDescription.a_2 delegate, float progress) {
        ThemeDescriptionDelegateDefaults.onAnimationProgress(delegate, progress);
    }
}
