// Stand-in for the host messenger's locale controller: texts come from the app's string resources.
package org.telegram.messenger;

import java.util.Locale;

public class LocaleController {
    public static boolean isRTL = false;
    private static final LocaleController instance = new LocaleController();

    public static class LocaleInfo {
        public String pluralLangCode = Locale.getDefault().getLanguage();
    }

    private final LocaleInfo currentLocaleInfo = new LocaleInfo();

    public static LocaleController getInstance() {
        return instance;
    }

    /** The Latin spelling of a word typed in another script; the same word when it has none. */
    public String getTranslitString(String text) {
        return android.icu.text.Transliterator.getInstance("Any-Latin; Latin-ASCII; Lower").transliterate(text);
    }

    public LocaleInfo getCurrentLocaleInfo() {
        return currentLocaleInfo;
    }

    /** The "%d key" text: the app's resources hold no plural forms, so the key names the text. */
    public static String getPluralString(String key, int count) {
        return "%d " + key;
    }

    public static String formatString(int res, Object... args) {
        return String.format(getString(res), args);
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(getString(key, res), args);
    }

    /** The date in the device's medium date format; date is in seconds. */
    public static String formatDateAudio(long date, boolean shortFormat) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.Date(date * 1000));
    }

    public static String getString(int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    /** The string of the key, or an empty one when the app has none by that name. */
    public static String getString(String key) {
        android.content.Context context = ApplicationLoader.applicationContext;
        int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return res != 0 ? context.getString(res) : "";
    }

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    /** The month and year of a date in seconds, as a section of a dated list. */
    public static String formatSectionDate(long date) {
        return new java.text.SimpleDateFormat("LLLL yyyy", java.util.Locale.getDefault()).format(new java.util.Date(date * 1000));
    }
}
