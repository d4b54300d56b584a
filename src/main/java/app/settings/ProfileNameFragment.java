/*
 * Builds a screen with a single-line name field, a help text below it and a check button in the
 * action bar. Action bar item clicks go to a RenameDialogListener built with this fragment. The
 * keyboard's Done action calls performClick on the check button, so it acts the same as tapping
 * the check mark. Once the opening transition ends, the field takes focus and the keyboard opens.
 */
package app.settings;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;

public class ProfileNameFragment extends BaseFragment {

    /**
     * Set in createView and read by getThemeDescriptions and onTransitionAnimationEnd, so both
     * need createView to have run first.
     */
    EditTextBoldCursor nameInput;
    private TextView helpText;
    private View doneButton;

    /**
     * Always returns true, so touches that reach the layout itself, outside the field and help
     * text, are consumed and go no further.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Only IME_ACTION_DONE is handled, and only once doneButton exists. Returning false in every
     * other case leaves the field's default editor handling in place.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (doneButton != null) {
                doneButton.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * nameInput is listed with f6, g6, J5 and K5, and helpText with e6. These are the same keys
     * createView reads for text, hint, the Q call and the help text, so the first build and later
     * theme switches agree.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ThemeDescription(this.fragmentView, ThemeDescription.q, null, null, null, null, Theme.D5));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.q, null, null, null, null, Theme.P7));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.w, null, null, null, null, Theme.S7));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.x, null, null, null, null, Theme.X7));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.y, null, null, null, null, Theme.Q7));
        arrayList.add(new ThemeDescription(this.nameInput, ThemeDescription.s, null, null, null, null, Theme.f6));
        arrayList.add(new ThemeDescription(this.nameInput, ThemeDescription.N, null, null, null, null, Theme.g6));
        arrayList.add(new ThemeDescription(this.nameInput, ThemeDescription.v, null, null, null, null, Theme.J5));
        arrayList.add(new ThemeDescription(this.nameInput, ThemeDescription.v | ThemeDescription.G, null, null, null, null, Theme.K5));
        arrayList.add(new ThemeDescription(this.helpText, ThemeDescription.s, null, null, null, null, Theme.e6));
        return arrayList;
    }

    @Override
    public View createView(Context context) {
        this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        this.actionBar.setAllowOverlayTitle(false);
        this.actionBar.setTitle(LocaleController.getString("ProfileNameMaker", R.string.ProfileNameMaker));
        this.actionBar.setActionBarMenuOnItemClick(new RenameDialogListener(this));
        // Menu item id 1 with the check icon. The returned view is kept so onEditorAction can
        // click it, and it gets a localized Done description for accessibility.
        this.doneButton = this.actionBar.B().l(1, R.drawable.msg_check, AndroidUtilities.dp(56.0f));
        this.doneButton.setContentDescription(LocaleController.getString("Done", R.string.Done));
        this.fragmentView = new LinearLayout(context);
        LinearLayout linearLayout = (LinearLayout) this.fragmentView;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.fragmentView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        this.nameInput = new EditTextBoldCursor(context);
        this.nameInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        this.nameInput.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        this.nameInput.setHintTextColor(Theme.E1(Theme.g6));
        this.nameInput.setTextColor(Theme.E1(Theme.f6));
        // Max lines, line count and single-line mode together hold the field to one row. With
        // IME_ACTION_DONE set below, the keyboard's action key then fires the editor action
        // instead of inserting a newline.
        this.nameInput.setMaxLines(1);
        this.nameInput.setLines(1);
        this.nameInput.setPadding(0, 0, 0, 0);
        this.nameInput.setSingleLine(true);
        this.nameInput.setBackground(null);
        this.nameInput.Q(E1(Theme.J5), E1(Theme.K5), E1(Theme.N6));
        // Right-aligned in RTL locales, otherwise left-aligned. The help text below follows the
        // same rule.
        this.nameInput.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        // Combines the sentence-capitalisation and autocorrect flags.
        this.nameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        this.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.nameInput.setHint(LocaleController.getString("EnterNameForProfileMaker", R.string.EnterNameForProfileMaker));
        this.nameInput.setCursorColor(Theme.E1(Theme.f6));
        this.nameInput.setCursorSize(AndroidUtilities.dp(20.0f));
        this.nameInput.setCursorWidth(1.5f);
        this.nameInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        linearLayout.addView(this.nameInput, LayoutHelper.i(-1, 36, 24.0f, 24.0f, 24.0f, 0.0f));
        this.helpText = new TextView(context);
        this.helpText.setFocusable(true);
        this.helpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        this.helpText.setTextColor(Theme.E1(Theme.e6));
        this.helpText.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        this.helpText.setText(LocaleController.getString("ProfileNameMakerHelp", R.string.ProfileNameMakerHelp));
        this.helpText.setLinkTextColor(Theme.E1(Theme.i6));
        this.helpText.setHighlightColor(Theme.E1(Theme.j6));
        this.helpText.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        linearLayout.addView(this.helpText, LayoutHelper.n(-2, -2, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, 24, 10, 24, 0));
        return this.fragmentView;
    }

    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        if (isOpen) {
            this.nameInput.requestFocus();
            AndroidUtilities.showKeyboard(this.nameInput);
        }
    }
}
