/*
 * A settings screen with a switch for the answering machine and a row for editing its reply text,
 * both stored through AppSettings. h2 assigns fixed row positions. U0 then builds the action bar,
 * the adapter, and a FrameLayout holding the list and an UndoView. Clicks come back into
 * onItemClicked, which matches the position against those row fields. Toggling flips the stored
 * flag and calls ThemeRefresher.refresh, while the message row opens a dialog whose OK button
 * saves the text and redraws that row. D1 lists theme colors for these views, and the lifecycle
 * overrides forward to undoView and the adapter once they exist.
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
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Cells.zb_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.ih0;

import app.adconfig.AppSettings;

public class AnsweringMachineActivity extends BaseFragment {

    private RecyclerListView listView;
    private AnsweringMachineAdapter adapter;
    private UndoView undoView;

    /**
     * Row positions assigned in h2; each holds the value rowCount had before its increment.
     */
    int rowCount, headerRow, spacerRow, toggleRow, messageRow;

    @Override
    public boolean h2() {
        super.h2();

        rowCount = 0;
        // The order of these lines fixes the list positions: header 0, spacer 1, toggle 2 and
        // message 3, which leaves rowCount at 4. Reordering them moves the rows, and onItemClicked
        // follows these fields rather than literal numbers.
        headerRow = rowCount++;
        spacerRow = rowCount++;
        toggleRow = rowCount++;
        messageRow = rowCount++;
        return true;
    }

    @Override
    public void a2() {
        // undoView is null until U0 runs, hence the check.
        if (undoView != null) undoView.m(true, 0);
    }
    @Override
    public View U0(Context context) {
        // The back icon, title and menu listener are set before any of the screen's views are
        // created.
        s.setBackButtonDrawable(new BackDrawable(false));
        s.setAllowOverlayTitle(false);
        s.setTitle(LocaleController.getString("AnsweringMachineSetting", R.string.AnsweringMachineSetting));
        s.setActionBarMenuOnItemClick(new MenuItemListener(this));

        // The adapter is created before the list so that setAdapter below receives it; it keeps a
        // reference to this fragment.
        adapter = new AnsweringMachineAdapter(this, context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        // The frame is kept in q as well as returned, so D1 can target it later.
        q = frameLayout;

        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        ((q0_2) listView.getItemAnimator()).T0(false);

        frameLayout.addView(listView, LayoutHelper.b(-1, -1.0F));
        // The lambda captures context so the message dialog is built from the same context as the
        // screen.
        listView.setOnItemClickListener((view, position) -> onItemClicked(context, view, position));

        undoView = new UndoView(context);
        // Added after the list, so it is drawn on top of it, with bottom and left gravity.
        frameLayout.addView(undoView, LayoutHelper.c(-1, -2.0F, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));

        return q;
    }

    private void onItemClicked(Context context, View view, int position) {
        // Positions other than toggleRow and messageRow, such as the header and spacer, do
        // nothing.
        if (position == toggleRow) {
            // The new value is derived from the stored flag, not from the cell's current state.
            boolean newVal = !AppSettings.isAnsweringMachine();
            AppSettings.setAnsweringMachine(newVal);
            // The visible check is updated only when the clicked view is a ub_2; the stored flag
            // changes either way.
            if (view instanceof ub_2) {
                ((ub_2) view).setChecked(newVal);
            }
            // Runs only after the new flag has been saved, with both arguments false.
            ThemeRefresher.refresh(false, false);
        } else if (position == messageRow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.y(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText));

            ih0 editText = new ih0(context, null);
            // Prefilled with the current stored reply; the plain text input class gives a
            // single-line field.
            editText.setText(AppSettings.getAnswerMessage());
            editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            builder.F(editText);
            // OK saves the text exactly as typed, including an empty string, and notifies only
            // messageRow so that row can show the new value.
            builder.w(LocaleController.getString("OK", R.string.OK), (dialog, which) -> {
                String text = editText.getText().toString();
                AppSettings.setAnswerMessage(text);
                adapter.notifyItemChanged(messageRow);
            });
            // Cancel only dismisses the dialog; the stored message stays as it was.
            builder.q(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.cancel());
            builder.H();
        }
    }

    @Override
    public ArrayList D1() {

        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(q, 0, null, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.B7));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.D7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.C7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.V, null, null, null, null, Theme.d8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.U, null, null, null, null, Theme.b8));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.t | ThemeDescription.U, null, null, null, null, Theme.c8));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{f9_2.class}, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{zb_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{zb_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{cc_2.class}, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));

        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.v, null, null, null, null, Theme.jh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoImageView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"undoTextView"}, null, null, null, Theme.kh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"infoTextView"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"textPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, 0, new Class[]{UndoView.class}, new String[]{"progressPaint"}, null, null, null, Theme.lh));
        themeDescriptions.add(new ThemeDescription(undoView, ThemeDescription.t, new Class[]{UndoView.class}, new String[]{"leftImageView"}, null, null, null, Theme.lh));

        return themeDescriptions;
    }

    /**
     * This override and d2 only defer to the base class.
     */
    @Override
    public boolean Z1() {
        return super.Z1();
    }

    @Override
    public void d2(Configuration newConfig) {
        super.d2(newConfig);
    }

    @Override
    public void k2() {
        // Same undoView call as in a2, guarded for the case where U0 has not run.
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    @Override
    public void o2() {
        super.o2();
        // adapter.n() is forwarded only once U0 has created the adapter.
        if (adapter != null) {
            adapter.n();
        }
    }
}
