/*
 * Settings screen for six chat tab categories, each with a show flag read and flipped in
 * AppSettings by index 0 to 5: all chats, contacts, groups, channels, bots and secret chats.
 * onFragmentCreate lays out the rows, registers for the two filter notifications and seeds indexes
 * with 0 to 5. createView builds a RecyclerListView with CategoryReorderAdapter and an
 * ItemTouchHelper over DraftSwipeCallback, and both are given this fragment. On destroy the
 * observers are dropped; only if hasChanges is true, each stored tab position is rewritten from
 * the order in indexes and dialogFiltersUpdated is posted.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;

public class FilterSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    RecyclerListView list;

    /**
     * Only when this is true does onFragmentDestroy rewrite the tab positions and post
     * dialogFiltersUpdated.
     */
    boolean hasChanges;

    /**
     * Holds one entry per category, in readFilterFlag order. Once the destroy loop writes a
     * category's position, its entry turns true, so a later offset that equals that new position
     * cannot move the category again.
     */
    private final boolean[] appliedFlags = {
            false, false, false, false, false, false
    };

    /**
     * Starts as 0 to 5. Entry i names the old stored position of the category that
     * onFragmentDestroy moves to place i.
     */
    final ArrayList indexes = new ArrayList(6);

    CategoryReorderAdapter adapter;

    ItemTouchHelper itemTouchHelper;

    int rowCount = 0;

    int infoRow;
    int dividerRow;
    int firstFilterRow;
    int filterEndRow;

    /**
     * Index 0 to 5 maps to all chats, contacts, groups, channels, bots and secret chats, the same
     * order toggleFilterFlag and appliedFlags use. Any other index returns false.
     */
    static boolean readFilterFlag(int index){
        if(index == 0){
            return AppSettings.isShowTabAllChat();
        }else if(index == 1){
            return AppSettings.isShowTabContact();
        }else if(index == 2){
            return AppSettings.isShowTabGroups();
        }else if(index == 3){
            return AppSettings.isShowTabChannels();
        }else if(index == 4){
            return AppSettings.isShowTabBots();
        }else if(index == 5){
            return AppSettings.isShowTabSecretChats();
        }
        return false;
    }

    /**
     * Reads, inverts and saves the flag in one step and returns what was saved. For example, index
     * 2 with groups shown hides them and returns false. An index outside 0 to 5 saves nothing and
     * returns false.
     */
    static boolean toggleFilterFlag(int index){
        if(index == 0){
            boolean newValue = !AppSettings.isShowTabAllChat();
            AppSettings.setShowTabAllChat(newValue);
            return newValue;
        }else if(index == 1){
            boolean newValue = !AppSettings.isShowTabContact();
            AppSettings.setShowTabContact(newValue);
            return newValue;
        }else if(index == 2){
            boolean newValue = !AppSettings.isShowTabGroups();
            AppSettings.setShowTabGroups(newValue);
            return newValue;
        }else if(index == 3){
            boolean newValue = !AppSettings.isShowTabChannels();
            AppSettings.setShowTabChannels(newValue);
            return newValue;
        }else if(index == 4){
            boolean newValue = !AppSettings.isShowTabBots();
            AppSettings.setShowTabBots(newValue);
            return newValue;
        }else if(index == 5){
            boolean newValue = !AppSettings.isShowTabSecretChats();
            AppSettings.setShowTabSecretChats(newValue);
            return newValue;
        }
        return false;
    }

    /**
     * Gives infoRow 0 and dividerRow 1; firstFilterRow is 2 without an increment, then rowCount
     * jumps by six, so filterEndRow and rowCount both end at 8. adapter is null until createView
     * has run.
     */
    private void resetRowsAndRefresh() {
        rowCount = 0;
        infoRow = rowCount++;
        dividerRow = rowCount++;
        firstFilterRow = rowCount;
        filterEndRow = (rowCount += 6);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the colour keys for the root FrameLayout q, for s and for the list's cells. The string
     * arrays name the fields on a6_2 and ChatFilterCell that take each colour.
     */
    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

        final int background = ThemeDescription.q;

        themeDescriptions.add(new ThemeDescription(q, background, null, null, null, null, Theme.z6));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.q, null, null, null, null, Theme.P7));

        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.F, null, null, null, null, Theme.P7));

        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.w, null, null, null, null, Theme.S7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.x, null, null, null, null, Theme.X7));
        themeDescriptions.add(new ThemeDescription(s, ThemeDescription.y, null, null, null, null, Theme.Q7));

        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.C, null, null, null, null, Theme.I5));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{View.class}, Theme.m0, null, null, Theme.C6));

        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{a6_2.class}, new String[]{"textView"}, null, null, null, Theme.k6));

        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{ChatFilterCell.class}, new String[]{"titleView"}, null, null, null, Theme.f6));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{ChatFilterCell.class}, new String[]{"reorderButton"}, null, null, null, Theme.yg));
        themeDescriptions.add(new ThemeDescription(list, 0, new Class[]{ChatFilterCell.class}, new String[]{"toggle"}, null, null, null, Theme.yg));
        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.G | ThemeDescription.H, new Class[]{ChatFilterCell.class}, new String[]{"toggle"}, null, null, null, Theme.zg));

        themeDescriptions.add(new ThemeDescription(list, ThemeDescription.v, new Class[]{f9_2.class}, null, null, null, Theme.A6));

        return themeDescriptions;
    }

    @Override
    public View createView(Context context) {
        s.setBackButtonImage(R.drawable.ic_ab_back);
        s.setAllowOverlayTitle(true);
        s.setTitle(LocaleController.getString("CategorySetting",R.string.CategorySetting));
        s.setActionBarMenuOnItemClick(new BackClickListener(this));

        q = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) q;
        frameLayout.setBackgroundColor(Theme.E1(Theme.z6));

        list = new RecyclerListView(context);
        ((q0_2) list.getItemAnimator()).T0(false);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setVerticalScrollBarEnabled(false);

        itemTouchHelper = new ItemTouchHelper(new DraftSwipeCallback(this));

        itemTouchHelper.attachToRecyclerView(list);

        frameLayout.addView(list, LayoutHelper.b(-1, -1.0f));
        // adapter is set here, so the refreshes from resetRowsAndRefresh and o2 only reach the
        // list once createView has run.
        list.setAdapter(adapter = new CategoryReorderAdapter(this, context));

        return q;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // The row numbers never change (0, 1, 2 and 8), so in effect these notifications only
        // rebind every cell.
        if (id == NotificationCenter.dialogFiltersUpdated || id == NotificationCenter.suggestedFiltersLoaded) {
            resetRowsAndRefresh();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // Rows are set here before createView has made the adapter, so no notify happens. indexes
        // starts in identity order, so a save with no moves writes each position back as it was.
        resetRowsAndRefresh();
        u1().addObserver(this, NotificationCenter.dialogFiltersUpdated);
        u1().addObserver(this, NotificationCenter.suggestedFiltersLoaded);
        for(int i = 0; i < 6; i++){
            indexes.add(i);
        }
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        u1().removeObserver(this, NotificationCenter.dialogFiltersUpdated);
        u1().removeObserver(this, NotificationCenter.suggestedFiltersLoaded);
        if (hasChanges) {
            // Store the new position of each tab
            for(int i = 0; i < 6; i++) {
                // Example: indexes [2, 0, 1, 3, 4, 5] with groups at 2, all chats at 0 and
                // contacts at 1. At i=0, offset 2 moves groups to 0. At i=1, offset 0 moves all
                // chats to 1. At i=2, offset 1 skips all chats (now at 1 but already applied) and
                // moves contacts to 2.
                int offset = (int) indexes.get(i);
                // The check order is fixed. If two categories share a stored position, the first
                // unapplied one wins and the other keeps its old value.
                if(AppSettings.getShowTabAllChatPosition() == offset && !appliedFlags[0]){
                    AppSettings.setShowTabAllChatPosition(i);
                    appliedFlags[0] = true;
                }else if(AppSettings.getShowTabContactPosition()  == offset && !appliedFlags[1]){
                    AppSettings.setShowTabContactPosition(i);
                    appliedFlags[1] = true;
                }else if(AppSettings.getShowTabGroupsPosition()  == offset && !appliedFlags[2]){
                    AppSettings.setShowTabGroupsPosition(i);
                    appliedFlags[2] = true;
                }else if(AppSettings.getShowTabChannelsPosition()  == offset && !appliedFlags[3]){
                    AppSettings.setShowTabChannelsPosition(i);
                    appliedFlags[3] = true;
                }else if(AppSettings.getShowTabBotsPosition()  == offset && !appliedFlags[4]){
                    AppSettings.setShowTabBotsPosition(i);
                    appliedFlags[4] = true;
                }else if(AppSettings.getShowTabSecretChatsPosition()  == offset && !appliedFlags[5]){
                    AppSettings.setShowTabSecretChatsPosition(i);
                    appliedFlags[5] = true;
                }
            }
            // Posted only after all six positions are written, so observers see the complete new
            // order.
            u1().postNotificationName(NotificationCenter.dialogFiltersUpdated);
        }
        super.onFragmentDestroy();
    }

    @Override
    public void o2() {
        super.o2();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
