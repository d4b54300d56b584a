// Stand-in for the host messenger's shared-media screen under the name its link, thumbnail and scroll pieces give it.
// MediaSectionsFragment is the screen itself.
package app.settings;

abstract class MediaListFragment extends AnimationSetup {
    MediaListFragment(long dialogId) {
        super(dialogId);
    }
}
