/*
 * Builds the settings screen for the drawer's profile area: a list whose row positions are fixed
 * in onFragmentCreate, tap handling that flips boolean options in AppSettings, and a dialog for
 * choosing the drawer image type. onFragmentCreate must run before any tap, since onRowClicked
 * compares positions against the indices it assigns. createView builds the list, the adapter and
 * the UndoView, and the lifecycle hooks check those for null when they run earlier. Each switch
 * toggle and the dialog's Save button end with the same adapter.n() and r.t(false, false) calls,
 * in that order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.n4_2;
import org.telegram.ui.ActionBar.q4_2;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.j8_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;

import app.adconfig.AppSettings;

public class DrawerSettingsFragment extends BaseFragment {
    /**
     * Created only in createView, so it is null until then; most of the theme descriptions below
     * target it.
     */
    private RecyclerListView recyclerView;
    private ProfileSettingsAdapter adapter;
    /**
     * Created in createView; the null checks in a2 and k2 cover calls made before that.
     */
    private UndoView undoView;

    /**
     * Set in onFragmentCreate to 12, one past rowFooter's index 11.
     */
    int rowCount;
    /**
     * Counter used while onFragmentCreate hands out row indices; each post-increment assigns the
     * current value and then advances it by one.
     */
    int rowCursor;

    /**
     * Row positions are assigned in list order, not the order declared here: rowEmpty 0,
     * rowProfilePicture 1, rowHeader 2, rowSeparator 3, rowShadow 4, rowBlurAvatar 5,
     * rowDarkenAvatar 6, rowGradientAvatar 7, rowShowAvatar 8, rowHidePhone 9, rowInfo 10,
     * rowFooter 11.
     */
    int rowEmpty;
    int rowHeader;
    int rowProfilePicture;
    int rowSeparator;
    int rowShadow;
    int rowBlurAvatar;
    int rowDarkenAvatar;
    int rowGradientAvatar;
    int rowShowAvatar;
    int rowHidePhone;
    int rowInfo;
    int rowFooter;

    /**
     * Option rows of the most recently opened image-type dialog, rebuilt on every showColorPicker
     * call; onOptionSelected walks this array to update each row's state.
     */
    private org.telegram.ui.Cells.j8_2[] optionCells;
    /**
     * Holds what e3 returned in showColorPicker, and onSaveClicked dismisses it; it stays null
     * until the dialog has been opened once.
     */
    private Dialog dialog;

    /**
     * Labels for the image-type dialog, where each entry's index is the value stored by
     * AppSettings.setDrawerImageType. Index 0, Default, is the type that makes the four avatar
     * switches ignore taps, so reordering or inserting entries changes what every stored value
     * means.
     */
    String[] options = new String[]{
            LocaleController.getString("Default", R.string.Default),
            LocaleController.getString("ColorPickerBackground", R.string.ColorPickerBackground),
    };


    /**
     * Pairs each view, with optional state flags, cell classes and field names, with a theme color
     * key: the root view q, s, the list and its cell types, and the UndoView parts named by
     * strings such as undoTextView.
     */
    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        // q refers to the root FrameLayout only after createView has assigned it.
        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.D5));

        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.D7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.C7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.V, null, null, null, null, Theme.d8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.U, null, null, null, null, Theme.b8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));

        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));

        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.v | ThemeDescription.u, new Class[]{f9_2.class}, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.v | ThemeDescription.u, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));

        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));

        return themeDescriptions;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // rowCursor ends up holding the total number of rows
        rowCursor = 0;
        // Each line takes the counter's current value, so the order of these lines is the order of
        // rows in the list; moving one renumbers every row after it.
        rowEmpty = rowCursor++;
        rowProfilePicture = rowCursor++;
        rowHeader = rowCursor++;
        rowSeparator = rowCursor++;
        rowShadow = rowCursor++;
        rowBlurAvatar = rowCursor++;
        rowDarkenAvatar = rowCursor++;
        rowGradientAvatar = rowCursor++;
        rowShowAvatar = rowCursor++;
        rowHidePhone = rowCursor++;
        rowInfo = rowCursor++;
        rowFooter = rowCursor++;
        // rowCount receives 12 here, and the post-increment leaves rowCursor at 13.
        rowCount = rowCursor++;
        return true;
    }

    @Override
    public View createView(Context context) {

        // Sets up the title bar before the content view exists; the title joins two localized
        // strings with a space, and menu clicks go to a DrawerSettingsMenuListener holding this
        // fragment.
        s.setBackButtonDrawable(new BackDrawable(false));
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("Drawer", R.string.Drawer));
        s.setActionBarMenuOnItemClick(new DrawerSettingsMenuListener(this));

        adapter = new ProfileSettingsAdapter(this, context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        // Stored in q so it is the view returned below and the one the first theme descriptions
        // recolor.
        q = frameLayout;

        recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        ((q0_2) recyclerView.getItemAnimator()).T0(false);
        frameLayout.addView(recyclerView, LayoutHelper.b(-1, -1.0f));
        // Every row tap goes to onRowClicked with its adapter position.
        recyclerView.setOnItemClickListener(this::onRowClicked);

        // Added after the list, so the FrameLayout draws it on top of the list.
        undoView = new UndoView(context);
        frameLayout.addView(undoView, LayoutHelper.c(-1, -2.0f, Gravity.BOTTOM | Gravity.LEFT, 8.0f, 0.0f, 8.0f, 8.0f));

        return q;
    }


    /**
     * Adds nothing beyond the superclass call, and the Z1 override below likewise only returns the
     * superclass result.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    /**
     * Positions with no branch, such as the empty, header, separator, shadow, info and footer
     * rows, do nothing. Each toggle reads the stored value, writes its negation, and mirrors it on
     * the cell only if the view is a b7_2, so the setting changes even when the cell is some other
     * type. Example: with blur stored as false, a tap on position 5 stores true and checks the
     * cell.
     */
    private void onRowClicked(View view, int position) {

        if (position == rowProfilePicture) {
            showColorPicker();
        } else if (position == rowBlurAvatar) {
            // While the drawer image type is 0 ("Default"), the four avatar switches ignore clicks.
            // The hide-phone switch has no such guard.
            if (AppSettings.getDrawerImageType() == 0) return;
            // Reading the value once means the stored setting and the cell both receive the same
            // !status.
            boolean status = AppSettings.isAvatarBackgroundBlur();
            AppSettings.setAvatarBackgroundBlur(!status);
            if (view instanceof b7_2) {
                b7_2 textCheckCell = (b7_2) view;
                textCheckCell.setChecked(!status);
            }
            // These two calls come after the setting has been written, and each toggle below
            // repeats them in the same order.
            adapter.n();
            r.t(false, false);

        } else if (position == rowDarkenAvatar) {
            if (AppSettings.getDrawerImageType() == 0) return;
            boolean status = AppSettings.isAvatarBackgroundDarken();
            AppSettings.setAvatarBackgroundDarken(!status);
            if (view instanceof b7_2) {
                b7_2 textCheckCell = (b7_2) view;
                textCheckCell.setChecked(!status);
            }
            adapter.n();
            r.t(false, false);

        } else if (position == rowGradientAvatar) {
            if (AppSettings.getDrawerImageType() == 0) return;
            boolean status = AppSettings.isAvatarBackgroundGradient();
            AppSettings.setAvatarBackgroundGradient(!status);
            if (view instanceof b7_2) {
                b7_2 textCheckCell = (b7_2) view;
                textCheckCell.setChecked(!status);
            }
            adapter.n();
            r.t(false, false);

        } else if (position == rowShowAvatar) {
            if (AppSettings.getDrawerImageType() == 0) return;
            boolean status = AppSettings.isShowAvatarImage();
            AppSettings.setShowAvatarImage(!status);
            if (view instanceof b7_2) {
                b7_2 textCheckCell = (b7_2) view;
                textCheckCell.setChecked(!status);
            }
            adapter.n();
            r.t(false, false);
        } else if (position == rowHidePhone) {
            boolean status = AppSettings.isHidePhone();
            AppSettings.setHidePhone(!status);
            if (view instanceof b7_2) {
                b7_2 textCheckCell = (b7_2) view;
                textCheckCell.setChecked(!status);
            }
            adapter.n();
            r.t(false, false);
        }
    }


    /**
     * Builds the image-type dialog: one j8_2 row per options entry and then a Save button, stacked
     * in a vertical LinearLayout inside a ScrollView so the content can scroll if it is taller
     * than the dialog.
     */
    private void showColorPicker() {
        Activity activity = getParentActivity();

        q4_2.a_2 builder = new q4_2.a_2(activity);
        builder.l(LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture));
        builder.d(false);
        builder.c(false);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ScrollView scrollView = new ScrollView(activity);

        optionCells = new j8_2[options.length];
        for (int i = 0; i < options.length; i++) {
            optionCells[i] = new j8_2(activity);
            optionCells[i].setBackgroundDrawable(Theme.h2(false));
            // The row whose index equals the stored image type starts marked; with type 1 stored,
            // the second row is marked. This call passes false as its third argument, while
            // onOptionSelected passes true.
            optionCells[i].e(options[i], AppSettings.getDrawerImageType() == i, false);
            linearLayout.addView(optionCells[i], LayoutHelper.n(-1, -2, 0, 0, 5, 0, 0));
            // Copied to an effectively final local because the lambda cannot capture the loop
            // variable, which changes on each pass.
            int finalI = i;
            optionCells[i].setOnClickListener(view -> onOptionSelected(finalI, view));
        }

        n4_2 button = new n4_2(getParentActivity(), 1);
        button.setBackgroundDrawable(Theme.h2(false));
        button.d(LocaleController.getString("Save", R.string.Save).toUpperCase(), 0);
        button.setTextColor(E1(Theme.N6));
        // Save stores nothing itself, because the choice was already written when an option was
        // tapped.
        button.setOnClickListener(this::onSaveClicked);
        linearLayout.addView(button, LayoutHelper.g(-1, 48));

        scrollView.addView(linearLayout);

        builder.e(scrollView);
        // Kept so onSaveClicked can dismiss the dialog that was shown.
        dialog = e3(builder.a());
    }


    /**
     * Writes the chosen index to AppSettings at once, before Save is pressed, then gives each row
     * true only if its index matches, so exactly one row is marked. Example: tapping index 1
     * passes true to row 1 and false to row 0.
     */
    private void onOptionSelected(int index, View view) {
        AppSettings.setDrawerImageType(index);
        for (int i = 0; i < optionCells.length; i++) {
            optionCells[i].c(index == i, true);
        }
    }

    /**
     * Closes the dialog, then makes the same adapter.n() and r.t(false, false) calls that follow
     * each switch toggle.
     */
    private void onSaveClicked(View view) {
        dialog.dismiss();
        adapter.n();
        r.t(false, false);
    }


    /**
     * Calls undoView.m(true, 0) only after createView has made the view; before that undoView is
     * null.
     */
    @Override
    public void a2() {
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }


    /**
     * Runs the superclass hook first, then makes the same guarded undoView call as a2.
     */
    @Override
    public void k2() {
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }


    /**
     * Calls adapter.n() after the superclass hook; the null check covers the time before
     * createView creates the adapter.
     */
    @Override
    public void o2() {
        super.o2();
        if (adapter != null) {
            adapter.n();
        }
    }
}
