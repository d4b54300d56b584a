// Stand-in for the host messenger's theme-description helper: one description a colour key, all with the same delegate.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ThemeDescription;

public class SimpleThemeDescription {
    public static ArrayList<ThemeDescription> createThemeDescriptions(ThemeDescription.ThemeDescriptionDelegate delegate, int... keys) {
        ArrayList<ThemeDescription> descriptions = new ArrayList<>();
        for (int key : keys) {
            descriptions.add(new ThemeDescription(null, 0, null, null, null, delegate, key));
        }
        return descriptions;
    }
}
