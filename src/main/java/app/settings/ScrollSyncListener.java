/*
 * Keeps a media page list, the translation of host.s and paged loading in step. When dragging
 * stops, the translation is snapped to 0 or the full bar height by scrolling the first page. While
 * scrolling outside shown search results, nearing the list end starts the next 50-item load, and
 * on the first page the translation follows dy within its bounds.
 */
package app.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;

import app.adconfig.MediaLoader;

class ScrollSyncListener extends RecyclerView.OnScrollListener {
    final AnimationSetup host;
    final LinearLayoutManager layoutManager;
    final BaseTransitionLayout page;

    ScrollSyncListener(AnimationSetup animationSetup, LinearLayoutManager linearLayoutManager, BaseTransitionLayout baseTransitionLayout) {
        this.host = animationSetup;
        this.layoutManager = linearLayoutManager;
        this.page = baseTransitionLayout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The keyboard is hidden only when dragging starts.
            AndroidUtilities.hideKeyboard(this.host.getParentActivity().getCurrentFocus());
        }
        // Any state other than idle counts as scrolling.
        this.host.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        // Runs for both idle and settling, so whenever dragging has stopped.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            // Snap the action bar either fully shown or fully hidden
            int dy = (int) (-this.host.s.getTranslationY());
            int actionBarHeight = ActionBar.getCurrentActionBarHeight();
            if (dy != 0 && dy != actionBarHeight) {
                // E.g. height 56: an offset of 20 is under 28 and scrolls back by -20, while an
                // offset of 40 moves forward by the remaining 16.
                if (dy < actionBarHeight / 2) {
                    this.host.mediaPages[0].listView.u1(0, -dy);
                } else if (this.host.mediaPages[0].listView.canScrollVertically(1)) {
                    this.host.mediaPages[0].listView.u1(0, actionBarHeight - dy);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Skipped while a search is active and has run, with searching and searchWas both set.
        if (!this.host.searching || !this.host.searchWas) {
            int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            // E.g. first 10 and last 14 give 5 visible; a first position of -1 means nothing is
            // shown and gives 0.
            int visibleCount = firstVisibleItemPosition == -1 ? 0 : Math.abs(this.layoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition) + 1;
            int itemCount = recyclerView.getAdapter().getItemCount();
            int threshold = this.page.mediaType == 0 ? 3 : 6;
            // With 40 items, threshold 6, first 30 and 5 visible, 35 > 34 starts a load; the
            // loading flag blocks a second request meanwhile.
            if (visibleCount != 0 && firstVisibleItemPosition + visibleCount > itemCount - threshold && !this.host.sharedMediaData[this.page.mediaType].loading) {
                // Types 0, 1, 2, 4 and 5 map to themselves, and any other type maps to 3.
                int dialogType = this.page.mediaType == 0 ? 0 : this.page.mediaType == 1 ? 1 : this.page.mediaType == 2 ? 2 : this.page.mediaType == 4 ? 4 : this.page.mediaType == 5 ? 5 : 3;
                // dialogId is paged first with maxId[0] until endReached[0]; after that
                // mergeDialogId, if non-zero, with maxId[1] until endReached[1].
                if (!this.host.sharedMediaData[this.page.mediaType].endReached[0]) {
                    this.host.sharedMediaData[this.page.mediaType].loading = true;
                    MediaLoader.getInstance(this.host.p).loadMedia(this.host.dialogId, 50, this.host.sharedMediaData[this.page.mediaType].maxId[0], dialogType, 1, this.host.w);
                } else if (this.host.mergeDialogId != 0 && !this.host.sharedMediaData[this.page.mediaType].endReached[1]) {
                    this.host.sharedMediaData[this.page.mediaType].loading = true;
                    MediaLoader.getInstance(this.host.p).loadMedia(this.host.mergeDialogId, 50, this.host.sharedMediaData[this.page.mediaType].maxId[1], dialogType, 1, this.host.w);
                }
            }
            if (recyclerView == this.host.mediaPages[0].listView && !this.host.searching && !this.host.s.G() && !this.host.disableActionBarScrolling) {
                // E.g. height 56, translation -50 and dy 10 give -60, clamped to -56; setScrollY
                // is called only when the value changes.
                float translationY = this.host.s.getTranslationY() - dy;
                if (translationY < -ActionBar.getCurrentActionBarHeight()) {
                    translationY = -ActionBar.getCurrentActionBarHeight();
                } else if (translationY > 0.0f) {
                    translationY = 0.0f;
                }
                if (translationY != this.host.s.getTranslationY()) {
                    this.host.setScrollY(translationY);
                }
            }
            this.host.onListScrolled(recyclerView, false);
        }
    }
}
