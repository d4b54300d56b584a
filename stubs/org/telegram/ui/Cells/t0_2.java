// Stand-in for the host messenger's service-message cell (a date or an action, white on a dark pill, centred): the
// text of the message it is given, drawn in onDraw, and the photo the action set; taps go to its delegate.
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
    private s0_2 delegate;
    /** The photo the action set, shown under the text; a tap opens it. */
    private final org.telegram.ui.Components.td_2 photoView;

    public t0_2(Context context, boolean canDrawInParent, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setWillNotDraw(false);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(AndroidUtilities.dp(14));
        backgroundPaint.setColor(0x80000000);
        photoView = new org.telegram.ui.Components.td_2(context);
        photoView.setVisibility(GONE);
        photoView.setOnClickListener(v -> delegate.f(this));
        addView(photoView, new LayoutParams(AndroidUtilities.dp(64), AndroidUtilities.dp(64), android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
    }

    public t0_2(Context context) {
        this(context, false, null);
    }

    public void setDelegate(s0_2 delegate) {
        this.delegate = delegate;
    }

    /** A tap on the action opens whom it is about: its sender. */
    public void performTap() {
        if (delegate != null && messageObject != null) {
            delegate.j(messageObject.getFromChatId());
        }
    }

    /** A long press on the action, at the point. */
    public boolean performLongPress(float x, float y) {
        return delegate != null && delegate.l(this, x, y);
    }

    public void setMessageObject(MessageObject messageObject) {
        boolean sameText = this.messageObject != null && this.messageObject.messageText.toString().equals(messageObject.messageText.toString());
        this.messageObject = messageObject;
        photoView.setVisibility(messageObject.photoThumbs != null ? VISIBLE : GONE);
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
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        boolean photo = photoView.getVisibility() == VISIBLE;
        width = Math.max(width, photo ? AndroidUtilities.dp(64) : 0);
        int height = AndroidUtilities.dp(26) + (photo ? AndroidUtilities.dp(70) : 0);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (messageObject == null) {
            return;
        }
        float pill = AndroidUtilities.dp(26);
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), pill, pill / 2, pill / 2, backgroundPaint);
        canvas.drawText(text(), AndroidUtilities.dp(10), pill / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
