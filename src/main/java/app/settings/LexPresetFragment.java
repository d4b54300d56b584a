/*
 * Screen that saves a check type chosen from a list. createView builds a vertical LinearLayout
 * around a RecyclerListView fed by CheckTypeAdapter, keeps that layout in container and q, paints
 * it and resets the selection counters. A tap on a SelectableCell checks it, stores the row
 * position with AppSettings.setDoubleCheckType and redraws the visible rows. presetNames holds
 * twelve labels, and forceRefresh lets other code repaint the screen.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.r52;

import app.ui.SelectableCell;

import app.adconfig.AppSettings;

public class LexPresetFragment extends BaseFragment {

    /**
     * resetSelection sets selectionCount to 1 and lastSelected to 0 each time the view is built.
     */
    int selectionCount = 0;
    int lastSelected;

    private RecyclerListView recyclerView;

    private LinearLayout container;

    private RecyclerView.Adapter adapter;

    /**
     * Twelve labels, indexes 0 to 11. The value saved on a tap is the row position, not a label.
     */
    static final String[] presetNames = {
            "Stock",
            "Ed Check",
            "Lex",
            "Gladiator",
            "Max Checks",
            "Elip Lex",
            "Cube Lex",
            "Max Lines",
            "RLex",
            "Max Lines Pro",
            "Read Lex",
            "Max Heart"
    };

    /**
     * Call only after createView, because refreshColors uses container and adapter, which are null
     * before it.
     */
    public static void forceRefresh(LexPresetFragment fragment) {
        fragment.refreshColors();
    }

    /**
     * Rows that are not a SelectableCell are ignored. The saved value is the raw position, so a
     * tap on the fourth row stores 3.
     */
    private void onPresetClicked(Context parentActivity, View view, int position) {
        if(view instanceof SelectableCell){
            SelectableCell uiCell = (SelectableCell) view;
            uiCell.setChecked(true, true);
            AppSettings.setDoubleCheckType(position);
            AndroidUtilities.updateVisibleRows(recyclerView);

            Theme.t3(parentActivity);
            r.t(false, false);

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshColors() {
        container.setBackgroundColor(Theme.E1(Theme.z6));
        adapter.notifyDataSetChanged();
    }

    /**
     * The reset followed by the increment leaves selectionCount at 1 after each createView.
     */
    private void resetSelection() {
        selectionCount = 0;
        selectionCount++;
        lastSelected = 0;
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        return r52.c(new DismissCallback(this), Theme.D5, Theme.f6, Theme.Y5, Theme.I5, Theme.z6, Theme.a6, Theme.N6, Theme.F5, Theme.G5, Theme.n6, Theme.o6, Theme.p6, Theme.q6);
    }

    @Override
    public View createView(Context parentActivity) {
        s.setTitle(LocaleController.getString("ChecksType", R.string.ChecksType));
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setActionBarMenuOnItemClick(new FinishOnBackListener(this));

        LinearLayout linear = new LinearLayout(parentActivity);
        linear.setOrientation(LinearLayout.VERTICAL);

        recyclerView = new RecyclerListView(parentActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
        recyclerView.setAdapter(adapter = new CheckTypeAdapter(this, parentActivity));
        recyclerView.setOnItemClickListener((view, position) -> onPresetClicked(parentActivity, view, position));

        linear.addView(recyclerView, LayoutHelper.g(-1, -1));

        // refreshColors reads container, so container must be assigned before the call below.
        container = linear;
        q = linear;

        refreshColors();

        resetSelection();

        return container;
    }

    @Override
    public boolean onFragmentCreate() {
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

}
