/*
 * Wraps one private SharedPreferences file for subclasses. init must run first with the file name,
 * because every getter and setter goes through the field it fills. Getters return the given
 * default when the key is absent. Setters commit with apply, so later reads see the value at once
 * while the disk write happens in the background.
 */
package app.adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * Typed access to one SharedPreferences file, chosen by name in init.
 */
public class PrefsBase {

    /**
     * Null until init runs, so a get or put before then throws NullPointerException.
     */
    private SharedPreferences preferences;

    protected void init(String name) {
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
