/*
 * Receives events from the chat input view and applies them to the owning ChatActivity. Most
 * handlers change owner state directly. On send they update scheduled-message counts and send
 * pending forwards. They also toggle the primary, selection and secondary action views, schedule a
 * delayed link search on text change, switch the window resize mode, and cancel edits. Several
 * handlers forward to static helpers in zv, and some are empty. The only state kept here is
 * keyboardState, which lets a() spot keyboard changes between calls.
 */
package app.settings;

import android.text.TextUtils;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;
import org.telegram.tgnet.f5_2;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.bm;
import org.telegram.ui.Components.zv;

class ChatEnterViewCallbacks implements ChatActivityEnterView.a_2 {
    /**
     * Last value seen by a(): the raw state plus 65536 while chatActivityEnterView.J5() is true.
     */
    int keyboardState;
    final ChatActivity owner;

    ChatEnterViewCallbacks(ChatActivity chatActivity) {
        this.owner = chatActivity;
    }

    private void dismissPanel() {
        this.owner.refreshEditPanel(true);
    }

    @Override
    public boolean A() {
        // True only when a forwarding list exists and holds at least one message.
        return this.owner.forwardingMessages != null && !this.owner.forwardingMessages.messages.isEmpty();
    }

    @Override
    public void B(CharSequence message, boolean notify, int scheduleDate) {
        // For scheduled sends, a count of -1 is first set to 0. Then one is added for the text and
        // one for each forwarded message, so -1 with text and 3 forwards gives 4.
        if (scheduleDate != 0) {
            if (this.owner.scheduledMessagesCount == -1) {
                this.owner.scheduledMessagesCount = 0;
            }
            if (message != null) {
                this.owner.scheduledMessagesCount++;
            }
            if (this.owner.forwardingMessages != null && !this.owner.forwardingMessages.messages.isEmpty()) {
                this.owner.scheduledMessagesCount += this.owner.forwardingMessages.messages.size();
            }
            this.owner.updateScheduledState(false);
        }
        // Pending forwards are sent whether or not the message was scheduled.
        this.owner.sendForwardingMessages(notify, scheduleDate, true);
        if (this.owner.chatActivityEnterView != null && this.owner.chatActivityEnterView.getEmojiView() != null) {
            this.owner.chatActivityEnterView.getEmojiView().B3();
        }
    }

    @Override
    public void C(int type, boolean animated, int value) {
    }

    @Override
    public void D() {
        this.owner.r1().sendTyping(this.owner.dialogId, this.owner.threadMessageId, 0, this.owner.w);
    }

    @Override
    public void E() {
        zv.h(this);
    }

    @Override
    public void F() {
        this.owner.onEnterViewAction();
    }

