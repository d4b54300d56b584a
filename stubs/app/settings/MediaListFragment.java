// Stand-in for the host messenger's shared-media screen under the name its link, thumbnail and scroll pieces give it:
// links open in the browser, and the bar comes back with a new page. MediaSectionsFragment is the screen itself.
package app.settings;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.WebPage;

abstract class MediaListFragment extends AnimationSetup {
    /** The bar's slide as an animatable property of the screen. */
    final TranslationYProperty scrollY = new TranslationYProperty(this, "scrollY");

    MediaListFragment(long dialogId) {
        super(dialogId);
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
