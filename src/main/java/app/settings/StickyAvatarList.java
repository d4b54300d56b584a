/*
 * Draws the avatar of each ChatMessageCell after the cell itself and moves it to stay inside the
 * visible part of the cell, or of the earlier cells above it for which k3 returns true. For each
 * child, drawChild takes a bottom edge y from the cell and the list's padding, keeps y at least 48
 * dp below the top reached by walking up through those earlier cells, and places the image 44 dp
 * above y. Positions, holders and bounds all come from the owner ChatFragment's listView.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.RecyclerListView;

class StickyAvatarList extends RecyclerListView {

    final ChatFragment owner;

    StickyAvatarList(ChatFragment chatFragment, Context context) {
        super(context);
        owner = chatFragment;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!(child instanceof ChatMessageCell)) {
            return result;
        }
        ChatMessageCell cell1 = (ChatMessageCell) child;
        ImageReceiver avatarImage = cell1.getAvatarImage();
        if (avatarImage == null) {
            return result;
        }
        // The avatar of a deleted message is hidden and not drawn.
        if (cell1.getMessageObject().deleted) {
            avatarImage.setVisible(false, false);
            return result;
        }
        int topVisible = (int) child.getY();
        RecyclerView.ViewHolder nextHolder;
        RecyclerView.ViewHolder holder;
        int currentFirst;
        // When j3 is true and the next adapter position has a view holder, this cell's avatar is
        // hidden instead of drawn.
        if (cell1.j3()) {
            holder = owner.listView.m0(child);
            currentFirst = holder.getAdapterPosition();
            if (currentFirst >= 0) {
                nextHolder = owner.listView.Z(currentFirst + 1);
                if (nextHolder != null) {
                    avatarImage.setVisible(false, false);
                    return result;
                }
            }
        }
        float translationX = cell1.getCheckBoxTranslation() + cell1.getSlidingOffsetX();
        // y starts at the cell's bottom and is capped at the list's inner bottom; for example, a
        // top of 900 plus a height of 300 gives 1200, which is cut to 950 in a list 1000 tall with
        // 50 bottom padding.
        int y = ((int) child.getY()) + cell1.getLayoutHeight();
        int maxY = owner.listView.getMeasuredHeight() - owner.listView.getPaddingBottom();
        if (y > maxY) {
            y = maxY;
        }
        RecyclerView.ViewHolder prevHolder;
        RecyclerView.ViewHolder holder2;
        int currentLast;
        if (cell1.k3()) {
            holder2 = owner.listView.m0(child);
            currentLast = holder2.getAdapterPosition();
            if (currentLast >= 0) {
                // Walk up through the cells pinned to the one above to reach the top of the group.
                int attempts = 0;
                // The walk takes at most 20 steps and ends at a null holder, a view that is not a
                // ChatMessageCell, or a cell whose k3 is false. cell1 ends as the last cell
                // reached, so the checks below use that cell, while avatarImage is still the first
                // cell's.
                while (attempts < 20) {
                    attempts++;
                    currentLast--;
                    prevHolder = owner.listView.Z(currentLast);
                    if (prevHolder == null) {
                        break;
                    }
                    topVisible = prevHolder.itemView.getTop();
                    if (!(prevHolder.itemView instanceof ChatMessageCell)) {
                        break;
                    }
                    cell1 = (ChatMessageCell) prevHolder.itemView;
                    if (!cell1.k3()) {
                        break;
                    }
                }
            }
        }
        // Keeps the image bottom at least 48 dp below topVisible, so the avatar never rises above
        // the top that was reached.
        if (y - AndroidUtilities.dp(48) < topVisible) {
            y = AndroidUtilities.dp(48) + topVisible;
        }
        int cellBottom;
        // Unless j3 is true for cell1, y is also capped at that cell's bottom.
        if (!cell1.j3() && y > (cellBottom = (int) (cell1.getY() + cell1.getMeasuredHeight()))) {
            y = cellBottom;
        }
        // save and restore keep the translation and scale from carrying over to later children.
        canvas.save();
        if (translationX != 0) {
            canvas.translate(translationX, 0);
        }
        // While the message group is changing bounds, the cell's translationY is taken out of y
        // first; the image top then sits 44 dp above y.
        int imageY = (cell1.getCurrentMessagesGroup() != null && cell1.getCurrentMessagesGroup().transitionParams.backgroundChangeBounds ? (int) (y - cell1.getTranslationY()) : y) - AndroidUtilities.dp(44);
        avatarImage.setImageY(imageY);
        // When a5 is true, the avatar follows the cell's alpha and its scale, with the pivot at
        // the cell's vertical centre.
        if (cell1.a5()) {
            avatarImage.setAlpha(cell1.getAlpha());
            canvas.scale(cell1.getScaleX(), cell1.getScaleY(), cell1.getX() + cell1.getPivotX(), cell1.getY() + (cell1.getHeight() >> 1));
        } else {
            avatarImage.setAlpha(1.0f);
        }
        avatarImage.setVisible(true, false);
        avatarImage.draw(canvas);
        canvas.restore();
        return result;
    }
}
