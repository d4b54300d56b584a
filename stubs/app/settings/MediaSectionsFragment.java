// Stand-in for the host messenger's shared-media screen of a chat, the one the host opens: AnimationSetup's pages,
// tabs and searches, with the links page in sections by month (sections is sharedMediaData under that name).
package app.settings;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.LinkCellDelegate;

public class MediaSectionsFragment extends MediaListFragment {
    final SharedMediaData[] sections = sharedMediaData;
    /** Messages selected, of this chat and of a merged one; dates hidden in the rows. */
    final SparseArray<MessageObject>[] selectedIds = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    boolean hideDates;
    LinkCellDelegate cellDelegate;

    public MediaSectionsFragment(long dialogId) {
        super(dialogId);
    }

    @Override
    public View createView(Context context) {
        cellDelegate = new LinkActionsCallback(this);
        linksAdapter = new SearchResultsAdapter(this, context);
        return super.createView(context);
    }
}
