/*
 * Builds a settings screen with a six-row list and handles taps on two of those rows. h2 numbers
 * the rows 0 to 5, and onItemClick compares tapped positions against those numbers. The sync row
 * flips the stored mutual-contact flag and updates the tapped cell in place. The delete row opens
 * a confirmation dialog. Confirming shows a progress dialog and calls deleteAllContacts with a
 * callback that dismisses it and shows an undo message. createView builds the views and D1 lists
 * their theme colors; a2, k2 and o2 only act on views that createView has already created.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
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

import app.adconfig.AppSettings;

public class ContactsSettingsFragment extends BaseFragment {

    /**
     * Row positions are assigned in h2 as consecutive indices, so rowCount ends at 6. The fields
     * are package-private, so other code in app.settings can read them.
     */
    int rowCount;
    int firstRow;
    int secondRow;
    int syncRow;
    int thirdRow;
    int fourthRow;
    int deleteRow;

    private RecyclerListView listView;
    private SettingsAdapter2 adapter;
    private UndoView undoView;

    /**
     * Runs as the completion callback of deleteAllContacts. The progress dialog is dismissed
     * before the undo message is shown, so the two are not on screen together.
     */
    private void showContactsRemovedUndo(AlertDialog dialog) {
        dialog.dismiss();
        undoView.z(0, 18, LocaleController.getString("ContactsRemoved", R.string.ContactsRemoved));
    }

    private void onDeleteContactsConfirmed(DialogInterface dialogInterface, int which) {
        // The progress dialog is built here and captured by the lambda below, so the callback
        // dismisses this same instance.
        AlertDialog progressDialog = new AlertDialog.Builder(getParentActivity(), 3, null).H();
        progressDialog.c1(false);
        f1().deleteAllContacts(() -> showContactsRemovedUndo(progressDialog));
    }

    /**
     * Only syncRow and deleteRow react to a tap; every other position falls through both branches
     * and does nothing.
     */
    private void onItemClick(View view, int position) {
        if (position== syncRow) {
            // Reads the flag once and writes its inverse, then shows that inverse on the cell. For
            // example, a stored true becomes false and the switch is set unchecked, with no wait
            // for a rebind.
            boolean value = AppSettings.isMutualContact();
            AppSettings.setMutualContact(!value);
            // The cast runs only when the tapped view has the expected cell type; otherwise the
            // stored flag still changes but the cell is left as it is.
            if (view instanceof ub_2) {
                ((ub_2) view).setChecked(!value);
            }
            r.t(false, false);
        } else if (position == deleteRow) {
            // The dialog builder needs the parent activity; when there is none, no dialog is shown
            // and nothing is deleted.
            if (getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.y(LocaleController.getString("SyncContactsDeleteTitle", R.string.SyncContactsDeleteTitle));
            builder.o(AndroidUtilities.replaceTags(LocaleController.getString("SyncContactsDeleteText", R.string.SyncContactsDeleteText)));
            builder.q(LocaleController.getString("Cancel", R.string.Cancel), null);
            // Cancel has no listener, so it only closes the dialog; Delete routes to
            // onDeleteContactsConfirmed through a method reference.
            builder.w(LocaleController.getString("Delete", R.string.Delete), this::onDeleteContactsConfirmed);
            AlertDialog dialog = builder.a();
            e3(dialog);
            // The positive button is looked up after e3 has received the dialog; when the lookup
            // returns null, the color step is skipped.
            TextView button = (TextView) dialog.K0(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextColor(Theme.E1(Theme.N6));
            }
        }
    }

    /**
     * Builds a new list on each call, pairing the fragment view, the action bar, the list, its
     * cells and the undo view with theme keys.
     */
    @Override
    public ArrayList<ThemeDescription> D1() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.B7));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null, Theme.D7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null, Theme.C7));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.V, null, null, null, null, Theme.d8));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U, null, null, null, null, Theme.b8));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.c8));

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
     * Builds the view tree: action bar setup, the adapter, a FrameLayout root with the list, and
     * the undo view. The root is stored in fragmentView and also returned.
     */
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setAllowOverlayTitle(false);
        actionBar.setTitle(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("Contacts", R.string.Contacts));
        actionBar.setActionBarMenuOnItemClick(new TranslateDialogListener(this));

        // The adapter is created before the list so it can be attached right after the list is
        // configured.
        adapter = new SettingsAdapter2(this, context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));
        fragmentView = frameLayout;

        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerListView.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        ((DefaultItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);

        frameLayout.addView(listView, LayoutHelper.b(-1, -1));
        // Taps are forwarded with the adapter position, which onItemClick compares against the row
        // fields.
        listView.setOnItemClickListener((view, position) -> onItemClick(view, position));

        undoView = new UndoView(context);
        // The undo view is added after the list, so the FrameLayout draws it on top, pinned to the
        // bottom-left with 8 margins on the left, right and bottom.
        frameLayout.addView(undoView, LayoutHelper.c(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));

        return fragmentView;
    }

    @Override
    public boolean Z1() {
        return super.Z1();
    }

    /**
     * a2 and k2 both check for null because undoView exists only after createView has run.
     */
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

    /**
     * Every call restarts numbering at 0, so repeated calls give the same positions: firstRow 0,
     * secondRow 1, syncRow 2, thirdRow 3, fourthRow 4, deleteRow 5.
     */
    @Override
    public boolean h2() {
        super.h2();
        rowCount = 0;

        firstRow = rowCount++;

        secondRow = rowCount++;

        syncRow = rowCount++;

        thirdRow = rowCount++;

        fourthRow = rowCount++;

        deleteRow = rowCount++;

        return true;
    }

    @Override
    public void k2() {
        super.k2();
        if (undoView != null) {
            undoView.m(true, 0);
        }
    }

    /**
     * adapter is assigned in createView, so n() is skipped when this runs before the view exists.
     */
    @Override
    public void o2() {
        super.o2();
        if (adapter != null) {
            adapter.n();
        }
    }

}
