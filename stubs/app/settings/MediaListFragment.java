// Stand-in for the host messenger's shared-media screen under the name its link, thumbnail and scroll pieces give it:
// links open in the browser. MediaSectionsFragment is the screen itself.
package app.settings;

import android.content.Intent;
import android.net.Uri;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.WebPage;

abstract class MediaListFragment extends AnimationSetup {
    MediaListFragment(long dialogId) {
        super(dialogId);
    }

    void openLink(String link) {
        getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    void openWebPage(WebPage webPage, MessageObject messageObject) {
        openLink(webPage.url);
    }
}
