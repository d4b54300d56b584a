// Stand-in for the host messenger's adapter of one shared-media page, under the name its audio cells give it: a row
// per message of the page's type (index); voice and music rows play from the page.
package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.m9_2;
import org.telegram.ui.Components.RecyclerListView;

class AudioMessageHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final AnimationSetup owner;
    final BaseTransitionLayout page;
    int index;

    AudioMessageHolder(AnimationSetup owner, BaseTransitionLayout page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public int getItemViewType(int position) {
        return page.pendingSize == 2 || page.pendingSize == 4 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerListView.Holder(new AudioMessageCell(this, parent.getContext()));
        }
        TextView row = new TextView(parent.getContext());
        row.setTextColor(0xff222222);
        row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        return new RecyclerListView.Holder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        index = page.pendingSize;
        MessageObject messageObject = owner.sharedMediaData[index].messages.get(position);
        if (holder.itemView instanceof m9_2) {
            ((m9_2) holder.itemView).setMessageObject(messageObject);
        } else {
            ((TextView) holder.itemView).setText(messageObject.messageText);
        }
    }

    @Override
    public int getItemCount() {
        return owner.sharedMediaData[page.pendingSize].messages.size();
    }
}
