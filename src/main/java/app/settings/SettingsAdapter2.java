/*
 * Supplies the rows of a ContactsSettingsFragment to its list. The row count and row positions
 * come from the owner's fields, k turns a position into a view type, A builds a cell for that
 * type, and y fills it with text and, for the sync row, the mutual-contacts flag from AppSettings.
 * K rejects the four positions firstRow to fourthRow. Two of those map to type 0 cells titled
 * Contacts and Reset, and the other two map to type 1 cells.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.ac_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.adconfig.AppSettings;

class SettingsAdapter2 extends ps1 {

    private final Context context;
    final ContactsSettingsFragment owner;

    public SettingsAdapter2(ContactsSettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int i() {
        // Reads the owner's count on each call, so it follows whatever rowCount the owner holds at
        // that moment.
        return owner.rowCount;
    }

    @Override
    public RecyclerView.ViewHolder A(ViewGroup viewGroup, int viewType) {
        View view = null;
        // Every cell except f9_2 gets the Theme.D5 background color.
        switch (viewType) {
            case 0: {
                view = new a6_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            }
            case 1: {
                view = new f9_2(context);
                break;
            }
            case 2: {
                view = new gd_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            }
            case 3: {
                view = new ub_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            }
            case 5: {
                view = new b7_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            }
            case 6: {
                view = new ac_2(context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
                break;
            }
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // False for the four fixed rows and true for every other position, including syncRow and
        // deleteRow.
        return position != owner.firstRow &&
                position != owner.secondRow &&
                position != owner.thirdRow && position != owner.fourthRow;
    }

    @Override
    public int k(int position) {
        // The checks run in order, so a position equal to both a type 0 row and syncRow gets 0. A
        // position matching none of these rows falls through to type 2, the same type as
        // deleteRow.
        if (position == owner.secondRow || position == owner.fourthRow) {
            return 0;
        } else if (owner.firstRow == position || owner.thirdRow == position) {
            return 1;
        } else if (position == owner.syncRow) {
            return 3;
        } else if (position == owner.deleteRow) {
            return 2;
        }
        return 2;
    }

    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {
        // Type 1 cells get no binding here and are shown as built.
        switch (holder.getItemViewType()) {
            case 0: {
                a6_2 cell = (a6_2) holder.itemView;
                if (position == owner.secondRow) {
                    cell.setText(LocaleController.getString("Contacts", R.string.Contacts));
                } else if (position == owner.fourthRow) {
                    cell.setText(LocaleController.getString("Reset", R.string.Reset));
                }
                break;
            }
            case 2: {
                gd_2 textDetailCell = (gd_2) holder.itemView;
                // Only deleteRow is filled here, so a type 2 cell reached through the fallback in
                // k gets no text from this adapter.
                if (position == owner.deleteRow) {
                    textDetailCell.d(LocaleController.getString(
                            "DebugMenuResetContacts",
                            R.string.DebugMenuResetContacts
                    ), "", true);
                }
                break;
            }
            case 3: {
                ub_2 textCell = (ub_2) holder.itemView;
                if (position == owner.syncRow) {
                    // The switch state is read from AppSettings on every bind, so a rebind after
                    // the setting changes shows the new value. Example: syncRow maps to type 3 in
                    // k, A builds a ub_2, and this call labels it Mutual Contacts with the stored
                    // state.
                    textCell.j(LocaleController.getString(
                            "MutualContacts",
                            R.string.MutualContacts
                    ), AppSettings.isMutualContact(), true);
                }
                break;
            }
        }
    }

}
