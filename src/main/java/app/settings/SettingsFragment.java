/*
 * Shows a list of tab-related settings. onFragmentCreate assigns row positions, createView builds
 * the action bar, list, adapter and an undo view, and row clicks flip flags in AppSettings. Each
 * toggle reads the stored value, writes its inverse and mirrors it on the clicked switch cell; the
 * default-tabs and icon-tabs toggles also post dialogFiltersUpdated. Row indices must be assigned
 * before any click is handled, because onRowClicked compares positions against them.
 * getThemeDescriptions lists the theme keys applied to the fragment, action bar, list cells and
 * undo view.
 */
package app.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.c91;

import app.adconfig.AppSettings;

public class SettingsFragment extends BaseFragment {
    /**
     * Returns the root FrameLayout, which is also stored in fragmentView. The adapter is built
     * first so the list receives it in setAdapter.
     */
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setAllowOverlayTitle(false);
        // The title joins two localized strings with a space.
        this.actionBar.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("CategorySetting", R.string.CategorySetting));
        // Menu clicks go to ActionBarDismissListener2, which is given this fragment.
        this.actionBar.setActionBarMenuOnItemClick(new ActionBarDismissListener2(this));
        this.adapter = new SettingsAdapter4(this, context);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Theme.E1(Theme.z6));
        this.fragmentView = layout;
        this.recyclerView = new RecyclerListView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setVerticalScrollBarEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
        ((q0_2) this.recyclerView.getItemAnimator()).T0(false);
        layout.addView(this.recyclerView, LayoutHelper.createFrame(-1, -1.0F));
        // Each click passes the tapped view and its adapter position to onRowClicked.
        this.recyclerView.setOnItemClickListener((view, position) -> onRowClicked(view, position));
        // The undo view is added after the list, so the FrameLayout draws it on top of the list at
        // the bottom edge.
        this.undoView = new UndoView(context);
        // -2 is WRAP_CONTENT height, with 8dp margins on the left, right and bottom.
        layout.addView(this.undoView, LayoutHelper.createFrame(-1, -2.0F, Gravity.BOTTOM | Gravity.LEFT, 8.0F, 0.0F, 8.0F, 8.0F));
        return this.fragmentView;
    }

    /**
     * These three fields stay null until createView runs, which is why the callbacks below check
     * them.
     */
    private RecyclerListView recyclerView;
    private UndoView undoView;
    private SettingsAdapter4 adapter;

    /**
     * Delegates to the base class unchanged.
     */
    public boolean Z1() {
        return super.Z1();
    }

    /**
     * Acts only after createView has built the undo view, then calls its m(true, 0).
     */
    public void a2() {
        if (this.undoView != null) {
            this.undoView.m(true, 0);
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Row positions for the list. Each is 0 until onFragmentCreate assigns it, and rowCount ends
     * as the number of rows.
     */
    int rowCount;
    int rowHeader;
    int rowSpacer;
    int rowDefaultTabs;
    int rowIconTabs;
    int rowTabsOnForward;
    int rowFilters;

    /**
     * Post-increment hands out consecutive indices in statement order: header 0, spacer 1, default
     * tabs 2, icon tabs 3, tabs on forward 4, filters 5, leaving rowCount at 6. Moving a line here
     * moves that row's index.
     */
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        this.rowCount = 0;
        this.rowHeader = this.rowCount++;
        this.rowSpacer = this.rowCount++;
        this.rowDefaultTabs = this.rowCount++;
        this.rowIconTabs = this.rowCount++;
        this.rowTabsOnForward = this.rowCount++;
        this.rowFilters = this.rowCount++;
        return true;
    }

    /**
     * Makes the same undo view call as a2, after the base class runs.
     */
    public void k2() {
        super.k2();
        if (this.undoView != null) {
            this.undoView.m(true, 0);
        }
    }

    /**
     * Rebinds every row through notifyDataSetChanged once the adapter exists.
     */
    public void o2() {
        super.o2();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions that match no toggle or filters row, such as the header and the spacer, return
     * without effect.
     */
    private void onRowClicked(View view, int position) {
        if (position == this.rowDefaultTabs) {
            // The single value read here decides both the stored flag and the cell state, so the
            // two stay equal. For example, true is read, so false is stored and shown.
            boolean enabled = AppSettings.isDefaultTabs();
            AppSettings.setDefaultTabs(!enabled);
            // This check also skips a null view, because instanceof is false for null.
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!enabled);
            }
            getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
        } else if (position == this.rowIconTabs) {
            boolean enabled = AppSettings.isIconTabs();
            AppSettings.setIconTabs(!enabled);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!enabled);
            }
            getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
        } else if (position == this.rowTabsOnForward) {
            // Unlike the two toggles above, this one posts no notification and returns early.
            boolean enabled = AppSettings.isShowTabsOnForward();
            AppSettings.setShowTabsOnForward(!enabled);
            if (view instanceof b7_2) {
                ((b7_2) view).setChecked(!enabled);
            }
            return;
        } else if(position ==this.rowFilters){
            // The screen that opens depends on the default-tabs flag at the time of the click.
            this.presentFragment(AppSettings.isDefaultTabs()? new FilterSettingsFragment():new c91());
            return;
        } else
            return;
        // Reached only from the default-tabs and icon-tabs branches; every other branch returns
        // before this line.
        r.t(false, false);
    }

    /**
     * Built fresh on each call from the current fields, so the views are null if this runs before
     * createView. Each entry pairs a target, flag bits and optional cell classes and field names
     * with one Theme key.
     */
    public ArrayList getThemeDescriptions(){
        ArrayList<ThemeDescription> list = new ArrayList<>();
        // Both fragmentView entries use flag 0. z6 is also the background that createView sets on
        // the layout.
        list.add(new ThemeDescription(this.fragmentView, 0, null, null, null, null, Theme.D5));
        list.add(new ThemeDescription(this.fragmentView, 0, null, null, null, null, Theme.z6));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.q, null, null, null, null, Theme.B7));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.F, null, null, null, null, Theme.B7));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.w, null, null, null, null, Theme.D7));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.x, null, null, null, null, Theme.X7));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.y, null, null, null, null, Theme.C7));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.V, null, null, null, null, Theme.d8));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.U, null, null, null, null, Theme.b8));
        list.add(new ThemeDescription(this.actionBar, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.C, null, null, null, null, Theme.I5));
        list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.u | ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.z6));
        list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        list.add(new ThemeDescription(this.recyclerView, ThemeDescription.u | ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));
        // The undo view entries refer to its parts by field-name strings.
        list.add(new ThemeDescription(this.undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        list.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        list.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        list.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        list.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        list.add(new ThemeDescription(this.undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        list.add(new ThemeDescription(this.undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));
        return list;
    }
}
