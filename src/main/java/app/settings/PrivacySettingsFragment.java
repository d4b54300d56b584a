/*
 * Builds a settings screen as a single list filling a frame, with an undo bar pinned to the
 * bottom. updateRows assigns each row a position and marks hidden rows -1, and onOptionClick
 * compares the clicked position against those fields, so rows must be laid out before clicks are
 * handled. Clicking the expand row shows or hides four option rows, each bound to an AppSettings
 * flag, and toggling any of them ends in refreshGhostMode, which pushes the stealth-mode state to
 * the adapter and posts a notification. The last row toggles phone hiding and refreshes the theme
 * instead.
 */
package app.settings;

import android.annotation.SuppressLint;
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
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.LayoutHelper;

import app.adconfig.AppSettings;

public class PrivacySettingsFragment extends BaseFragment {

    /**
     * Number of rows laid out by updateRows; positions run from 0 to rowCount - 1.
     */
    int rowCount;
    /**
     * Whether the four option rows are shown under the expand row; it starts false, so the list
     * opens collapsed, and only clicks on the expand row flip it.
     */
    boolean expanded;

    /**
     * Row positions set by updateRows; -1 marks an absent row, which no clicked position can
     * match.
     */
    int headerRow;
    int shadowRow;
    int expandRow;
    int storiesRow;
    int seenRow;
    int typingRow;
    int lastRow;
    int toggleRow;

    private PrivacySettingsAdapter adapter;
    private RecyclerListView recyclerView;
    private UndoView undoView;

