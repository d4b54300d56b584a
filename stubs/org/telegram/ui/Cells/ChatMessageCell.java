// Stand-in for the host messenger's message bubble: the message's text and its photo or video image (a video plays),
// and for an incoming message the sender's avatar, which the list draws.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessageObject;

public class ChatMessageCell extends k2_2 {
    private final ImageReceiver photoImage = new ImageReceiver();
    private final ImageReceiver avatarImage = new ImageReceiver();
    private MessageObject.GroupedMessages currentMessagesGroup;
    /** The next message below, or above, comes from the same side, so the bubbles join. */
    private boolean pinnedBottom;
    private boolean pinnedTop;

    /** A bubble with shared resources and a theme, as a preview's; the stand-in draws with its own. */
    public ChatMessageCell(Context context, boolean canDrawBackgroundInParent, Object sharedResources, org.telegram.ui.ActionBar.Theme.d_2 resourcesProvider) {
        this(context);
    }

    public ChatMessageCell(Context context) {
        super(context);
        avatarImage.setImageCoords(AndroidUtilities.dp(6), 0, AndroidUtilities.dp(38), 0xff7db6e8);
    }

    /** The message with its album and whether the bubbles below and above join it. */
    public void setMessageObject(MessageObject messageObject, MessageObject.GroupedMessages group, boolean pinnedBottom, boolean pinnedTop) {
        currentMessagesGroup = group;
        this.pinnedBottom = pinnedBottom;
        this.pinnedTop = pinnedTop;
        setMessageObject(messageObject);
    }

