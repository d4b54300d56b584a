// Stand-in for the host messenger's translation language helpers: language codes and their names.
package org.telegram.ui.Components;

import java.util.Locale;

public class mh2 {

    /** The language part of a code such as "pt_BR" or "zh-Hant"; removed[0] tells whether anything was cut. */
    public static String n0(String code, boolean[] removed) {
        String language = code.split("[_-]")[0].toLowerCase(Locale.ROOT);
        if (removed != null && removed.length > 0) {
            removed[0] = !language.equals(code);
        }
        return language;
    }

    /** The language's name in the current locale, or null for an unknown code. */
    public static String e0(String code) {
        String name = new Locale(code).getDisplayLanguage();
        return name.isEmpty() || name.equals(code) ? null : name;
    }
}
