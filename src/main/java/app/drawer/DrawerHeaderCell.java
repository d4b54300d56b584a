package app.drawer;

import android.content.Context;

import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.Cells.p4_2;

/**
 * The side menu's profile header; a tap shows or hides the account rows of its adapter.
 */
public class DrawerHeaderCell extends p4_2 {

    public DrawerHeaderCell(DrawerAccountsAdapter adapter, Context context, DrawerLayoutContainer drawerLayout) {
        super(context, drawerLayout);
        setOnClickListener(v -> adapter.setAccountsShown(!adapter.isAccountsShown(), true));
    }
}