    /** An incoming message leaves room on its left for the sender's avatar, which the list draws. */
    @Override
    public void setMessageObject(MessageObject messageObject) {
        super.setMessageObject(messageObject);
        if (messageObject.messageOwner != null && messageObject.messageOwner.reaction != null) {
            setText(messageObject.messageText + "  " + messageObject.messageOwner.reaction);
        }
        if (messageObject.messageOwner != null && messageObject.messageOwner.i instanceof org.telegram.tgnet.TLRPC$TL_messageMediaPoll) {
            StringBuilder poll = new StringBuilder(messageObject.messageText);
            for (org.telegram.tgnet.p4_2 answer : ((org.telegram.tgnet.TLRPC$TL_messageMediaPoll) messageObject.messageOwner.i).answers) {
                poll.append("\n○ ").append(answer.text);
            }
            setText(poll.append("\n").append(org.telegram.messenger.LocaleController.getString("PollViewResults", org.telegram.messenger.R.string.PollViewResults)));
        }
        setPadding(AndroidUtilities.dp(messageObject.isOutOwner() ? 10 : 52), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setBackgroundColor(messageObject.isOutOwner() ? 0xffe1ffc7 : 0xffffffff);
        if (messageObject.messageOwner != null && messageObject.messageOwner.video) {
            org.telegram.ui.Components.AnimatedFileDrawable animation = new org.telegram.ui.Components.AnimatedFileDrawable(320, 180);
            animation.start();
            photoImage.setImageBitmap(animation);
        }
    }

    public ImageReceiver getPhotoImage() {
        return photoImage;
    }

    /** The part of the cell inside the list (from its top, and how high), and where it lies on the chat's background. */
    private int visibleTop;
    private int visibleHeight;
    private float backgroundY;

    public void setVisiblePart(int top, int height, int parentHeight, float parentOffsetX, float backgroundY, int parentWidth, int backgroundHeight, int blurTop, int blurBottom) {
        visibleTop = top;
        visibleHeight = height;
        this.backgroundY = backgroundY;
    }

    public int getVisibleTop() {
        return visibleTop;
    }

    public int getVisibleHeight() {
        return visibleHeight;
    }

    public ImageReceiver getAvatarImage() {
        return getMessageObject() != null && !getMessageObject().isOutOwner() ? avatarImage : null;
    }

    public void U4(MessageObject messageObject, MessageObject.GroupedMessages group, boolean pinnedBottom, boolean pinnedTop) {
        setMessageObject(messageObject, group, pinnedBottom, pinnedTop);
    }

    public boolean j4() {
        return j3();
    }

    public boolean k4() {
        return k3();
    }

    /** The bubble's looks: text assistant, selection background, highlights; the stand-in draws none of them. */
    public void setAllowAssistant(boolean allow) {
    }

    public void setDrawSelectionBackground(boolean draw) {
    }

    public void N4(boolean checked, boolean allowCheck, boolean animated) {
    }

    public void L4(boolean highlighted, boolean animated) {
    }

    public void M4(boolean visible, boolean animated) {
    }

    public void Y4(int top, int height, int parentHeight, int keyboardHeight, float backgroundY, int parentWidth, int backgroundHeight, int blurTop, int blurBottom) {
        setVisiblePart(top, height, parentHeight, keyboardHeight, backgroundY, parentWidth, backgroundHeight, blurTop, blurBottom);
    }

    /** A poll's answer lines, each a button at its place in the bubble. */
    public java.util.ArrayList<i2_2> getPollButtons() {
        java.util.ArrayList<i2_2> buttons = new java.util.ArrayList<>();
        if (getMessageObject() != null && getMessageObject().messageOwner.i instanceof org.telegram.tgnet.TLRPC$TL_messageMediaPoll) {
            int lines = ((org.telegram.tgnet.TLRPC$TL_messageMediaPoll) getMessageObject().messageOwner.i).answers.size();
            for (int a = 0; a < lines; a++) {
                i2_2 button = new i2_2();
                button.a = getPaddingLeft();
                button.b = getLayout() != null && a + 1 < getLayout().getLineCount() ? getLayout().getLineTop(a + 1) + getPaddingTop() : 0;
                buttons.add(button);
            }
        }
        return buttons;
    }

    /** Set by a list before it binds the cell; this cell draws the same either way. */
    public boolean R4;
    /** Whether the cell is highlighted, and the text found in it that is; none when null. */
    public boolean highlighted;
    public String highlightedText;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    public void setHighlightedText(String text) {
        highlightedText = text;
        invalidate();
    }

    public boolean j3() {
        return pinnedBottom;
    }

    public boolean k3() {
        return pinnedTop;
    }

    /** Whether the cell fades or scales in as it appears; no cell animates so here. */
    public boolean a5() {
        return false;
    }

    /** How far the cell is moved right to show its selection box, or left by a swipe to reply; neither here. */
    public float getCheckBoxTranslation() {
        return 0;
    }

    public float getSlidingOffsetX() {
        return 0;
    }

    public int getLayoutHeight() {
        return getMeasuredHeight();
    }

    public MessageObject.GroupedMessages getCurrentMessagesGroup() {
        return currentMessagesGroup;
    }

    /** The cell's place in its album; null outside one. */
    public MessageObject.GroupedMessagePosition getCurrentPosition() {
        return currentMessagesGroup != null ? currentMessagesGroup.positions.get(getMessageObject()) : null;
    }

    /** The bubble's delegate, told of taps on its parts: the share button on its right, a poll's answers and results
     *  line, the via-bot name or the sender's name on its top line, the play button of a song or voice message, a
     *  photo or video. */
    private d2_2 delegate;
    /** The state of the bubble's hint button (a poll's results, a service announcement's info) after it was used. */
    private int pressedButton = -1;

    public void setDelegate(d2_2 delegate) {
        this.delegate = delegate;
    }

    public void f5(boolean reset, boolean animated, int button) {
        pressedButton = reset ? -1 : button;
    }

    /** The sender shown on the bubble's top line: a user, or a channel as a negative id. */
    public org.telegram.tgnet.n5_2 sender;
    public org.telegram.tgnet.x0_2 senderChat;

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (delegate != null && event.getAction() == android.view.MotionEvent.ACTION_UP) {
            MessageObject messageObject = getMessageObject();
            if (event.getX() > getWidth() - AndroidUtilities.dp(40)) {
                delegate.j(this);
                return true;
            }
            if (messageObject.messageOwner.i instanceof org.telegram.tgnet.TLRPC$TL_messageMediaPoll && getLayout() != null) {
                // Line 0 is the question, then one line per answer (a tap votes for it), then the results line.
                int line = getLayout().getLineForVertical((int) event.getY() - getPaddingTop());
                int answers = ((org.telegram.tgnet.TLRPC$TL_messageMediaPoll) messageObject.messageOwner.i).answers.size();
                if (line >= 1 && line <= answers) {
                    java.util.ArrayList<org.telegram.tgnet.p4_2> checked = new java.util.ArrayList<>();
                    checked.add(((org.telegram.tgnet.TLRPC$TL_messageMediaPoll) messageObject.messageOwner.i).answers.get(line - 1));
                    delegate.g(this, checked, -1, (int) event.getX(), (int) event.getY());
                    return true;
                } else if (line == answers + 1) {
                    delegate.F(this, 0);
                    return true;
                }
            }
            if (event.getY() < AndroidUtilities.dp(24) && messageObject.messageOwner.via_bot_name != null) {
                delegate.o(this, messageObject.messageOwner.via_bot_name);
                return true;
            }
            if (event.getY() < AndroidUtilities.dp(24) && (sender != null || senderChat != null)) {
                if (sender != null) {
                    delegate.B(this, sender, event.getX(), event.getY());
                } else {
                    delegate.H(this, senderChat, 0, event.getX(), event.getY());
                }
                return true;
            }
            if ((messageObject.isMusic() || messageObject.isVoice()) && event.getX() < AndroidUtilities.dp(52)) {
                delegate.q(messageObject, false);
                return true;
            }
            if (messageObject.type == 1 || messageObject.type == 3) {
                delegate.M(this, event.getX(), event.getY());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Height added under the bubble, as for a comments button; none here. */
    public int getExtraInsetHeight() {
        return 0;
    }
}
