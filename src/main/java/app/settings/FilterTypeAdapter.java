/*
 * Fills a ListView from count fields that it reads off ChatStatisticsFragment. Position 0 is a
 * fixed title row, and positions 1 to 11 each pair a localized label with one count. KEYS, NAMES
 * and the switch in count() run in parallel by index, so a single row number picks the string key,
 * the resource id and the field. Counts are read each time a row is bound, never cached, so
 * notifyDataSetChanged shows the owner's current values.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.gd_2;

/**
 * The rows of ChatStatisticsFragment: a header, then each kind of chat with its count.
 */
class FilterTypeAdapter extends BaseAdapter {
    private final ChatStatisticsFragment owner;
    private final Context context;

    /**
     * KEYS and NAMES must keep the same length and order, because getView indexes both with
     * position minus one and getCount takes its size from KEYS.
     */
    private static final String[] KEYS = {"AllChats", "Users", "Groups", "Channels", "Bots", "SecretChats", "ArchivedChats",
            "OwnGroups", "OwnChannels", "AdminGroups", "AdminChannels"};
    private static final int[] NAMES = {R.string.AllChats, R.string.Users, R.string.Groups, R.string.Channels, R.string.Bots,
            R.string.SecretChats, R.string.ArchivedChats, R.string.OwnGroups, R.string.OwnChannels, R.string.AdminGroups, R.string.AdminChannels};

    FilterTypeAdapter(ChatStatisticsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Here row is the list position minus one. Cases 0 to 9 each name a field, and every index
     * from 10 up falls to the default, adminChannelsCount.
     */
    private int count(int row) {
        switch (row) {
            case 0: return owner.allDialogCount;
            case 1: return owner.userDialogCount;
            case 2: return owner.groupDialogCount;
            case 3: return owner.channelDialogCount;
            case 4: return owner.botDialogCount;
            case 5: return owner.secretDialogCount;
            case 6: return owner.archivedDialogCount;
            case 7: return owner.ownGroupsCount;
            case 8: return owner.ownChannelsCount;
            case 9: return owner.adminGroupsCount;
            default: return owner.adminChannelsCount;
        }
    }

    @Override
    public int getCount() {
        // One extra slot holds the title row, so 11 keys give 12 positions, 0 to 11.
        return KEYS.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no count and yields null. Position 3 yields count(2), the group count,
        // boxed as an Integer.
        return position == 0 ? null : count(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep convertView recycling apart, so each cast in getView only ever
        // receives a view built for the same kind of position.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            a6_2 header = convertView != null ? (a6_2) convertView : new a6_2(context);
            header.setBackgroundColor(0xffffffff);
            header.setText(LocaleController.getString("ChatStatistics", R.string.ChatStatistics));
            return header;
        }
        gd_2 row = convertView != null ? (gd_2) convertView : new gd_2(context);
        row.setBackgroundColor(0xffffffff);
        // For example, position 7 reads KEYS[6] and NAMES[6], the archived chats label, and shows
        // count(6), archivedDialogCount, as its value text.
        row.d(LocaleController.getString(KEYS[position - 1], NAMES[position - 1]), String.valueOf(count(position - 1)), true);
        return row;
    }
}
