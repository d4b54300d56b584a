// Stand-in for the host messenger's launcher: the fragment stack with the side menu over it; side-menu taps open the add-on's screens.
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.j52;

import app.adconfig.AppSettings;
import app.drawer.DrawerAccountsAdapter;
import app.settings.CategoryListFragment;
import app.settings.ChatStatisticsFragment;
import app.settings.DownloadsActivity;
import app.settings.GameCategoriesFragment;
import app.settings.ProfileNameFragment;
import app.settings.StickerCategoryFragment;
import org.telvirix.ui.SettingsActivity;

public class LaunchActivity extends Activity {
    public static LaunchActivity instance;
    public DrawerLayoutContainer drawerLayoutContainer;
    public ActionBarLayout actionBarLayout;
    public RecyclerListView sideMenu;
    public DrawerAccountsAdapter drawerLayoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        drawerLayoutContainer = new DrawerLayoutContainer(this);
        drawerLayoutContainer.setBackgroundColor(0xffffffff);
        actionBarLayout = new ActionBarLayout(this);
        drawerLayoutContainer.addView(actionBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        sideMenu = new RecyclerListView(this);
        sideMenu.setBackgroundColor(0xffffffff);
        j52 itemAnimator = new j52();
        sideMenu.setItemAnimator(itemAnimator);
        sideMenu.setLayoutManager(new LinearLayoutManager(this));
        drawerLayoutAdapter = new DrawerAccountsAdapter(this, itemAnimator, drawerLayoutContainer);
        sideMenu.setAdapter(drawerLayoutAdapter);
        sideMenu.setOnItemClickListener((view, position) -> onSideMenuClick(position));
        drawerLayoutContainer.setDrawerLayout(sideMenu);
        // The adapter listens for drawerUpdate on the account selected at creation and for
        // proxySettingsChanged globally; onDestroy removes both.
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(drawerLayoutAdapter, NotificationCenter.drawerUpdate);
        NotificationCenter.getGlobalInstance().addObserver(drawerLayoutAdapter, NotificationCenter.proxySettingsChanged);
        setContentView(drawerLayoutContainer);
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(drawerLayoutAdapter, NotificationCenter.drawerUpdate);
        NotificationCenter.getGlobalInstance().removeObserver(drawerLayoutAdapter, NotificationCenter.proxySettingsChanged);
        super.onDestroy();
    }

    /** Dispatches the row's id; ids of the host's own screens do nothing here. */
    private void onSideMenuClick(int position) {
        int id = drawerLayoutAdapter.getId(position);
        if (id == 26) {
            AppSettings.setAnsweringMachine(!AppSettings.isAnsweringMachine());
            // Posting drawerUpdate lets the registered adapter redraw the toggled row.
            NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.drawerUpdate);
        } else if (id == 29) {
            AppSettings.setConnectionOff(!AppSettings.isConnectionOff());
            NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.drawerUpdate);
        } else if (id == 24) {
            presentFragment(new SettingsActivity());
        } else if (id == 22) {
            presentFragment(new ProfileNameFragment());
        } else if (id == 36) {
            startActivity(new android.content.Intent(this, PersianCalendarActivity.class));
        } else if (id == 30) {
            presentFragment(new ChatStatisticsFragment());
        } else if (id == 39) {
            presentFragment(new DownloadsActivity());
        } else if (id == 35) {
            presentFragment(new StickerCategoryFragment());
        } else if (id == 40) {
            presentFragment(new GameCategoriesFragment());
        } else if (id == 32) {
            presentFragment(new CategoryListFragment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragment last = actionBarLayout.getLastFragment();
        if (last != null) {
            last.onActivityResultFragment(requestCode, resultCode, data);
        }
    }

    public void presentFragment(BaseFragment fragment) {
        drawerLayoutContainer.closeDrawer();
        actionBarLayout.presentFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        BaseFragment last = actionBarLayout.getLastFragment();
        if (last != null) {
            if (last.onBackPressed()) {
                last.finishFragment();
            }
            // An empty stack reopens the drawer instead of ending the activity; only a press with
            // no fragment at all reaches the platform's back handling.
            if (actionBarLayout.getLastFragment() == null) {
                // The side menu is built again as it opens, so it shows settings changed meanwhile.
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.drawerUpdate);
                drawerLayoutContainer.openDrawer();
            }
        } else {
            super.onBackPressed();
        }
    }
}
