// Stand-in for the host messenger's shared-media screen of a chat, the one the host opens: AnimationSetup's pages,
// tabs and searches.
package app.settings;

public class MediaSectionsFragment extends MediaListFragment {
    public MediaSectionsFragment(long dialogId) {
        super(dialogId);
    }
}
