/*
 * Tells PhotoViewer where a message's thumbnail sits on the first media page of MediaListFragment.
 * w scans the page's visible children and matches the message id against up to six slots of each
 * ma_2 cell, or the single message of an o9_2 cell. On a match it fills a PhotoViewer.l2_2 with
 * the image's window position, image receiver, round radius, bitmap, the list and a top offset
 * taken from owner.s. When PhotoViewer.P9 accepts the message, it also scrolls the list around the
 * pinned header.
 */
package app.settings;

import android.os.Build;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.x1_2;
import org.telegram.ui.Cells.ma_2;
import org.telegram.ui.Cells.o9_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.PhotoViewer;

class ThumbnailFinder extends PhotoViewer.c2_2 {
    final MediaListFragment owner;
    ThumbnailFinder(MediaListFragment mediaListFragment) {
        owner = mediaListFragment;
    }

    /**
     * Finds where the thumbnail of messageObject sits on page 0 so the viewer can animate from it.
     * Returns null if messageObject is null, the page's mediaType is not 0 or 1, or no visible cell
     * shows the message.
     */
    @Override
    public PhotoViewer.l2_2 w(MessageObject messageObject, x1_2 location, int index, boolean preview) {
        if (messageObject != null) {
            if (owner.mediaPages[0].mediaType == 0 || owner.mediaPages[0].mediaType == 1) {
                RecyclerListView listView = owner.mediaPages[0].listView;
                int childCount = listView.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = listView.getChildAt(i);
                    // A child whose top is at or below the list's measured height lies past the
                    // bottom edge and is skipped.
                    if (child.getTop() < owner.mediaPages[0].listView.getMeasuredHeight()) {
                        org.telegram.ui.Components.td_2 imageView;
                        if (child instanceof ma_2) {
                            ma_2 mediaCell = (ma_2) child;
                            imageView = null;
                            int a = 0;

                            // A match does not end the loop, so if two slots carried the same id
                            // the last one would be used. A null message from g(a) ends the row
                            // early.
                            while (true) {
                                if (a >= 6) {
                                    break;
                                }

                                MessageObject cellMessage = mediaCell.g(a);
                                if (cellMessage == null) {
                                    break;
                                }

                                if (cellMessage.getId() == messageObject.getId()) {
                                    imageView = mediaCell.e(a);
                                }

                                ++a;
                            }
                        } else if (child instanceof o9_2) {
                            o9_2 documentCell = (o9_2) child;
                            // An o9_2 cell holds a single message, which is compared by id.
                            if (documentCell.getMessage().getId() == messageObject.getId()) {
                                imageView = documentCell.getImageView();
                            } else {
                                imageView = null;
                            }
                        } else {
                            imageView = null;
                        }

                        if (imageView != null) {
                            int[] coords = new int[2];
                            imageView.getLocationInWindow(coords);
                            PhotoViewer.l2_2 placeObject = new PhotoViewer.l2_2();
                            placeObject.b = coords[0];
                            int statusBarHeight = 0;
                            // Below API 21 the status bar height is subtracted from the window y;
                            // from API 21 on, c is the raw window y.
                            if (Build.VERSION.SDK_INT < 21) {
                                statusBarHeight = AndroidUtilities.statusBarHeight;
                            }

                            placeObject.c = coords[1] - statusBarHeight;
                            placeObject.d = listView;
                            placeObject.m = owner.mediaPages[0].animatingImageView;
                            placeObject.a = imageView.getImageReceiver();
                            placeObject.h = placeObject.a.getRoundRadius();
                            placeObject.e = placeObject.a.getBitmapSafe();
                            placeObject.d.getLocationInWindow(coords);
                            // j is owner.s height plus its translation, plus dp(36) while topPanel
                            // is visible. For example, height 56 and translation -20 give 36, or
                            // 36 + dp(36) with the panel shown.
                            placeObject.j = (int) (owner.s.getHeight() + owner.s.getTranslationY());
                            if (owner.topPanel != null && owner.topPanel.getVisibility() == View.VISIBLE) {
                                placeObject.j += AndroidUtilities.dp(36.0F);
                            }

                            if (PhotoViewer.P9(messageObject)) {
                                View pinnedHeader = listView.getPinnedHeader();
                                if (pinnedHeader != null) {
                                    // Scroll so the opened item is not hidden under the pinned header
                                    int top = (int) (owner.s.getHeight() + owner.s.getTranslationY());
                                    if (owner.topPanel != null && owner.topPanel.getVisibility() == View.VISIBLE) {
                                        top += owner.topPanel.getHeight() - AndroidUtilities.dp(2.5F);
                                    }

                                    boolean isDocumentCell = child instanceof o9_2;
                                    top = isDocumentCell ? top + AndroidUtilities.dp(8.0F) : top;
                                    top -= placeObject.c;
                                    if (top > child.getHeight()) {
                                        owner.scrollListView(listView, -(top + pinnedHeader.getHeight()));
                                    } else {
                                        // Otherwise, an image starting at or past the list bottom
                                        // is scrolled down by the overshoot plus the child height;
                                        // document cells subtract dp(8) first. For example, y 1000
                                        // in a 900-tall list with a 120-tall child scrolls 220.
                                        int bottomOffset = placeObject.c - listView.getHeight();
                                        int adjustedOffset = bottomOffset;
                                        if (isDocumentCell) {
                                            adjustedOffset = bottomOffset - AndroidUtilities.dp(8.0F);
                                        }

                                        if (adjustedOffset >= 0) {
                                            owner.scrollListView(listView, adjustedOffset + child.getHeight());
                                        }
                                    }
                                }
                            }

                            return placeObject;
                        }
                    }
                }

                // Not found on screen: for type 0, once every child was searched, the target
                // position is scrolled into view and null is returned this time. The lower-side
                // scroll runs only when lastVisible is not negative.
                if (owner.mediaPages[0].mediaType == 0) {
                    int position = owner.mediaAdapter.getPositionForIndex(index);
                    int firstVisible = owner.mediaPages[0].layoutManager.d2();
                    int lastVisible = owner.mediaPages[0].layoutManager.h2();
                    // A position equal to firstVisible or lastVisible still triggers a scroll.
                    if (position <= firstVisible) {
                        owner.mediaPages[0].layoutManager.L2(position, 0);
                    } else if (position >= lastVisible && lastVisible >= 0) {
                        owner.mediaPages[0].layoutManager.M2(position, 0, true);
                    }
                }
            }
        }

        return null;
    }
}
