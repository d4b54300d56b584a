/*
 * Builds a settings screen as one RecyclerListView of numbered rows and turns taps on those rows
 * into changes in AppSettings. h2 gives each row its position, U0 then sets up the bar s and
 * creates the adapter, the list and an UndoView, and onItemClick matches a tapped position against
 * the row fields. Switch rows read the stored flag, store its negation and update the check mark
 * on the tapped cell. The animation-type row opens a two-choice dialog, and the translation rows
 * open further fragments. The row fields are shared by onItemClick and the adapter, which is given
 * this fragment.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.q4_2;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.rk3;

import app.adconfig.AppSettings;

public class GeneralSettingsFragment extends BaseFragment {

    /**
     * Localized names of the two animation choices, read once when the class is initialized; index
     * 0 is Default and 1 is TelegramX.
     */
    static final String[] animationTypeNames;

    static {
        animationTypeNames = new String[]{
                LocaleController.getString("Default", R.string.Default),
                LocaleController.getString("TelegramX", R.string.TelegramX)
        };
    }

    /**
     * list, undoView and adapter are created in U0 and are null before that, which is why a2, k2
     * and o2 check for null.
     */
    private RecyclerListView list;
    private UndoView undoView;
    private SettingsAdapter adapter;
    /**
     * Number of rows, set by h2 to one past the last row index.
     */
    int rowCount;

    /**
     * Row positions stay 0 until h2 runs. onItemClick compares each one against the tapped
     * position, and a position that matches none of the handled rows does nothing there.
     */
    int firstRow;
    int generalHeaderRow;
    int iconHeaderRow;
    int spacerRow;
    int dividerRow;
    int animationTypeRow;
    int persianDateRow;
    int speedUpRow;
    int disableProxyRow;
    int notificationsHeaderRow;
    int contactsRow;
    int contactsSectionRow;
    int notificationForegroundRow;
    int lockRow;
    int translateHeaderRow;
    int translationLanguageRow;
    int translationSendLanguageRow;
    int autoTranslateRow;
    int doNotTranslateRow;

    /**
     * Returns null when there is no activity, so no dialog is built. Otherwise it returns a dialog
     * listing the two choices, and the index of the chosen one goes to onAnimationTypeSelected.
     */
    private q4_2 createAnimationTypeDialog(Activity parentActivity, final Runnable onSelected) {
        if (parentActivity == null) {
            return null;
        }
        q4_2.a_2 builder = new q4_2.a_2(getParentActivity());
        // The option order fixes the stored value: index 0 is Default and 1 is TelegramX.
        String[] options = new String[]{LocaleController.getString("Default", R.string.Default), LocaleController.getString("TelegramX", R.string.TelegramX)};
        builder.i(options, (dialogInterface, which) -> onAnimationTypeSelected(builder, onSelected, dialogInterface, which));
        return builder.a();
    }

    /**
     * The chosen index is stored first, so AppSettings already holds the new type when the
     * builder's runnable and then onSelected run; picking TelegramX stores 1.
     */
    private static void onAnimationTypeSelected(q4_2.a_2 builder, final Runnable onSelected, DialogInterface dialogInterface, int which) {
        AppSettings.setAnimationType(which);
        builder.b().run();
        // onSelected may be null, in which case only the store and the builder's runnable run.
        if (onSelected != null) {
            onSelected.run();
        }
    }

    /**
     * Passed as the dialog callback from onItemClick, so it runs only after a new animation type
     * has been stored.
     */
    private void refreshList() {
        adapter.n();
        r.t(false, false);
    }

    private void onItemClick(View view, int position) {
        if (position == animationTypeRow) {
            q4_2 dialog = createAnimationTypeDialog(getParentActivity(), () -> refreshList());
            e3(dialog);
        } else if (position == persianDateRow) {
            // Toggle rows follow one pattern: read the stored flag, store its negation, then show
            // the new state on the cell. The instanceof check skips the cell update but not the
            // store when the view is another cell type. Example: if Persian dates are off, a tap
            // stores true and checks the switch.
            boolean isDatePersian = AppSettings.isDatePersian();
            AppSettings.setDatePersian(!isDatePersian);
            if (view instanceof ub_2) {
                ((ub_2) view).setChecked(!isDatePersian);
            }
        } else if (position == translationLanguageRow) {
            // isText false and true are the only difference between the two language rows; both
            // open ChatActivity2.
            Bundle args = new Bundle();
            args.putBoolean("isText", false);
            v2(new ChatActivity2(args));
        } else if (position == translationSendLanguageRow) {
            Bundle args = new Bundle();
            args.putBoolean("isText", true);
            v2(new ChatActivity2(args));
        } else if (position == speedUpRow) {
            boolean checked = AppSettings.isSpeedUp();
            AppSettings.setSpeedUp(!checked);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!checked);
            }
        } else if (position == autoTranslateRow) {
            boolean checked = AppSettings.isAutoTranslate();
            AppSettings.setAutoTranslate(!checked);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!checked);
            }
        } else if (position == doNotTranslateRow) {
            v2(new rk3());
        } else if (position == disableProxyRow) {
            // Unlike the other toggles, this one also calls r.t(false, false) after updating the
            // cell.
            boolean isDisabled = AppSettings.isDisableRefreshProxy();
            AppSettings.setDisableRefreshProxy(!isDisabled);
            if (view instanceof ub_2) {
                ((ub_2) view).setChecked(!isDisabled);
            }
            r.t(false, false);
        } else if (position == notificationForegroundRow) {
            boolean checked = AppSettings.isNotificationForeground();
            AppSettings.setNotificationForeground(!checked);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!checked);
            }
        }
    }

    @Override
    public ArrayList D1() {
        // Each entry pairs a target (the frame q, the bar s, the list or the undo view) with
        // flags, optional cell classes and field names inside those cells, and a Theme color key.
        // The views are read when this runs, so list and undoView are null here if U0 has not run
        // yet.
        ArrayList ret = new ArrayList();
        ret.add(new ThemeDescription(q, 0, null, null, null, null, Theme.D5));
        ret.add(new ThemeDescription(q, 0, null, null, null, null, Theme.z6));
        ret.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.B7));
        ret.add(new ThemeDescription(list, ThemeDescription.F, null, null, null, null, Theme.B7));
        ret.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.D7));
        ret.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        ret.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.C7));
        ret.add(new ThemeDescription(s, ThemeDescription.V, null, null, null, null, Theme.d8));
        ret.add(new ThemeDescription(s, ThemeDescription.U, null, null, null, null, Theme.b8));
        ret.add(new ThemeDescription(s, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));
        ret.add(new ThemeDescription(list, ThemeDescription.C, null, null, null, null, Theme.I5));
        ret.add(new ThemeDescription(list, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        ret.add(new ThemeDescription(list, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        ret.add(new ThemeDescription(list, ThemeDescription.v | ThemeDescription.u, new Class[]{f9_2.class}, null, null, null, Theme.z6));
        // The string arrays name fields inside cells of the given class, such as textView and
        // valueTextView of zb_2.
        ret.add(new ThemeDescription(list, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        ret.add(new ThemeDescription(list, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        ret.add(new ThemeDescription(list, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        ret.add(new ThemeDescription(list, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        ret.add(new ThemeDescription(list, ThemeDescription.v | ThemeDescription.u, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        ret.add(new ThemeDescription(list, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        ret.add(new ThemeDescription(undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        ret.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        ret.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        ret.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        ret.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        ret.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        ret.add(new ThemeDescription(undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));
        return ret;
    }

    @Override
    public View U0(Context context) {
        // Gives the bar s a back arrow and a title and wires its menu clicks to a
        // GeneralSettingsMenuListener for this fragment. The adapter is created before the list
        // that uses it.
        s.setBackButtonDrawable(new BackDrawable(false));
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("GeneralSettings", R.string.GeneralSettings));
        s.setActionBarMenuOnItemClick(new GeneralSettingsMenuListener(this));
        adapter = new SettingsAdapter(this, context);
        FrameLayout viewGroup = new FrameLayout(context);
        viewGroup.setBackgroundColor(Theme.E1(Theme.z6));
        // The FrameLayout is stored in q and is also what U0 returns, so both refer to the same
        // view.
        q = viewGroup;
        list = new RecyclerListView(context);
        // Vertical and not reversed, so list positions run top to bottom in the order h2 assigns
        // them.
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setVerticalScrollBarEnabled(false);
        list.setAdapter(adapter);
        {
            ((q0_2) list.getItemAnimator()).T0(false);
        }
        viewGroup.addView(list, LayoutHelper.b(-1, -1f));
        list.setOnItemClickListener((view, position) -> onItemClick(view, position));
        // Added after the list, so the FrameLayout draws the undo view on top of it, anchored to
        // the left and bottom.
        viewGroup.addView(undoView = new UndoView(context), LayoutHelper.c(-1, -2f, Gravity.LEFT | Gravity.BOTTOM, 8, 0, 8, 8));
        return q;
    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    @Override
    public void a2() {
        // Guarded because undoView exists only after U0; k2 makes the same call.
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    @Override
    public void d2(Configuration newConfiguration) {
        super.d2(newConfiguration);
    }

    @Override
    public boolean h2() {
        // Row positions are rebuilt from zero on every call, so reordering the assignments below
        // moves the positions that onItemClick compares against. The method always returns true.
        super.h2();
        // Each row gets the next position in the list.
        rowCount = 0;
        // Gives firstRow 0, animationTypeRow 2, persianDateRow 3, notificationForegroundRow 12,
        // doNotTranslateRow 18 and rowCount 19.
        firstRow = rowCount++;
        generalHeaderRow = rowCount++;
        animationTypeRow = rowCount++;
        persianDateRow = rowCount++;
        disableProxyRow = rowCount++;
        speedUpRow = rowCount++;
        dividerRow = rowCount++;
        iconHeaderRow = rowCount++;
        spacerRow = rowCount++;
        contactsRow = rowCount++;
        notificationsHeaderRow = rowCount++;
        contactsSectionRow = rowCount++;
        notificationForegroundRow = rowCount++;
        lockRow = rowCount++;
        translateHeaderRow = rowCount++;
        translationLanguageRow = rowCount++;
        translationSendLanguageRow = rowCount++;
        autoTranslateRow = rowCount++;
        doNotTranslateRow = rowCount++;
        return true;
    }

    @Override
    public void k2() {
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    @Override
    public void o2() {
        super.o2();
        // adapter is null until U0 runs, so the call is skipped before the view exists.
        if (adapter != null) {
            adapter.n();
        }
    }

}
