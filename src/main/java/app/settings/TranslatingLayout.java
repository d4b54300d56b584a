/*
 * Bottom panel for the chat screen that keeps nearby views in step with its vertical translation.
 * Each translation change invalidates the content view. While the panel is visible, it also
 * updates the bottom offset, moves the overlay and shadow by the same amount, repositions the
 * floating views and bottom buttons, and redraws the fragment. Setting it to GONE returns the
 * overlay and shadow to a translation of 0, so they do not stay shifted.
 */
package app.settings;

import android.content.Context;

import org.telegram.ui.Components.BottomPanelView;

class TranslatingLayout extends BottomPanelView {
    final ChatActivity owner;

    TranslatingLayout(ChatActivity owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets Android skip an offscreen buffer when alpha is applied to this
        // view.
        return false;
    }

    @Override
    public void setTranslationY(float value) {
        super.setTranslationY(value);
        if (owner.contentView != null) {
            owner.contentView.invalidate();
        }
        // A GONE panel takes no space, so only the content invalidation above applies.
        if (getVisibility() != GONE) {
            owner.updateBottomOffset(true);
            if (owner.bottomOverlay != null) {
                owner.bottomOverlay.setTranslationY(value);
            }
            if (owner.bottomShadow != null) {
                owner.bottomShadow.setTranslationY(value);
            }
            owner.updateFloatingViewsPosition();
            owner.updateBottomButtonsPosition();
            if (owner.fragmentView != null) {
                owner.fragmentView.invalidate();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE resets the offsets; INVISIBLE keeps the overlay and shadow where they are.
        if (visibility == GONE) {
            if (owner.bottomOverlay != null) {
                owner.bottomOverlay.setTranslationY(0);
            }
            if (owner.bottomShadow != null) {
                owner.bottomShadow.setTranslationY(0);
            }
        }
    }
}
