// Stand-in for the host messenger's search of a chat's shared media of one type, under the name its audio cells give
// it: the messenger server's search, answered here from the storage's media table (the texts that contain the query,
// newest first). The results are the list's rows, and an audio row plays on through them.
package app.settings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adconfig.MediaLoader;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.ui.Cells.m9_2;
import org.telegram.ui.Components.RecyclerListView;

class MusicPlayerFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final AnimationSetup dialogHost;
    final int type;
    final ArrayList<MessageObject> playlist = new ArrayList<>();
    private String query;

    MusicPlayerFragment(AnimationSetup dialogHost, int type) {
        this.dialogHost = dialogHost;
        this.type = type;
    }

    /** Searches for the text; null clears the results. */
    void search(String text) {
        query = text;
        playlist.clear();
        notifyDataSetChanged();
        if (text == null) {
            return;
        }
        int account = dialogHost.currentAccount;
        MessagesStorage storage = MessagesStorage.getInstance(account);
        storage.getStorageQueue().postRunnable(() -> {
            ArrayList<MessageObject> found = new ArrayList<>();
            try {
                found.addAll(MediaLoader.readMessages(account, storage.getDatabase().queryFinalized("SELECT mid, date, message FROM media WHERE uid = ? AND type = ? AND message LIKE ? ORDER BY mid DESC",
                        dialogHost.dialogId, type, "%" + text + "%"), dialogHost.dialogId, type));
            } catch (Exception e) {
                FileLog.e(e);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (text.equals(query)) {
                    playlist.addAll(found);
                    notifyDataSetChanged();
                }
            });
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 4) {
            return new RecyclerListView.Holder(new AudioPlayingCell(this, parent.getContext()));
        }
        TextView row = new TextView(parent.getContext());
        row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        return new RecyclerListView.Holder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof m9_2) {
            ((m9_2) holder.itemView).setMessageObject(playlist.get(position));
        } else {
            ((TextView) holder.itemView).setText(playlist.get(position).messageText);
        }
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }
}