    /**
     * Counts how many of the four flags are on, from 0 to 4; with deliver and typing on and both
     * stealth flags off it returns 2.
     */
    final int countEnabledOptions() {
        int count = 0;
        if (AppSettings.isSendDeliver()) count++;
        if (AppSettings.isSendType()) count++;
        if (AppSettings.isStealthStatus()) count++;
        if (AppSettings.isStealthStory()) count++;
        return count;
    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setAllowOverlayTitle(false);
        actionBar.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle));
        actionBar.setActionBarMenuOnItemClick(new PrivacySettingsActionBarListener(this));

        // The adapter receives this fragment and is created before the list so setAdapter below
        // has it.
        adapter = new PrivacySettingsAdapter(this, context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.E1(Theme.z6));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        ((q0_2) recyclerView.getItemAnimator()).T0(false);

        frameLayout.addView(recyclerView, LayoutHelper.b(-1, -1.0F));

        // Clicks arrive as adapter positions and are matched against the row fields in
        // onOptionClick.
        recyclerView.setOnItemClickListener((view, position) -> onOptionClick(view, position));

        undoView = new UndoView(context);
        frameLayout.addView(undoView, LayoutHelper.c(-1, -2.0F, Gravity.BOTTOM | Gravity.LEFT, 8.0F, 0.0F, 8.0F, 8.0F));
        return fragmentView;
    }

    /**
     * Dispatches a click by comparing position with each row field in turn; the header and shadow
     * rows match nothing and fall through to the final return.
     */
    private void onOptionClick(View view, int position) {

        if (position == expandRow) {
            // Show or hide the four ghost mode option rows below the expand row
            expanded = !expanded;
            // Rows are recomputed with false so the adapter calls below can address the expand row
            // and the range after it; with ghost enabled expandRow is 2, so expanding adds
            // positions 3 to 6 and moves toggleRow from 3 to 7.
            updateRows(false);
            adapter.o(expandRow);
            if (expanded) {
                // The count 4 must equal the number of option rows updateRows adds when expanded.
                adapter.u(expandRow + 1, 4);
            } else {
                adapter.v(expandRow + 1, 4);
            }

        } else {
            // Each option branch flips one flag and, when the clicked view is an n2_2 cell, passes
            // the new value to its g method with true; storiesRow flips SendDeliver, seenRow
            // SendType, typingRow StealthStatus and lastRow StealthStory.
            if (position == storiesRow) {
                boolean value = AppSettings.isSendDeliver();
                AppSettings.setSendDeliver(!value);
                if (view instanceof org.telegram.ui.Cells.n2_2) {
                    org.telegram.ui.Cells.n2_2 cell = (org.telegram.ui.Cells.n2_2) view;
                    cell.g(!value, true);
                }
            } else if (position == seenRow) {
                boolean value = AppSettings.isSendType();
                AppSettings.setSendType(!value);
                if (view instanceof org.telegram.ui.Cells.n2_2) {
                    org.telegram.ui.Cells.n2_2 cell = (org.telegram.ui.Cells.n2_2) view;
                    cell.g(!value, true);
                }
            } else if (position == typingRow) {
                boolean value = AppSettings.isStealthStatus();
                AppSettings.setStealthStatus(!value);
                if (view instanceof org.telegram.ui.Cells.n2_2) {
                    org.telegram.ui.Cells.n2_2 cell = (org.telegram.ui.Cells.n2_2) view;
                    cell.g(!value, true);
                }

            } else if (position == lastRow) {
                boolean value = AppSettings.isStealthStory();
                AppSettings.setStealthStory(!value);
                if (view instanceof org.telegram.ui.Cells.n2_2) {
                    org.telegram.ui.Cells.n2_2 cell = (org.telegram.ui.Cells.n2_2) view;
                    cell.g(!value, true);
                }
            } else if (position == toggleRow) {
                // The phone toggle is separate from the four options, so it returns after
                // ThemeRefresher.refresh without calling refreshGhostMode.
                boolean value = AppSettings.isHidePhone();
                AppSettings.setHidePhone(!value);
                if (view instanceof b7_2) {
                    ((b7_2) view).setChecked(!value);
                }
                ThemeRefresher.refresh(false, false);
                return;
            } else {
                // Positions with no action return here, before refreshGhostMode.
                return;
            }

            // Reached only after one of the four option toggles.
            refreshGhostMode();
        }

    }

    /**
     * Reads the stealth-mode flag once and hands the adapter, for the expand row, the key
     * DisableGhostMode when the mode is on or EnableGhostMode when off, and for each option row
     * the inverse of the flag. It then posts mainUserInfoChanged for the selected account.
     */
    final void refreshGhostMode() {
        boolean value = AppSettings.isStealthMode();
        String key = value ? "DisableGhostMode" : "EnableGhostMode";
        adapter.p(expandRow, key);
        adapter.p(storiesRow, !value);
        adapter.p(seenRow, !value);
        adapter.p(typingRow, !value);
        adapter.p(lastRow, !value);

        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateRows(boolean updateAdapter) {
        rowCount = 0;
        headerRow = rowCount++;

        shadowRow = rowCount++;

        expandRow = AppSettings.isGhostEnabled() ? rowCount++ : -1;

        // Also requires ghost enabled, so a leftover expanded value cannot show options without
        // their expand row.
        if (expanded && AppSettings.isGhostEnabled()) {
            typingRow = rowCount++;
            storiesRow = rowCount++;
            seenRow = rowCount++;
            lastRow = rowCount++;
        } else {
            typingRow = -1;
            storiesRow = -1;
            seenRow = -1;
            lastRow = -1;
        }

        toggleRow = rowCount++;

        // adapter stays null until createView assigns it, so earlier calls only set the fields.
        if (adapter != null && updateAdapter)
            adapter.n();
    }

    @Override
    public void a2() {
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean h2() {
        super.h2();
        updateRows(false);
        return true;
    }


    @Override
    public void o2() {
        super.o2();

        if (adapter != null) {
            adapter.n();
        }
    }

    @Override
    public void k2() {
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }


    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null, Theme.B7));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null, Theme.B7));


        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null, Theme.D7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null, Theme.C7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.V, null, null, null, null, Theme.d8));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U, null, null, null, null, Theme.b8));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));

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

        // The last seven entries cover the undo bar added at the bottom of the frame in
        // createView.
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));
        return themeDescriptions;
    }
}
