/*
 * Supplies the rows of a navigation drawer list: a header at position 0, a fixed row at position
 * 1, an optional block of account rows, then a flat list of action rows built from DrawerItem
 * objects, with null entries as dividers. rebuildItems gathers the activated account slots and
 * fills the item list, picking icons from the theme and drawer event settings; reloadItems reruns
 * it and refreshes the whole list. Every position lookup (getItemViewType, getId,
 * getAttachMenuBot, onBindViewHolder) subtracts 2 and, while accounts are shown, the block size
 * from getAccountRowCount, so these must stay in step. The shown-accounts flag is saved under
 * "accountsShown" in the global settings, and account order is kept through each account's login
 * time.
 */
package app.drawer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$TL_attachMenuBot;
import org.telegram.tgnet.TLRPC$TL_attachMenuBots;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.ActionBar.b8_2;
import org.telegram.ui.Cells.d4_2;
import org.telegram.ui.Cells.e4_2;
import org.telegram.ui.Components.cs1;
import org.telegram.ui.Components.j52;
import org.telegram.ui.Components.ps1;

import cells.DrawerCounterCell;
import cells.DrawerSwitchCell;
import app.adconfig.AppSettings;

public class DrawerAccountsAdapter extends ps1 implements NotificationCenter.NotificationCenterDelegate {
    private final Context context;
    /**
     * Action rows in drawer order; a null entry is a divider and maps to view type 2. The list is
     * cleared and refilled on every rebuildItems call.
     */
    private final ArrayList items = new ArrayList<>(11);
    private final DrawerLayoutContainer drawerLayout;
    /**
     * Indices of activated account slots, sorted by ascending login time; entry i is shown at
     * adapter position i + 2 while accounts are shown.
     */
    private final ArrayList accountIds = new ArrayList<>();
    private final j52 drawerHost;
    /**
     * Whether the account block sits after position 1; it changes the offset used by every
     * position lookup below.
     */
    private boolean accountsShown;
    /**
     * Set when the type-0 view is created so setAccountsShown can pass the new state to it; null
     * until that view exists.
     */
    public org.telegram.ui.Cells.p4_2 header;
    View.OnClickListener clickListener;

    public DrawerAccountsAdapter(Context context, j52 drawerHost, DrawerLayoutContainer drawerLayout) {
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.drawerHost = drawerHost;
        // Accounts start shown only with more than one activated account and when the saved flag
        // is true or absent; with a single account they start hidden whatever the flag says.
        accountsShown = UserConfig.getActivatedAccountsCount() > 1 && MessagesController.getGlobalMainSettings().getBoolean("accountsShown", true);
        b8_2.P0(context);
        // Fills accountIds and items before the list first asks for its count.
        rebuildItems();
    }

    /**
     * Size of the account block: one row per account plus a trailing divider, plus a type-5 row
     * before that divider while fewer than 20 accounts are active. Example: 3 accounts give 3 + 1
     * + 1 = 5 rows (accounts at 2 to 4, type 5 at 5, divider at 6); 20 accounts give 20 + 1 = 21
     * rows.
     */
    private int getAccountRowCount() {
        int count = accountIds.size() + 1;
        if (accountIds.size() < 20) {
            count++;
        }
        return count;
    }

    /**
     * Orders account indices by ascending loginTime, so the earliest login comes first; equal
     * times return 0, and since Collections.sort is stable those accounts keep their slot order.
     */
    private static int compareLoginTime(Integer a, Integer b) {
        final UserConfig userConfig1 = UserConfig.getInstance(a);
        final UserConfig userConfig2 = UserConfig.getInstance(b);

        final long loginTime1 = userConfig1.loginTime;
        final long loginTime2 = userConfig2.loginTime;

        if (loginTime1 > loginTime2) {
            return 1;
        } else if (loginTime1 < loginTime2) {
            return -1;
        }

        return 0;
    }

