/*
 * Shows counts of the account's dialogs by kind in a ListView fed by FilterTypeAdapter.
 * updateDialogCounts copies sizes and counters from r1() into the int fields. It runs once when U0
 * builds the view and again on each dialogsNeedReload notification, after which the adapter is
 * refreshed. h2 registers the observer and i2 removes it. When AppSettings enables the statistics
 * interstitial, U0 starts an ad load. Z1 (back) then goes through onBackPressedWithAd, so an ad
 * that has loaded is shown before leaving.
 */
package app.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import h5.a_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Components.LayoutHelper;

import x4.e_2;

import app.adconfig.AppSettings;

public class ChatStatisticsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private ListView listView;

    /**
     * These are a snapshot and don't follow r1() until updateDialogCounts runs again.
     */
    int allDialogCount;
    int userDialogCount;
    int groupDialogCount;
    int channelDialogCount;
    int secretDialogCount;
    int botDialogCount;
    int archivedDialogCount;

    int ownChannelsCount;
    int ownGroupsCount;
    int adminChannelsCount;
    int adminGroupsCount;

    private FilterTypeAdapter adapter;

    /**
     * Only read here: U0 skips a new load while it is non-null, and onBackPressedWithAd shows it
     * only when it is non-null.
     */
    a_2 interstitialAd;

    private void attachPreDrawListener() {
        // q stays null until U0 creates the root layout, so an earlier call adds nothing. Each
        // call registers a fresh PreDrawListener2: o2 calls this on every resume and d2 on every
        // configuration change.
        if (q != null) {
            q.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener2(this));
        }
    }

    // Shows the loaded interstitial before leaving; the fragment is closed from the ad callback then.
    final boolean onBackPressedWithAd() {
        // Both conditions must hold, so an ad loaded earlier is skipped if the setting has since
        // been turned off.
        if (interstitialAd != null && AppSettings.isAdMobInterstitialStatistics()) {
            interstitialAd.c(new DelayedRefreshCallback(this));
            interstitialAd.e(getParentActivity());

            // Z1 returns this value: false on the ad path, true after Z0().
            return false;
        }

        Z0();
        return true;
    }

    private void updateDialogCounts() {

        allDialogCount = r1().allDialogs.size();

        userDialogCount = r1().dialogsUsersOnly2.size();
        groupDialogCount = r1().dialogsGroupsOnly.size();
        channelDialogCount = r1().dialogsChannelsOnly.size();
        secretDialogCount = r1().dialogsSecretOnly.size();
        botDialogCount = r1().dialogsBotOnly.size();
        // The archived count is the size of getDialogs(1), not of one of the dedicated lists.
        archivedDialogCount = r1().getDialogs(1).size();

        // ownGroups, adminGroups and adminChannels are read from r1() as plain ints, while
        // ownChannels is the size of a list.
        ownGroupsCount = r1().dialogsOwnGroups;
        ownChannelsCount = r1().dialogsOwnChannels.size();
        adminGroupsCount = r1().dialogsAdminGroups;
        adminChannelsCount = r1().dialogsAdminChannels;
    }

    @Override
    public View U0(Context context) {
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setTitle(LocaleController.getString("ChatStatistics", R.string.ChatStatistics));
        s.setActionBarMenuOnItemClick(new ActionBarDismissListener(this));

        adapter = new FilterTypeAdapter(this, context);

        q = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) q;

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        // The list fills the frame. s is added after it, so s is drawn on top of the list.
        frameLayout.addView(listView, LayoutHelper.d(-1, -1, Gravity.TOP));

        // The counts are filled in before the view is returned, so the first rows already show
        // them.
        updateDialogCounts();

        frameLayout.addView(s);

        if (AppSettings.isAdMobInterstitialStatistics()) {
            // The request is built only when the setting is on. The load starts only while no ad
            // is held, so a rebuilt view with an ad still held requests none.
            e_2 adRequest = new e_2.a_2().c();
            if (interstitialAd == null) {
                a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), adRequest, new ValueCallbackAdapter(this));
            }
        }

        return q;
    }

    @Override
    public ArrayList D1() {
        // Pairs views and cell classes with Theme keys so their colours follow the theme. The
        // string entries name fields inside a6_2 and gd_2 cells.
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.u, new Class[]{a6_2.class, gd_2.class}, null, null, null, Theme.D5));
        themeDescriptions.add(new ThemeDescription(q, ThemeDescription.q, null, null, null, null, Theme.z6));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.P7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.Q7));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.C, null, null, null, null, Theme.I5));

        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));

        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{gd_2.class}, new String[]{"textView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{gd_2.class}, new String[]{"valueTextView"}, null, null, null, Theme.h6));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));

        return themeDescriptions;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Any other notification id is ignored.
        if (id == NotificationCenter.dialogsNeedReload) {
            updateDialogCounts();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean Z1() {
        return onBackPressedWithAd();
    }

    @Override
    public boolean h2() {
        super.h2();
        // Registered for account p. i2 removes this same registration, so each h2 is paired with
        // one i2.
        NotificationCenter.getInstance(p).addObserver(this, NotificationCenter.dialogsNeedReload);
        return true;
    }

    @Override
    public void i2() {
        super.i2();
        NotificationCenter.getInstance(p).removeObserver(this, NotificationCenter.dialogsNeedReload);
    }

    @Override
    public void o2() {
        super.o2();
        // adapter is set only in U0, hence the null check.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        attachPreDrawListener();
    }

    @Override
    public void d2(Configuration newConfig) {
        super.d2(newConfig);
        attachPreDrawListener();
    }
}
