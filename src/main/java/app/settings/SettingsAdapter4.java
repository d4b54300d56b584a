/*
 * Maps list positions to rows through index fields that SettingsFragment owns, such as rowHeader,
 * rowSpacer and rowFilters, plus rowCount. The fragment must set these before the list binds,
 * since every method compares the position against them. Switch states are read from AppSettings
 * at bind time, so notifying a row after a setting changes shows the new value.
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
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.adconfig.AppSettings;

/**
 * Rows of SettingsFragment: a header and its note, the three tab switches (default tabs, icon
 * tabs, tabs on forward) and the row that opens the tab list.
 */
class SettingsAdapter4 extends SelectionAdapter {
    private final SettingsFragment owner;
    private final Context context;

    SettingsAdapter4(SettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Only the title row and the note row refuse selection, so the three switches and the tab
        // list row stay tappable.
        return position != owner.rowHeader && position != owner.rowSpacer;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == owner.rowHeader) {
            return 0;
        } else if (position == owner.rowSpacer) {
            return 1;
        } else if (position == owner.rowFilters) {
            return 3;
        }
        // Any position that matches none of the three fields gets type 2, which covers the three
        // switch rows. If rowDefaultTabs is 2, position 2 lands here and gets a b7_2 view.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new a6_2(context);
        } else if (viewType == 1) {
            view = new cc_2(context);
        } else if (viewType == 2) {
            view = new b7_2(context);
        } else {
            view = new gd_2(context);
        }
        // Every type except 1, the note row, takes the theme colour. The colour is read when the
        // holder is created, so recycled holders keep it.
        if (viewType != 1) {
            view.setBackgroundColor(Theme.E1(Theme.D5));
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These branches must agree with getItemViewType, because each one casts itemView to the
        // class that onCreateViewHolder made for that type. A position that matches no field is
        // left unbound.
        if (position == owner.rowHeader) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("CategorySetting", R.string.CategorySetting));
        } else if (position == owner.rowSpacer) {
            ((cc_2) holder.itemView).setText(LocaleController.getString("CategorySettingsDetail", R.string.CategorySettingsDetail));
        } else if (position == owner.rowDefaultTabs) {
            ((b7_2) holder.itemView).j(LocaleController.getString("DefaultCategory", R.string.DefaultCategory), AppSettings.isDefaultTabs(), true);
        } else if (position == owner.rowIconTabs) {
            ((b7_2) holder.itemView).j(LocaleController.getString("IconCategory", R.string.IconCategory), AppSettings.isIconTabs(), true);
        } else if (position == owner.rowTabsOnForward) {
            ((b7_2) holder.itemView).j(LocaleController.getString("ForwardCategory", R.string.ForwardCategory), AppSettings.isShowTabsOnForward(), true);
        } else if (position == owner.rowFilters) {
            ((gd_2) holder.itemView).d(LocaleController.getString("FilterChats", R.string.FilterChats), "", false);
        }
    }
}
