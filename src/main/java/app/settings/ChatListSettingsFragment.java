/*
 * Builds a settings screen as a RecyclerListView backed by ChatSettingsAdapter, with an UndoView
 * layered over it in the same FrameLayout. Row positions are assigned in h2 by a running counter,
 * and onSettingsItemClick compares each tapped position against those fields, which all read 0
 * until h2 sets them. One row flips the unlimited-pin flag in AppSettings directly. Two others
 * open radio-style dialogs whose option index is written into AppSettings the moment it is tapped,
 * so their Save buttons store nothing themselves. D1 pairs the root view, action bar, list cells
 * and undo view with theme colour keys.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.n4_2;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;

import vc.ChatPrefs;
import app.adconfig.AppSettings;

public class ChatListSettingsFragment extends BaseFragment {
    ChatPrefs prefs;
    /**
     * Total rows laid out by h2; with the current order it ends at 8, because the tab style row
     * takes no position.
     */
    int rowCount;
    /**
     * Position of the unlimited-pin row, 7 after h2, which makes it the last row.
     */
    int toggleRow;
    private RecyclerListView list;
    private ChatSettingsAdapter adapter;
    /**
     * Like toggleRow, these hold list positions set in h2; of them only floatingButtonRow and
     * tabStyleRow are checked in onSettingsItemClick.
     */
    int headerRow;
    int tabsRow;
    int stylePrefRow;
    int swipeRow;
    int dividerRow;
    int toolbarRow;
    int floatingButtonRow;
    int tabStyleRow;
    /**
     * Replaced each time showFloatingButtonDialog runs, with one cell per floatingOptions entry in
     * the same order, so index i here and in floatingOptions is the same choice.
     */
    private org.telegram.ui.Cells.j8_2[] floatingButtonViews;
    /**
     * Set when the dialog is shown and dismissed by onFloatingSaveClick, whose button exists only
     * inside this dialog, so the field is set whenever that handler runs.
     */
    private Dialog floatingDialog;
    /**
     * Built the same way as floatingButtonViews, one cell per tabStyleOptions entry.
     */
    private org.telegram.ui.Cells.j8_2[] tabStyleViews;
    private Dialog tabStyleDialog;
    /**
     * Stays null until U0 creates it, which is why k2 and a2 check it before use.
     */
    private UndoView undoView;

    String[] floatingOptions;
    {
        // The index of each label is the stored value: option i is checked when AppSettings.getFloatingButtonType()
        // equals i, so reordering these entries remaps saved choices.
        floatingOptions = new String[] {
            LocaleController.getString("Default", R.string.Default),
            LocaleController.getString("TelegramX", R.string.TelegramX),
            LocaleController.getString("Sliding", R.string.Sliding),
            LocaleController.getString("Toolbar", R.string.Toolbar)
        };
    }

    /**
     * As with floatingOptions, the array index is what AppSettings.getTabStyle() is compared against and
     * what setTabStyle stores.
     */
    String[] tabStyleOptions = new String[] {
        LocaleController.getString("Default", R.string.Default),
        LocaleController.getString("TabStyleRounded", R.string.Default),
        LocaleController.getString("TabStyleTextOnly", R.string.Default),
        LocaleController.getString("TabStyleChips", R.string.Default),
        LocaleController.getString("TabStylePills", R.string.Default),
    };

    public ChatListSettingsFragment() {

    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    /**
     * Creates the themed FrameLayout root, stores it in q and returns it, with the list added
     * first and the UndoView second.
     */
    @Override
    public View U0(Context context) {
        s.setBackButtonDrawable(new BackDrawable(false));
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("ChatListSetting", R.string.ChatListSetting));
        s.setActionBarMenuOnItemClick(new ActionModeBackCallback(this));
        adapter = new ChatSettingsAdapter(this, context);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        q = frameLayout;
        list = new RecyclerListView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setVerticalScrollBarEnabled(false);
        list.setAdapter(adapter);
        ((q0_2) list.getItemAnimator()).T0(false);
        frameLayout.addView(list, LayoutHelper.b(-1, -1.0F));
        // Taps are dispatched by position alone, so whatever h2 assigned decides what each row
        // does.
        list.setOnItemClickListener((view, position) -> onSettingsItemClick(view, position));
        // Added after the list, so FrameLayout draws it above the list; it is placed at the
        // bottom-left with margins of 8 on the sides and bottom.
        frameLayout.addView(undoView = new UndoView(context), LayoutHelper.c(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));
        return q;
    }

    /**
     * Positions matching none of the three fields do nothing. Since h2 sets tabStyleRow to -1 and
     * list positions start at 0, a tap never matches the tab style branch.
     */
    private void onSettingsItemClick(View view, int position) {
        if (position == toggleRow) {
            // Reads the current flag, stores its inverse, then mirrors the new value on the cell.
            // If the view is not a b7_2, the setting is still flipped but no cell is updated.
            boolean enabled = AppSettings.isUnlimitedPin();
            AppSettings.setUnlimitedPin(!enabled);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!enabled);
            }
        } else if (position == floatingButtonRow) {
            showFloatingButtonDialog();
        } else if (position == tabStyleRow) {
            showTabStyleDialog();
        }
    }

    /**
     * Stacks one option cell per floatingOptions entry plus a Save row in a vertical LinearLayout,
     * wrapped in a ScrollView so every entry stays reachable when they exceed the dialog height.
     */
    private void showFloatingButtonDialog() {
        Activity context = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.l(LocaleController.getString("FloatingButton", R.string.FloatingButton));
        builder.d(false);
        builder.c(false);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        
        // A fresh array on every show, so onFloatingOptionSelected walks the cells of the dialog
        // that is currently open.
        floatingButtonViews = new org.telegram.ui.Cells.j8_2[floatingOptions.length];
        for (int i = 0; i < floatingOptions.length; i++) {
            floatingButtonViews[i] = new org.telegram.ui.Cells.j8_2(context);
            floatingButtonViews[i].setBackgroundDrawable(Theme.h2(false));
            floatingButtonViews[i].e(floatingOptions[i], AppSettings.getFloatingButtonType() == i, false);
            linearLayout.addView(floatingButtonViews[i], LayoutHelper.n(-1, -2, 0, 0, 5, 0, 0));
            // Copied to an effectively final local so each lambda captures its own option index;
            // the loop variable itself cannot be captured.
            final int index = i;
            floatingButtonViews[i].setOnClickListener(v -> onFloatingOptionSelected(index, v));
        }
        n4_2 textView = new n4_2(getParentActivity(), 1);
        textView.setBackgroundDrawable(Theme.h2(false)); 
        textView.d(LocaleController.getString("Save", R.string.Save).toUpperCase(),0);
        textView.setTextColor(E1(Theme.N6));
        textView.setOnClickListener(this::onFloatingSaveClick);
        linearLayout.addView(textView, LayoutHelper.g(-1, 48));

        scrollView.addView(linearLayout);
        builder.e(scrollView);
        // The returned dialog is kept so onFloatingSaveClick can dismiss it.
        floatingDialog = e3(builder.a());
    }

    /**
     * The choice was already stored by onFloatingOptionSelected on tap, so any option tapped stays
     * saved even if this handler never runs.
     */
    private void onFloatingSaveClick(View v) {
        floatingDialog.dismiss();
        adapter.n();
        r.t(false, false);
    }

    /**
     * Same layout as the floating-button dialog, but it reads getTabStyle() and stores through setTabStyle.
     */
    private void showTabStyleDialog() {
        Activity context = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.l(LocaleController.getString("TabStyle", R.string.TabStyle));
        builder.d(false);
        builder.c(false);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        
        // Rebuilt on every show, as in the floating-button dialog, so onTabStyleSelected always
        // marks cells of the open dialog.
        tabStyleViews = new org.telegram.ui.Cells.j8_2[tabStyleOptions.length];
        for (int i = 0; i < tabStyleOptions.length; i++) {
            tabStyleViews[i] = new org.telegram.ui.Cells.j8_2(context);
            tabStyleViews[i].setBackgroundDrawable(Theme.h2(false));
            tabStyleViews[i].e(tabStyleOptions[i], AppSettings.getTabStyle() == i, false);
            linearLayout.addView(tabStyleViews[i], LayoutHelper.n(-1, -2, 0, 0, 5, 0, 0));
            final int index = i;
            // The same final-copy capture as in the floating-button loop, giving each cell its own
            // index.
            tabStyleViews[i].setOnClickListener(v -> onTabStyleSelected(index, v));
        }
        n4_2 textView = new n4_2(getParentActivity(), 1);
        textView.setBackgroundDrawable(Theme.h2(false)); 
        textView.d(LocaleController.getString("Save", R.string.Save).toUpperCase(),0);
        textView.setTextColor(E1(Theme.N6));
        textView.setOnClickListener(this::onTabStyleSaveClick);
        linearLayout.addView(textView, LayoutHelper.g(-1, 48));

        scrollView.addView(linearLayout);
        builder.e(scrollView);
        // Kept so onTabStyleSaveClick can dismiss the dialog.
        tabStyleDialog = e3(builder.a());
    }

    /**
     * Stores the index first, then re-marks every cell. For example, tapping index 2 calls c(true,
     * true) on cell 2 and c(false, true) on cells 0, 1, 3 and 4.
     */
    private void onTabStyleSelected(int position, View v) {
        AppSettings.setTabStyle(position);
        for (int i = 0; i < tabStyleViews.length; i++) {
            tabStyleViews[i].c(position == i, true);
        }
    }

    /**
     * Differs from onFloatingSaveClick by calling C(true) on prefs and passing tabStyleRow to
     * adapter.o instead of calling n. As in the other dialog, the style itself was already stored
     * when it was tapped.
     */
    private void onTabStyleSaveClick(View v) {
        tabStyleDialog.dismiss();
        prefs.C(true);
        adapter.o(tabStyleRow);
        r.t(false, false);
    }

    /**
     * Persists the tapped index through setFloatingButtonType and leaves exactly one option checked.
     */
    private void onFloatingOptionSelected(int position, View v) {
        AppSettings.setFloatingButtonType(position);
        // Comparing every cell with position == i unchecks the previous choice without tracking
        // which one it was.
        for (int i = 0; i < floatingButtonViews.length; i++) {
            floatingButtonViews[i].c(position == i, true);
        }
    }
    /**
     * Post-incrementing a counter makes each row's index equal its order here, and leaves rowCount
     * equal to the total: header is 0, floating button 2, toggle 7, rowCount 8. Inserting or
     * moving a line shifts every later position, and onSettingsItemClick follows without further
     * edits. Returns true whatever super.h2() returned.
     */
    @Override
    public boolean h2() {
        super.h2();

        int position = 0;
        
        headerRow = position++;
        tabsRow = position++;
        floatingButtonRow = position++;
        swipeRow = position++;
        toolbarRow = position++;
        stylePrefRow = position++;
        // -1 keeps the tab style row out of the list
        tabStyleRow = -1;
        dividerRow = position++;
        toggleRow = position++;        
        rowCount = position;

        return true;
    }
    @Override
    public void d2(Configuration newConfig) {
        super.d2(newConfig);
    }
    /**
     * k2 and a2 make the same m(true, 0) call on the undo view; k2 runs the superclass first,
     * while a2 never calls super.
     */
    @Override
    public void k2() {
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    @Override
    public void a2() {
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    /**
     * Calls n() on the adapter after the superclass; adapter is null until U0 creates it, hence
     * the check.
     */
    @Override
    public void o2() {
        super.o2();
        if (adapter != null) {
            adapter.n();
        }
    }
    /**
     * Each entry pairs a view and flag set with a Theme key. Entries carrying a Class array and
     * field names, such as textView or undoTextView, point at those named fields inside list cells
     * or the UndoView of that class.
     */
    @Override
    public ArrayList D1() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.B7));
        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.F, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.D7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.C7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.V, null, null, null, null, Theme.d8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.U, null, null, null, null, Theme.b8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));


        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));

        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.v | ThemeDescription.u,new Class[]{f9_2.class}, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));

        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.v | ThemeDescription.u,new Class[]{cc_2.class}, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.v, null,null,null,null, Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));
        
        return themeDescriptions;
    }
}
