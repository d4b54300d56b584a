// Stand-in for the host messenger's UI helpers.
package org.telegram.messenger;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtilities {
    /** The status bar's height, which the window draws under; none here. */
    public static int statusBarHeight = 0;

    public static float density = 1;
    public static Point displaySize = new Point();
    public static final android.graphics.RectF rectTmp = new android.graphics.RectF();

    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    /** A font from the app's assets, loaded once. */
    public static Typeface getTypeface(String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }

    /** Binds the shown rows again, so they show the current values. */
    public static void updateVisibleRows(RecyclerView listView) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = listView.getChildViewHolder(listView.getChildAt(i));
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listView.getAdapter().onBindViewHolder(holder, holder.getAdapterPosition());
            }
        }
    }

    public static boolean isTablet() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    private static final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The pattern of a web link; null until the host has built it. */
    public static java.util.regex.Pattern WEB_URL = android.util.Patterns.WEB_URL;

    public static void cancelRunOnUIThread(Runnable runnable) {
        uiHandler.removeCallbacks(runnable);
    }

    /** The window stops resizing for the keyboard while a panel takes its place. */
    public static void setAdjustResizeToNothing(android.app.Activity activity, int classGuid) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /** The same, for the window the view is in. */
    public static void setAdjustResizeToNothing(android.app.Activity activity, android.view.View view) {
        setAdjustResizeToNothing(activity, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        uiHandler.postDelayed(runnable, delay);
    }

    /** Text between ** pairs is set in bold; the markers are dropped. */
    public static CharSequence replaceTags(String text) {
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        // Only ** pairs are handled; the host's version also turns <br> into line breaks and <b>
        // tags into bold.
        String[] parts = text.split("\\*\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            int start = builder.length();
            builder.append(parts[i]);
            if (i % 2 == 1) {
                builder.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), start, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static void addToClipboard(CharSequence text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("label", text));
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1f KB", size / 1024.0f);
        }
        // There is no GB step here: 3221225472 bytes show as 3072.0 MB, where the host's version
        // moves to GB.
        return String.format(java.util.Locale.US, "%.1f MB", size / 1024.0f / 1024.0f);
    }

    /**
     * classGuid is ignored and a null activity throws; the host's version returns on a null
     * activity or a tablet and records classGuid.
     */
    public static void requestAdjustResize(android.app.Activity activity, int classGuid) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void requestAdjustNothing(android.app.Activity activity, int classGuid) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public static boolean isSmallTablet() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp < 700;
    }

    public static String capitalize(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each call here also reloads density and displaySize, which stay 1 and 0 by 0 until the first
     * call; the host's dp only multiplies by density.
     */
    public static int dp(float value) {
        density = ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
        displaySize.set(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().widthPixels, ApplicationLoader.applicationContext.getResources().getDisplayMetrics().heightPixels);
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }
}
