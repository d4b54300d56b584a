// Stand-in for the host messenger's message input panel: a text field with an attach button and an emoji button that
// opens or closes its emoji panel, which the chat screen places under it. While a message is edited, a cancel button
// shows. Text changes and the edit's end go to the chat's delegate (a_2); the short names are the host's.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ChatActivityEnterView extends LinearLayout {
    /** The chat's side of the input panel, under the host's short names. */
    public interface a_2 {
        boolean A();

        void B(CharSequence message, boolean notify, int scheduleDate);

        void C(int type, boolean animated, int value);

        void D();

        void E();

        void F();

        void G(boolean value);

        void H();

        void I();

        void J();

        void a(int state);

        void b();

        void c();

        /** The text changed; force searches its links at once. */
        void d(CharSequence text, boolean force);

        int e();

        void f(float translation);

        void g(boolean enabled);

        void h();

        org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers i();

        void j(View view, boolean flag, CharSequence text);

        void k(boolean animated);

        void l();

        void m();

        boolean n();

        void o(int start, int end);

        void p();

        void q();

        void r();

        void s(int value);

        int t();

        org.telegram.tgnet.f5_2 u();

        void v(int value, float progress);

        /** The edit panel opened (true) or closed (false). */
        void w(boolean active);

        void x();

        void y();

        void z(CharSequence text);
    }

    private a_2 delegate;
    private org.telegram.messenger.MessageObject editingMessageObject;
    /** Whether links typed get a preview. */
    public boolean messageWebPageSearch = true;
    public boolean editingCaption;
    public final TextView cancelEditButton;
    public final EditTextBoldCursor messageEditText;
    public final TextView attachButton;
    public final TextView emojiButton;
    public final View emojiPanel;

    public ChatActivityEnterView(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setMinimumHeight(AndroidUtilities.dp(48));
        emojiButton = button(context, "☺");
        addView(emojiButton);
        messageEditText = new EditTextBoldCursor(context);
        addView(messageEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        attachButton = button(context, "+");
        addView(attachButton);
        cancelEditButton = button(context, "✕");
        cancelEditButton.setVisibility(GONE);
        cancelEditButton.setOnClickListener(v -> delegate.w(false));
        addView(cancelEditButton);
        messageEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delegate != null) {
                    delegate.j(messageEditText, false, s);
                    delegate.d(s, false);
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        emojiPanel = new View(context);
        emojiPanel.setBackgroundColor(0xfff0f0f0);
        emojiPanel.setVisibility(GONE);
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    /** Puts the message's text in the field to be edited, or ends the edit with null. */
    public void setEditingMessageObject(org.telegram.messenger.MessageObject messageObject) {
        editingMessageObject = messageObject;
        cancelEditButton.setVisibility(messageObject != null ? VISIBLE : GONE);
        setFieldText(messageObject != null ? messageObject.messageText : "");
    }

    public void setFieldText(CharSequence text) {
        messageEditText.setText(text);
        messageEditText.setSelection(messageEditText.length());
    }

    public EmojiView getEmojiView() {
        return null;
    }

    /** Link previews on. */
    public boolean I5() {
        return messageWebPageSearch;
    }

    /** A message is being edited. */
    public boolean E5() {
        return editingMessageObject != null;
    }

    /** The edit is of a media caption. */
    public boolean D5() {
        return editingMessageObject != null && editingCaption;
    }

    /** The emoji panel is open. */
    public boolean J5() {
        return isPopupShowing();
    }

    /** A panel takes the keyboard's place. */
    public boolean Q5() {
        return isPopupShowing();
    }

    public boolean H7() {
        return isPopupShowing();
    }

    /** Closes the emoji panel. */
    public void a8() {
        emojiPanel.setVisibility(GONE);
    }

    /** Ends the edit: the field empties; the keyboard the host would reopen isn't shown here. */
    public void R7(boolean clearField, boolean animated, boolean reopenKeyboard) {
        setEditingMessageObject(null);
    }

    /** Closes the emoji panel as a sheet opens over it. */
    public void S4() {
        a8();
    }

    /** Puts the caret in the field to type on. */
    public void E7() {
        messageEditText.requestFocus();
    }

    /** There is text to send. */
    public boolean w5() {
        return messageEditText.length() > 0;
    }

    public CharSequence getSlowModeTimer() {
        return null;
    }

    public float getTopViewTranslation() {
        return 0;
    }

    /** Opens or closes the emoji panel. */
    public void toggleEmojiPanel() {
        emojiPanel.setVisibility(isPopupShowing() ? GONE : VISIBLE);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22);
        button.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        return button;
    }

    public EditTextBoldCursor getEditField() {
        return messageEditText;
    }

    /** Voice and round-video recording: the stand-in records neither. */
    public boolean isRecordingAudio() {
        return false;
    }

    public boolean isRecordingVideo() {
        return false;
    }

    /** Whether the panel is hidden, as in a channel one can't post to. */
    public boolean isHidden() {
        return getVisibility() != VISIBLE;
    }

    public boolean isPopupShowing() {
        return emojiPanel.getVisibility() == VISIBLE;
    }

    /** The emoji panel open in its full height. */
    public boolean isPanelExpanded() {
        return isPopupShowing();
    }

    /** The height the open emoji panel takes under the field. */
    public int getEmojiPadding() {
        return isPopupShowing() ? AndroidUtilities.dp(250) : 0;
    }
}
