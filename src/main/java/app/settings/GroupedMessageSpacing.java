/*
 * Item decoration that gives grouped message cells a negative bottom offset, so the next row is
 * drawn over part of them. For a cell with sibling heights, it adds the scaled sibling heights and
 * per-row spacing to the cell's extra inset. It then subtracts the height of one other cell on the
 * same group row and stores the negated total in rect.bottom.
 */
package app.settings;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.ChatMessageCell;

class GroupedMessageSpacing extends RecyclerView.ItemDecoration {
    GroupedMessageSpacing(ConversationFragment conversationFragment) {
    }

    // Pulls grouped cells up by the height of their sibling rows
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Reset first, so cells without a group or without sibling heights get no offset.
        rect.bottom = 0;
        if (view instanceof ChatMessageCell) {
            ChatMessageCell chatMessageCell = (ChatMessageCell) view;
            MessageObject.GroupedMessages currentMessagesGroup = chatMessageCell.getCurrentMessagesGroup();
            if (currentMessagesGroup != null) {
                MessageObject.GroupedMessagePosition currentPosition = chatMessageCell.getCurrentPosition();
                if (currentPosition != null && currentPosition.siblingHeights != null) {
                    Point point = AndroidUtilities.displaySize;
                    // Sibling heights are fractions of half the larger screen side; on a 1080x2400
                    // display, max is 1200.
                    float max = Math.max(point.x, point.y) * 0.5f;
                    int extraInsetHeight = chatMessageCell.getExtraInsetHeight();
                    int i = 0;
                    while (true) {
                        float[] siblingHeights = currentPosition.siblingHeights;
                        if (i >= siblingHeights.length) {
                            break;
                        }
                        extraInsetHeight += (int) Math.ceil(siblingHeights[i] * max);
                        i++;
                    }
                    // Each row the cell spans past its first adds round(7 × density) px. For
                    // example, extra inset 0 and siblingHeights [0.25] give 300; with maxY−minY of
                    // 1 at density 3, 21 is added, so dp is 321.
                    int dp = extraInsetHeight + (currentPosition.maxY - currentPosition.minY) * Math.round(AndroidUtilities.density * 7.0f);
                    int size = currentMessagesGroup.posArray.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        MessageObject.GroupedMessagePosition groupedMessagePosition = currentMessagesGroup.posArray.get(index);
                        byte otherMinY = groupedMessagePosition.minY;
                        byte minY = currentPosition.minY;
                        // Picks the first other position that starts on the same row with
                        // different bounds; the cell's own position is skipped because all four
                        // bounds match. Its height, ceil(max × ph), less 4dp is removed: ph 0.2
                        // gives 240 − 12, so dp drops from 321 to 93 and rect.bottom becomes −93.
                        if (otherMinY == minY && (groupedMessagePosition.minX != currentPosition.minX || groupedMessagePosition.maxX != currentPosition.maxX || groupedMessagePosition.minY != minY || groupedMessagePosition.maxY != currentPosition.maxY)) {
                            if (otherMinY == minY) {
                                dp -= ((int) Math.ceil(max * groupedMessagePosition.ph)) - AndroidUtilities.dp(4.0f);
                                break;
                            }
                        }
                        index++;
                    }
                    rect.bottom = -dp;
                }
            }
        }
    }
}
