// Stand-in for the host messenger's adapter of one shared-media page, under the name its audio cells give it: rows of
// three thumbnails for photos and videos (a tap opens the photo), a row per file, voice message, song or other message
// of the page's type (index); voice and music rows play from the page.
package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.m9_2;
import org.telegram.ui.Cells.ma_2;
import org.telegram.ui.Cells.o9_2;
import org.telegram.ui.Components.RecyclerListView;

class AudioMessageHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final AnimationSetup owner;
    final BaseTransitionLayout page;
    int index;

    AudioMessageHolder(AnimationSetup owner, BaseTransitionLayout page) {
        this.owner = owner;
        this.page = page;
    }

    static final int COLUMNS = 3;

    /** The row of the photo at the index. */
    int getPositionForIndex(int index) {
        return index / COLUMNS;
    }

    @Override
    public int getItemViewType(int position) {
        return page.mediaType == 0 ? 2 : page.mediaType == 1 ? 3 : page.mediaType == 2 || page.mediaType == 4 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerListView.Holder(new AudioMessageCell(this, parent.getContext()));
        } else if (viewType == 2) {
            return new RecyclerListView.Holder(new ma_2(parent.getContext(), COLUMNS));
        } else if (viewType == 3) {
            return new RecyclerListView.Holder(new o9_2(parent.getContext()));
        }
        TextView row = new TextView(parent.getContext());
        row.setTextColor(0xff222222);
        row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        return new RecyclerListView.Holder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        index = page.mediaType;
        ArrayList<MessageObject> messages = owner.sharedMediaData[index].messages;
        if (holder.itemView instanceof ma_2) {
            ((ma_2) holder.itemView).firstIndex = position * COLUMNS;
            ((ma_2) holder.itemView).setDelegate(owner.photoCellDelegate);
            ((ma_2) holder.itemView).setItems(messages.subList(position * COLUMNS, Math.min(messages.size(), position * COLUMNS + COLUMNS)), v -> owner.openPhoto((MessageObject) v.getTag()));
            return;
        }
        MessageObject messageObject = messages.get(position);
        if (holder.itemView instanceof o9_2) {
            ((o9_2) holder.itemView).setDocument(messageObject);
        } else if (holder.itemView instanceof m9_2) {
            ((m9_2) holder.itemView).setMessageObject(messageObject);
        } else {
            ((TextView) holder.itemView).setText(messageObject.messageText);
        }
    }

    @Override
    public int getItemCount() {
        int count = owner.sharedMediaData[page.mediaType].messages.size();
        return page.mediaType == 0 ? (count + COLUMNS - 1) / COLUMNS : count;
    }
}
