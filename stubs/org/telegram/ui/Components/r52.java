// Stand-in: the host messenger's theme-description helper under its short name.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ThemeDescription;

public class r52 extends SimpleThemeDescription {
    public static ArrayList<ThemeDescription> c(ThemeDescription.ThemeDescriptionDelegate delegate, int... keys) {
        return createThemeDescriptions(delegate, keys);
    }
}