    @Override
    public void G(boolean value) {
        // The hint is hidden whatever the flag's value.
        if (this.owner.hintView != null) {
            this.owner.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void H() {
    }

    @Override
    public void I() {
        // Visibility is left unchanged while owner.s.I() is true.
        if (this.owner.s.I()) {
            return;
        }
        // Shows the primary view and hides the selection and secondary views.
        if (this.owner.primaryActionView != null) {
            this.owner.primaryActionView.setVisibility(View.VISIBLE);
        }
        if (this.owner.selectionActionView != null) {
            this.owner.selectionActionView.setVisibility(View.GONE);
        }
        if (this.owner.secondaryActionView != null) {
            this.owner.secondaryActionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void J() {
        if (this.owner.previewPanel != null) {
            // The preview panel is reset before the record request is handled.
            this.owner.previewPanel.e5(null);
        }
        this.owner.handleRecordRequest();
    }

    @Override
    public void a(int state) {
        // State 2 combines to 65538 when J5() is true and to 2 when it is false. So toggling J5()
        // alone also counts as a change and resets keyboardOffset.
        int combinedState = state + (this.owner.chatActivityEnterView.J5() ? 65536 : 0);
        if (this.keyboardState != combinedState) {
            this.owner.keyboardOffset = 0;
        }
        this.keyboardState = combinedState;
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        zv.i(this);
    }

    @Override
    public void d(CharSequence text, boolean force) {
        // Any pending search is cancelled first, so only the latest text is ever searched.
        if (this.owner.linkSearchRunnable != null) {
            AndroidUtilities.cancelRunOnUIThread(this.owner.linkSearchRunnable);
            this.owner.linkSearchRunnable = null;
        }
        // No search runs when the current chat cannot send embeds.
        if (this.owner.currentChat != null && !ChatObject.canSendEmbed(this.owner.currentChat)) {
            return;
        }
        if (!this.owner.chatActivityEnterView.I5() || (this.owner.chatActivityEnterView.E5() && this.owner.chatActivityEnterView.D5())) {
            return;
        }
        if (force) {
            this.owner.searchLinks(text, true);
        } else {
            // A non-forced change waits 3000 ms when AndroidUtilities.WEB_URL is null and 1000 ms
            // otherwise. A newer change within that time cancels it.
            this.owner.linkSearchRunnable = new DelayedTextUpdate(this, text);
            AndroidUtilities.runOnUIThread(this.owner.linkSearchRunnable, AndroidUtilities.WEB_URL == null ? 3000 : 1000);
        }
    }

    @Override
    public int e() {
        return this.owner.contentView.q0();
    }

    @Override
    public void f(float translation) {
        // wasTranslated is only set here and never cleared.
        if (translation != 0.0f) {
            this.owner.wasTranslated = true;
        }
        // With H7() true, emoji padding 300 and translation -100, the panel offset is 400. With
        // H7() false it is 0.
        this.owner.bottomPanelTranslation = this.owner.chatActivityEnterView.H7() ? this.owner.chatActivityEnterView.getEmojiPadding() - translation : 0.0f;
        this.owner.chatActivityEnterView.setTranslationY(translation);
        this.owner.contentView.v0(this.owner.chatActivityEnterView.H7(), this.owner.bottomPanelTranslation);
        this.owner.topOverlayView.setTranslationY(this.owner.chatActivityEnterView.getTopViewTranslation() + translation);
        // Overlay, panel and list positions are recomputed only after the new translation is
        // applied, and then both areas are redrawn.
        this.owner.updateOverlayPositions();
        this.owner.updatePanelPositions();
        this.owner.updateListPadding(false);
        this.owner.contentView.invalidate();
        this.owner.invalidateBottomPanel();
    }

    @Override
    public void g(boolean enabled) {
        // When enabled, resizing is turned off and q is laid out again. When disabled, resizing is
        // requested again.
        if (enabled) {
            AndroidUtilities.setAdjustResizeToNothing(this.owner.getParentActivity(), this.owner.w);
            this.owner.q.requestLayout();
            return;
        }
        AndroidUtilities.requestAdjustResize(this.owner.getParentActivity(), this.owner.w);
    }

    @Override
    public void h() {
        this.owner.togglePanel(true, false);
    }

    @Override
    public TLRPC$TL_channels_sendAsPeers i() {
        return zv.d(this);
    }

    @Override
    public void j(View view, boolean flag, CharSequence text) {
        this.owner.onInputTextChanged(view, flag, text);
        // If the primary view was hidden, typing brings it back and hides the secondary view.
        if (this.owner.primaryActionView != null && this.owner.primaryActionView.getVisibility() != View.VISIBLE) {
            this.owner.primaryActionView.setVisibility(View.VISIBLE);
            if (this.owner.secondaryActionView != null) {
                this.owner.secondaryActionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void k(boolean animated) {
        this.owner.togglePanel(false, animated);
    }

    @Override
    public void l() {
        zv.j(this);
    }

    @Override
    public void m() {
        // Like I(), this does nothing while owner.s.I() is true. Otherwise it hides the selection
        // view, and it swaps primary for secondary only when no slow-mode timer text is shown.
        if (this.owner.s.I()) {
            return;
        }
        if (this.owner.selectionActionView != null) {
            this.owner.selectionActionView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.owner.chatActivityEnterView.getSlowModeTimer())) {
            if (this.owner.primaryActionView != null) {
                this.owner.primaryActionView.setVisibility(View.GONE);
            }
            if (this.owner.secondaryActionView != null) {
                this.owner.secondaryActionView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean n() {
        // False for the unset count -1 and for any chatMode other than 0.
        return this.owner.scheduledMessagesCount > 0 && this.owner.chatMode == 0;
    }

    @Override
    public void o(int start, int end) {
        // The selection view's tag records whether it is shown, so repeated calls in the same
        // state return early. A range from 4 to 9 has length 5 and shows the view; an empty range
        // hides it.
        if (this.owner.selectionActionView == null) {
            return;
        }
        if (end - start > 0) {
            if (this.owner.selectionActionView.getTag() != null) {
                return;
            }
            this.owner.selectionActionView.setTag(1);
            this.owner.selectionActionView.setVisibility(View.VISIBLE);
            this.owner.primaryActionView.setVisibility(View.GONE);
        } else {
            if (this.owner.selectionActionView.getTag() == null) {
                return;
            }
            this.owner.selectionActionView.setTag(null);
            this.owner.selectionActionView.setVisibility(View.GONE);
            // When a selection ends, the secondary view replaces the primary one if w5() is true
            // and no slow-mode timer text is shown.
            if (this.owner.chatActivityEnterView.w5() && TextUtils.isEmpty(this.owner.chatActivityEnterView.getSlowModeTimer())) {
                this.owner.primaryActionView.setVisibility(View.GONE);
                this.owner.secondaryActionView.setVisibility(View.VISIBLE);
                return;
            }
            this.owner.primaryActionView.setVisibility(View.VISIBLE);
        }
        // Reached after showing the selection view or after restoring the primary view.
        this.owner.secondaryActionView.setVisibility(View.GONE);
    }

    @Override
    public void p() {
        this.owner.enterViewInteracted = true;
    }

    @Override
    public void q() {
    }

    @Override
    public void r() {
        int sendingMessageId = this.owner.C1().getSendingMessageId(this.owner.dialogId);
        // 0 means no message is being sent, so nothing scrolls.
        if (sendingMessageId != 0) {
            this.owner.scrollToMessage(sendingMessageId, 0, true, 0, true, 0);
        }
    }

    @Override
    public void s(int value) {
    }

    @Override
    public int t() {
        return this.owner.contentView.getHeight();
    }

    @Override
    public f5_2 u() {
        return zv.c(this);
    }

    @Override
    public void v(int value, float progress) {
    }

    @Override
    public void w(boolean active) {
        // Only deactivation is handled. The edit panel refresh is posted 30 ms later on the UI
        // thread, and R7 is told whether a8() was called. A pending edit request is cancelled and
        // its id zeroed before updateEditState().
        if (!active) {
            if (this.owner.editingMessage != null) {
                AndroidUtilities.runOnUIThread(() -> dismissPanel(), 30);
            }
            boolean wasOpened = false;
            if (this.owner.chatActivityEnterView.J5()) {
                this.owner.chatActivityEnterView.a8();
                wasOpened = true;
            }
            this.owner.chatActivityEnterView.R7(true, true, wasOpened);
            if (this.owner.editRequestId != 0) {
                this.owner.e1().cancelRequest(this.owner.editRequestId, true);
                this.owner.editRequestId = 0;
            }
            this.owner.updateEditState();
        }
    }

    @Override
    public void x() {
        zv.k(this);
    }

    @Override
    public void y() {
        // When Q5() is true, resizing is turned off, and bm.x().y() runs if bm.x() exists and
        // reports G(). Otherwise resizing is requested again.
        if (this.owner.chatActivityEnterView.Q5()) {
            AndroidUtilities.setAdjustResizeToNothing(this.owner.getParentActivity(), this.owner.w);
            if (bm.x() != null && bm.x().G()) {
                bm.x().y();
                return;
            }
            return;
        }
        AndroidUtilities.requestAdjustResize(this.owner.getParentActivity(), this.owner.w);
    }

    @Override
    public void z(CharSequence text) {
        // Runs the link search at once, unlike the delayed path in d().
        this.owner.searchLinks(text, true);
    }
}
