/*
 * Reads ChannelListFragment's channels both for the item count and for each row, so that list is
 * the one source of rows. Each bind casts the entry to RowModel and sets the name and subtitle. It
 * also starts a Picasso load of imageUrl into the cell's avatar, with an AvatarLoadCallback that
 * is given this adapter, the channel and the cell.
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.cells.ChannelCell;

/**
 * Shows the channels of ChannelListFragment, each with its avatar loaded by Picasso.
 */
class AvatarLoader extends ps1 {
    private final ChannelListFragment owner;
    private final Context context;

    AvatarLoader(ChannelListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return owner.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new ChannelCell(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelCell cell = (ChannelCell) holder.itemView;
        RowModel channel = (RowModel) owner.channels.get(position);
        // The load completes later, when the cell may already be bound to another position.
        Picasso.get().load(channel.imageUrl).into(cell.getAvatarImageView(), new AvatarLoadCallback(this, channel, cell));
        cell.getNameTextView().m(channel.title);
        cell.setSubtitle(channel.subtitle);
    }
}