    private void rebuildItems() {
        accountIds.clear();
        // Scans the 20 account slots; only activated ones enter accountIds, so it holds between 0
        // and 20 entries.
        for (int a = 0; a < 20; a++) {
            if (UserConfig.getInstance(a).isClientActivated()) {
                accountIds.add(a);
            }
        }
        // Sorting by loginTime is what lets the order set by swapAccounts survive every rebuild.
        Collections.sort(accountIds, DrawerAccountsAdapter::compareLoginTime);

        items.clear();
        // Without an activated selected account the action list stays empty while accountIds is
        // still filled, so only the two top rows and any account block remain.
        if (!UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
            return;
        }
        int theme = b8_2.U1();
        int msg2_proxy_on = R.drawable.msg2_proxy_on;
        int supportIcon;
        int msg_invite;
        int telegramSettingsIcon;
        int msg_groups;
        int msg_secret;
        int msg_channel;
        int msg_contacts;
        int msg_nearby;
        int msg_usersearch;
        int msg_search;
        int msg_photoeditor;
        int msg_stats;
        int msg_settings;
        int msg_help;
        int input_sticker;
        int smiles_panel_trending;
        int tv_airplay;
        int msg_clear;
        int msg_archive;
        int msg_bots;
        int msg_calls;
        int msg_saved;
        int ic_power;
        int msg_calendar2;
        int timeline;
        int input_attach;
        int downloading;
        int sports_esports;

        // The icon set follows the theme event or the drawer event setting; event 12 forces the plain set
        if ((theme == 0 || AppSettings.getDrawerEventType() == 0) && AppSettings.getDrawerEventType() != 12) {
            msg_groups = R.drawable.msg_groups_ny;
            msg_secret = R.drawable.msg_secret_ny;
            msg_channel = R.drawable.msg_channel_ny;
            msg_contacts = R.drawable.msg_contacts_ny;
            msg_nearby = R.drawable.msg_nearby_ny;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.msg_calls_ny;
            msg_saved = R.drawable.msg_saved_ny;
            msg_settings = R.drawable.msg_settings;
            telegramSettingsIcon = R.drawable.msg_settings_ny;
            supportIcon = R.drawable.msg_channel;
            msg_invite = R.drawable.msg_invite_ny;
            msg_help = R.drawable.msg_help_ny;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;
        } else if ((theme == 1 || AppSettings.getDrawerEventType() == 1) && AppSettings.getDrawerEventType() != 12) {
            msg_groups = R.drawable.msg_groups_14;
            msg_secret = R.drawable.msg_secret_14;
            msg_channel = R.drawable.msg_channel_14;
            msg_contacts = R.drawable.msg_contacts_14;
            // The nearby row reuses the secret-chat icon in this set and in the next one.
            msg_nearby = msg_secret;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.msg_calls_14;
            msg_saved = R.drawable.msg_saved_14;
            msg_settings = R.drawable.msg_settings;
            telegramSettingsIcon = R.drawable.msg_settings_14;
            supportIcon = R.drawable.msg_channel;
            msg_invite = R.drawable.msg_secret_ny;
            msg_help = R.drawable.msg_help;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;
        } else if ((theme == 2 || AppSettings.getDrawerEventType() == 2) && AppSettings.getDrawerEventType() != 12) {
            msg_groups = R.drawable.msg_groups_hw;
            msg_secret = R.drawable.msg_secret_hw;
            msg_channel = R.drawable.msg_channel_hw;
            msg_contacts = R.drawable.msg_contacts_hw;
            msg_nearby = msg_secret;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.msg_calls_hw;
            msg_saved = R.drawable.msg_saved_hw;
            msg_settings = R.drawable.msg_settings;
            telegramSettingsIcon = R.drawable.msg_settings_hw;
            supportIcon = R.drawable.msg_channel;
            msg_invite = R.drawable.msg_invite_hw;
            msg_help = R.drawable.msg_help_hw;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;
        } else if ((theme == 10 || AppSettings.getDrawerEventType() == 10) && AppSettings.getDrawerEventType() != 12) {
            msg_groups = R.drawable.menu_groups_nw;
            msg_secret = R.drawable.menu_secret_nw;
            msg_channel = R.drawable.menu_broadcast_nw;
            msg_contacts = R.drawable.menu_contacts_nw;
            msg_nearby = R.drawable.menu_nearby_nw;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.menu_calls_nw;
            msg_saved = R.drawable.menu_bookmarks_nw;
            msg_settings = R.drawable.msg_settings;
            telegramSettingsIcon = R.drawable.menu_settings_nw;
            supportIcon = R.drawable.msg_channel;
            msg_invite = R.drawable.msg_invite_ny;
            msg_help = R.drawable.msg_help;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;

        } else if ((theme == 11 || AppSettings.getDrawerEventType() == 11) && AppSettings.getDrawerEventType() != 12) {
            msg_groups = R.drawable.menu_groups_ln;
            msg_secret = R.drawable.menu_secret_ln;
            msg_channel = R.drawable.menu_broadcast_ln;
            msg_contacts = R.drawable.menu_contacts_ln;
            msg_nearby = R.drawable.menu_nearby_ln;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.menu_calls_ln;
            msg_saved = R.drawable.menu_bookmarks_ln;
            msg_settings = R.drawable.msg_settings;
            telegramSettingsIcon = R.drawable.menu_settings_ln;
            supportIcon = R.drawable.msg_channel;
            msg_invite = R.drawable.menu_invite_ln;
            msg_help = R.drawable.msg_help;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;
        } else {
            msg_groups = R.drawable.msg_groups;
            msg_secret = R.drawable.msg_secret;
            msg_channel = R.drawable.msg_channel;
            msg_contacts = R.drawable.msg_contacts;
            msg_nearby = R.drawable.msg_nearby;
            msg_usersearch = R.drawable.msg_usersearch;
            msg_search = R.drawable.msg_search;
            msg_photoeditor = R.drawable.msg_photoeditor;
            msg_stats = R.drawable.msg_stats;
            input_sticker = R.drawable.input_sticker;
            smiles_panel_trending = R.drawable.smiles_panel_trending;
            tv_airplay = R.drawable.tv_airplay;
            msg_clear = R.drawable.msg_clear;
            msg_archive = R.drawable.msg_archive;
            msg_bots = R.drawable.msg_bots;
            msg_calls = R.drawable.msg_calls;
            msg_saved = R.drawable.msg_saved;
            msg_settings = R.drawable.msg_settings;
            // The plain set uses one drawable for both settings rows and the channel icon for the
            // support row.
            telegramSettingsIcon = msg_settings;
            supportIcon = msg_channel;
            msg_invite = R.drawable.msg_invite;
            msg_help = R.drawable.msg_help;
            ic_power = R.drawable.ic_power;
            msg_calendar2 = R.drawable.msg_calendar2;
            timeline = R.drawable.timeline;
            input_attach = R.drawable.input_attach;
            downloading = R.drawable.downloading;
            sports_esports = R.drawable.sports_esports;
        }

        // Both counts are read once per rebuild, so the counters only change when the list is
        // reloaded.
        final int onlineCount = ContactsController.getInstance(UserConfig.selectedAccount).onlineCount;
        final int contactChanges = AppSettings.getContactChangesCount(UserConfig.selectedAccount);

        // Records whether any row was added above the proxy row, so the divider after that group
        // is inserted only when the group is non-empty.
        boolean extraAdded = false;

        final UserConfig userConfig = UserConfig.getInstance(UserConfig.selectedAccount);
        // Premium accounts get a status row whose label and icon depend on whether an emoji status
        // is already set; both variants share id 15.
        if (userConfig != null && userConfig.isPremium()) {
            if (userConfig.getEmojiStatus() != null) {
                items.add(new DrawerItem(15, LocaleController.getString("ChangeEmojiStatus", R.string.ChangeEmojiStatus), R.drawable.msg_status_edit));
            } else {
                items.add(new DrawerItem(15, LocaleController.getString("SetEmojiStatus", R.string.SetEmojiStatus), R.drawable.msg_status_set));
            }
            extraAdded = true;
        }

        if (MessagesController.getInstance(UserConfig.selectedAccount).storiesEnabled()) {
            items.add(new DrawerItem(16, LocaleController.getString("ProfileMyStories", R.string.ProfileMyStories), R.drawable.msg_menu_stories));
            extraAdded = true;
        }

        TLRPC$TL_attachMenuBots bots = MediaDataController.getInstance(UserConfig.selectedAccount).getAttachMenuBots();
        // Menu bots are added in list order, one row each, only for bots whose f field is true; a
        // null bot list or null b list adds nothing.
        if (bots != null && bots.b != null) {
            for (int i = 0; i < bots.b.size(); i++) {
                TLRPC$TL_attachMenuBot bot = (TLRPC$TL_attachMenuBot) bots.b.get(i);
                if (bot.f) {
                    items.add(new DrawerItem(bot));
                    extraAdded = true;
                }
            }
        }
        if (extraAdded) {
            items.add(null);
        }
        // The proxy row is on only when the saved proxy_enabled flag is true and
        // SharedConfig.proxyList has at least one entry.
        items.add(new DrawerItem(27, LocaleController.getString("Proxy", R.string.Proxy), msg2_proxy_on, true, MessagesController.getGlobalMainSettings().getBoolean("proxy_enabled", false) && !SharedConfig.proxyList.isEmpty()));
        items.add(null);
        // The three creation rows and their divider appear only for floating button type 0.
        if (AppSettings.getFloatingButtonType() == 0) {
            items.add(new DrawerItem(2, LocaleController.getString("NewGroup", R.string.NewGroup), msg_groups));
            items.add(new DrawerItem(3, LocaleController.getString("NewSecretChat", R.string.NewSecretChat), msg_secret));
            items.add(new DrawerItem(4, LocaleController.getString("NewChannel", R.string.NewChannel), msg_channel));
            items.add(null);
        }
        // Everything from here to the answering-machine row is skipped when the current user's p
        // field is true, leaving only the settings, support and power groups.
        if (!userConfig.getCurrentUser().p) {
            items.add(new DrawerItem(20, LocaleController.getString("IdFinder", R.string.IdFinder), msg_search));
            items.add(new DrawerItem(21, LocaleController.getString("PeopleNearby", R.string.PeopleNearby), msg_nearby));
            // Counters are passed as text: the number itself, or an empty string when the count is
            // zero or less.
            items.add(new DrawerItem(6, LocaleController.getString("Contacts", R.string.Contacts), msg_contacts, onlineCount > 0 ? "" + onlineCount : ""));
            items.add(new DrawerItem(31, LocaleController.getString("ContactsChanges", R.string.ContactsChanges), msg_usersearch, contactChanges > 0 ? "" + contactChanges : ""));
            items.add(null);
            if (AppSettings.isTvEnabled()) {
                items.add(new DrawerItem(32, LocaleController.getString("TV", R.string.TV), tv_airplay));
            }
            items.add(new DrawerItem(30, LocaleController.getString("ChatStatistics", R.string.ChatStatistics), msg_stats));
            items.add(new DrawerItem(37, LocaleController.getString("Timeline", R.string.Timeline), timeline));
            items.add(null);
            items.add(new DrawerItem(34, LocaleController.getString("StickerFinder", R.string.StickerFinder), input_sticker));
            if (AppSettings.isStickerCategory()) {
                items.add(new DrawerItem(35, LocaleController.getString("StickersCategory", R.string.StickersCategory), smiles_panel_trending));
            }
            items.add(new DrawerItem(40, LocaleController.getString("GamesCategory", R.string.GamesCategory), sports_esports));
            items.add(null);
            items.add(new DrawerItem(22, LocaleController.getString("ProfileNameMaker", R.string.ProfileNameMaker), msg_photoeditor));
            if (UserConfig.getInstance(UserConfig.selectedAccount).isIranian()) {
                items.add(new DrawerItem(36, LocaleController.getString("Calendar", R.string.Calendar), msg_calendar2));
            }
            items.add(new DrawerItem(38, LocaleController.getString("FileManager", R.string.FileManager), input_attach));
            items.add(new DrawerItem(39, LocaleController.getString("DownloadManager", R.string.DownloadManager), downloading));
            items.add(null);
            items.add(new DrawerItem(10, LocaleController.getString("Calls", R.string.Calls), msg_calls));
            items.add(new DrawerItem(11, LocaleController.getString("SavedMessages", R.string.SavedMessages), msg_saved));
            items.add(new DrawerItem(28, LocaleController.getString("ArchivedChats", R.string.ArchivedChats), msg_archive));
            items.add(new DrawerItem(26, LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), msg_bots, true, AppSettings.isAnsweringMachine()));
            items.add(null);
        }
        items.add(new DrawerItem(24, LocaleController.getString("JgramSettings", R.string.JgramSettings), msg_settings));
        items.add(new DrawerItem(8, LocaleController.getString("TelegramSettings", R.string.TelegramSettings), telegramSettingsIcon));
        items.add(new DrawerItem(23, LocaleController.getString("CacheCleaner", R.string.CacheCleaner), msg_clear));
        items.add(null);
        items.add(new DrawerItem(25, LocaleController.getString("SupportChannel", R.string.SupportChannel), supportIcon));
        items.add(new DrawerItem(7, LocaleController.getString("InviteFriends", R.string.InviteFriends), msg_invite));
        items.add(new DrawerItem(13, LocaleController.getString("TelegramFeatures", R.string.TelegramFeatures), msg_help));
        items.add(null);
        // The power row carries the connection-off state from AppSettings and is the last row,
        // with no divider after it.
        items.add(new DrawerItem(29, LocaleController.getString("Off", R.string.Off), ic_power, true, AppSettings.isConnectionOff()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                final DrawerHeaderCell header = new DrawerHeaderCell(this, context, drawerLayout);
                view = header;
                // Keeps the newest header so setAccountsShown can update it directly; a recreated
                // header replaces the old reference.
                this.header = header;
                break;
            default:
                view = new org.telegram.ui.Cells.s4_2(context, AndroidUtilities.dp(8));
                break;
            case 3:
                view = new e4_2(context);
                break;
            case 4:
                view = new org.telegram.ui.Cells.q4_2(context);
                break;
            case 5:
                view = new org.telegram.ui.Cells.f4_2(context);
                break;
            case 6:
                view = new DrawerSwitchCell(context);
                break;
            case 7:
                view = new DrawerCounterCell(context);
                break;
            case 2:
                view = new d4_2(context);
                break;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new cs1.b_2(view);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        final int viewType = holder.getItemViewType();
        return viewType == 3 || viewType == 4 || viewType == 5 || viewType == 6 || viewType == 7;
    }

    /**
     * Maps the position to an item exactly as getId does and returns its attachMenuBot; dividers,
     * account rows and positions outside the list give null.
     */
    public TLRPC$TL_attachMenuBot getAttachMenuBot(int position) {
        position -= 2;
        if (accountsShown) {
            position -= getAccountRowCount();
        }
        if (position >= 0 && position < items.size()) {
            final DrawerItem item = (DrawerItem) items.get(position);
            return item != null ? item.attachMenuBot : null;
        }
        return null;
    }

    /**
     * Removes the two top rows and, while shown, the account block, then reads the item id.
     * Example: with 3 accounts shown, position 7 becomes 7 - 2 - 5 = 0, the first item. Dividers
     * and any position before or past the items give -1.
     */
    public int getId(int position) {
        position -= 2;
        if (accountsShown) {
            position -= getAccountRowCount();
        }
        if (position >= 0 && position < items.size()) {
            final DrawerItem item = (DrawerItem) items.get(position);
            return item != null ? item.id : -1;
        }
        return -1;
    }

    /**
     * The account block begins right after the two top rows, so its first position is 2 whenever
     * it is shown.
     */
    public int getAccountsHeaderPosition() {
        if (!accountsShown) {
            return -1;
        }
        return 2;
    }

    public int getAccountsEndPosition() {
        if (!accountsShown) {
            return -1;
        }
        // Position of the last account row, since accounts fill positions 2 to size + 1; for 3
        // accounts that is 4.
        return accountIds.size() + 1;
    }

    public boolean isAccountsShown() {
        return accountsShown;
    }

    /**
     * Does nothing if the state is unchanged or drawerHost.z() returns true. Otherwise updates the
     * header, saves the flag with a synchronous commit, and either animates the block at position
     * 2 or rebuilds the whole list.
     */
    public void setAccountsShown(boolean shown, boolean animated) {
        if (accountsShown == shown || drawerHost.z()) {
            return;
        }
        accountsShown = shown;
        if (header != null) {
            header.x(shown, animated);
        }
        MessagesController.getGlobalMainSettings().edit().putBoolean("accountsShown", accountsShown).commit();
        if (animated) {
            drawerHost.B0(false);
            if (accountsShown) {
                // getAccountRowCount does not depend on the flag, so the inserted and removed
                // counts match the rows getItemViewType now reports.
                notifyItemRangeInserted(2, getAccountRowCount());
            } else {
                notifyItemRangeRemoved(2, getAccountRowCount());
            }
        } else {
            reloadItems();
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes adapter positions; subtracting 2 turns them into accountIds indices, and any position
     * outside the account rows is ignored.
     */
    public void swapAccounts(int fromPosition, int toPosition) {
        fromPosition -= 2;
        toPosition -= 2;
        if (fromPosition >= 0 && toPosition >= 0 && fromPosition < accountIds.size() && toPosition < accountIds.size()) {
            final UserConfig fromUserConfig = UserConfig.getInstance((Integer) accountIds.get(fromPosition));
            final UserConfig toUserConfig = UserConfig.getInstance((Integer) accountIds.get(toPosition));

            final int fromLoginTime = fromUserConfig.loginTime;
            final int toLoginTime = toUserConfig.loginTime;

            // Exchanging login times, not only list entries, keeps the new order after the next
            // rebuild, because rebuildItems sorts by loginTime.
            fromUserConfig.loginTime = toLoginTime;
            toUserConfig.loginTime = fromLoginTime;

            // Both configs are saved so the exchanged times persist for the two accounts.
            fromUserConfig.saveConfig(false);
            toUserConfig.saveConfig(false);
            Collections.swap(accountIds, fromPosition, toPosition);
            // Notifies with adapter positions again, keeping the moved rows in step with
            // accountIds.
            notifyItemMoved(fromPosition + 2, toPosition + 2);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only drawer and proxy updates trigger a rebuild; the proxy row's state is worked out
        // inside rebuildItems.
        if (id == NotificationCenter.drawerUpdate || id == NotificationCenter.proxySettingsChanged) {
            // Posting to the main looper keeps the rebuild and notifyDataSetChanged on the UI
            // thread whichever thread sent the notification.
            new Handler(Looper.getMainLooper()).post(this::reloadItems);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed top rows plus every item, dividers included, plus the account block while
        // shown.
        int count = items.size() + 2;
        if (this.accountsShown) {
            count += getAccountRowCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the profile header and the row below it
        switch (position) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
        }
        // From here position counts from the start of the account block, or from the first item
        // when accounts are hidden.
        position -= 2;
        if (this.accountsShown) {
            if (position < accountIds.size()) {
                return 4;
            } else if (accountIds.size() < 20) {
                if (position == accountIds.size()) {
                    return 5;
                } else if (position == accountIds.size() + 1) {
                    return 2;
                }
            } else if (position == accountIds.size()) {
                return 2;
            }
            // Rebases the position onto items for rows past the account block.
            position -= getAccountRowCount();
        }
        // Counter text is checked before the switch flag, so an item with both becomes a counter
        // row; null entries and out-of-range positions become dividers.
        if (position >= 0 && position < items.size() && items.get(position) != null) {
            if (((DrawerItem) items.get(position)).counterText != null) {
                return 7;
            } else if (((DrawerItem) items.get(position)).hasSwitch) {
                return 6;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    /**
     * Full rebuild followed by a full refresh, used whenever the change is not a simple block
     * insert or removal.
     */
    private void reloadItems() {
        rebuildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 1, 2 and 5 carry no per-row data and are not bound here.
        switch (holder.getItemViewType()) {
            case 0: {
                final org.telegram.ui.Cells.p4_2 cell = (org.telegram.ui.Cells.p4_2) holder.itemView;
                // Binds the selected account's user and the current accounts-shown state to the
                // header.
                cell.y(MessagesController.getInstance(UserConfig.selectedAccount).getUser(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()), this.accountsShown);
                break;
            }
            case 3: {
                e4_2 cell = (e4_2) holder.itemView;
                // Same offset as getId; the index points at a non-null item because
                // getItemViewType gives type 3 only for such items.
                int itemPosition = position - 2;
                if (accountsShown) {
                    itemPosition -= getAccountRowCount();
                }
                ((DrawerItem) items.get(itemPosition)).bindActionCell(cell);
                // Padding is cleared on every bind, since holders are reused across rows.
                cell.setPadding(0, 0, 0, 0);
                break;
            }
            case 4: {
                org.telegram.ui.Cells.q4_2 cell = (org.telegram.ui.Cells.q4_2) holder.itemView;
                // Account rows start at position 2, so position - 2 indexes accountIds directly.
                cell.setAccount((Integer) accountIds.get(position - 2));
                break;
            }
            case 7: {
                DrawerCounterCell cell = (DrawerCounterCell) holder.itemView;
                // Same offset as the type-3 case; type 7 is only given to items with counter text.
                int itemPosition = position - 2;
                if (accountsShown) {
                    itemPosition -= getAccountRowCount();
                }
                ((DrawerItem) items.get(itemPosition)).bindCounterCell(cell);
                cell.setPadding(0, 0, 0, 0);
                break;
            }
            case 6: {
                DrawerSwitchCell cell = (DrawerSwitchCell) holder.itemView;
                // Same offset again; type 6 is only given to items with a switch and no counter
                // text.
                int itemPosition = position - 2;
                if (accountsShown) {
                    itemPosition -= getAccountRowCount();
                }
                ((DrawerItem) items.get(itemPosition)).bindSwitchCell(cell);
                cell.setPadding(0, 0, 0, 0);
                break;
            }
        }
    }
}
