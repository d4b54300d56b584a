// Stand-in for the host messenger's shared-media screen under the name its link, thumbnail and scroll pieces give it:
// links open in the browser, a photo opens from its thumbnail, and the bar comes back with a new page. MediaSectionsFragment is the screen itself.
package app.settings;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.WebPage;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.PhotoViewer;

abstract class MediaListFragment extends AnimationSetup {
    /** The bar's slide as an animatable property of the screen. */
    final TranslationYProperty scrollY = new TranslationYProperty(this, "scrollY");

    /** A bar over the pages, such as the playing song's; none here. */
    View topPanel;
    /** The photos page's adapter while a photo opens. */
    AudioMessageHolder mediaAdapter;

    MediaListFragment(long dialogId) {
        super(dialogId);
    }

    /** The photo grows from its thumbnail, which ThumbnailFinder finds. */
    @Override
    void openPhoto(MessageObject messageObject) {
        mediaAdapter = mediaPages[0].adapter;
        PhotoViewer.l9().Xc(getParentActivity());
        PhotoViewer.l9().openPhoto(sharedMediaData[0].messages, sharedMediaData[0].messages.indexOf(messageObject), dialogId, new ThumbnailFinder(this));
    }

    void scrollListView(RecyclerListView listView, int dy) {
        listView.scrollBy(0, dy);
    }

    void setScrollOffset(float y) {
        setScrollY(y);
    }

    /** A page brought in by a tab brings the bar back with it. */
    @Override
    void updateLayout(boolean animated) {
        super.updateLayout(animated);
        if (actionBar.getTranslationY() != 0) {
            ObjectAnimator.ofFloat(this, scrollY, 0f).setDuration(180).start();
        }
    }

    void openLink(String link) {
        getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    void openWebPage(WebPage webPage, MessageObject messageObject) {
        openLink(webPage.url);
    }
}
