// Stand-in for the host messenger's service-message cell (a date or an action, white on a dark pill, centred): the
// text of the message it is given, drawn in onDraw.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.Theme;

public class t0_2 extends FrameLayout {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MessageObject messageObject;

    public t0_2(Context context, boolean canDrawInParent, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setWillNotDraw(false);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(AndroidUtilities.dp(14));
        backgroundPaint.setColor(0x80000000);
    }

    public void setMessageObject(MessageObject messageObject) {
        boolean sameText = this.messageObject != null && this.messageObject.messageText.toString().equals(messageObject.messageText.toString());
        this.messageObject = messageObject;
        if (sameText) {
            return;
        }
        requestLayout();
        invalidate();
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }

    private String text() {
        return messageObject != null ? messageObject.messageText.toString() : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(textPaint.measureText(text())) + AndroidUtilities.dp(20);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(AndroidUtilities.dp(26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (messageObject == null) {
            return;
        }
        float radius = getMeasuredHeight() / 2f;
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radius, radius, backgroundPaint);
        canvas.drawText(text(), AndroidUtilities.dp(10), getMeasuredHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
