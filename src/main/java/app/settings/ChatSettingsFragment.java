package app.settings;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;

import app.adconfig.AppSettings;

/**
 * The hidden chats lock. Type 0 is its settings page, with a row that sets or changes the code;
 * type 1 enters a new code twice, as a 4-digit PIN or as a password, and stores it; type 2 asks
 * for the stored code and opens the settings page when it is right.
 */
public class ChatSettingsFragment extends BaseFragment {

    final int passcodeType;
    /** 0 sets a new PIN, which goes on by itself at 4 digits; 1 checks the stored code; 2 sets a new password. */
    int passcodeMode;
    /** With a new code: 0 while it is first entered, 1 while it is confirmed. */
    int passcodeStep;
    /** What the done item does: 0 goes on with a new code, 1 checks the code. */
    int currentMode;
    /** The kind of a new code: 0 a 4-digit PIN, 1 a password. */
    int selectedOption;
    EditText codeField;
    View contentView;
    private TextView titleView;
    private String firstCode;

    public ChatSettingsFragment(int type) {
        passcodeType = type;
        passcodeMode = type == 2 ? 1 : 0;
        currentMode = passcodeMode;
        selectedOption = type == 2 ? AppSettings.getHiddenPasswordType() : 0;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("HiddenChatsPasscode", R.string.HiddenChatsPasscode));
        actionBar.setActionBarMenuOnItemClick(new MenuItemClickListener(this));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(24), AndroidUtilities.dp(24), 0);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff222222);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(titleView, LayoutHelper.g(-1, -2));
        contentView = layout;

        if (passcodeType == 0) {
            titleView.setText(LocaleController.getString("HiddenChatsPasscodeInfo", R.string.HiddenChatsPasscodeInfo));
            TextView setRow = new TextView(context);
            setRow.setTextSize(16);
            setRow.setTextColor(0xff3a8cd0);
            setRow.setPadding(0, AndroidUtilities.dp(24), 0, AndroidUtilities.dp(12));
            boolean hasCode = AppSettings.getHiddenPassword().length() > 0;
            setRow.setText(LocaleController.getString(hasCode ? "ChangePasscode" : "SetPasscode", hasCode ? R.string.ChangePasscode : R.string.SetPasscode));
            setRow.setOnClickListener(v -> presentFragment(new ChatSettingsFragment(1)));
            layout.addView(setRow, LayoutHelper.g(-1, -2));
            return layout;
        }

        ActionBarMenu menu = actionBar.createMenu();
        if (passcodeMode == 0) {
            menu.addItem(2, R.drawable.passcode_pin);
            menu.addItem(3, R.drawable.passcode_password);
        }
        menu.addItem(1, R.drawable.ic_ab_done);
        codeField = new EditText(context);
        codeField.setGravity(Gravity.CENTER_HORIZONTAL);
        codeField.setTextSize(22);
        codeField.addTextChangedListener(new PinCodeTextWatcher(this));
        layout.addView(codeField, LayoutHelper.i(-1, -2, 0, 24, 0, 0));
        applySelectedOption();
        layout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        return layout;
    }

    /** Sets the field for the chosen kind of code and starts the entry again. */
    void applySelectedOption() {
        if (selectedOption == 0) {
            codeField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            codeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            codeField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            codeField.setFilters(new InputFilter[0]);
        }
        if (passcodeType == 1) {
            passcodeMode = selectedOption == 0 ? 0 : 2;
        }
        passcodeStep = 0;
        firstCode = null;
        showStep(passcodeMode == 1 ? "EnterCurrentPasscode" : "EnterNewPasscode", passcodeMode == 1 ? R.string.EnterCurrentPasscode : R.string.EnterNewPasscode);
    }

    private void showStep(String key, int res) {
        titleView.setText(LocaleController.getString(key, res));
        codeField.setText("");
    }

    void onFirstPreDraw() {
        codeField.requestFocus();
        AndroidUtilities.showKeyboard(codeField);
    }

    void handleActionForFirstMode() {
        proceedWithNewCode();
    }

    void handleActionForSecondMode() {
        verifyCode();
    }

    /**
     * First entry: keeps the code and asks for it again. Confirmation: stores the code and its
     * kind when both entries match, else starts over.
     */
    void proceedWithNewCode() {
        String code = codeField.getText().toString();
        if (code.length() == 0 || selectedOption == 0 && code.length() != 4) {
            return;
        }
        if (passcodeStep == 0) {
            firstCode = code;
            passcodeStep = 1;
            showStep("ReEnterYourPasscode", R.string.ReEnterYourPasscode);
        } else if (code.equals(firstCode)) {
            AppSettings.setHiddenPassword(code);
            AppSettings.setHiddenPasswordType(selectedOption);
            finishFragment();
        } else {
            applySelectedOption();
            titleView.setText(LocaleController.getString("PasscodeDoNotMatch", R.string.PasscodeDoNotMatch));
        }
    }

    /** The stored code opens the settings page in place of this screen; any other is refused. */
    void verifyCode() {
        if (AppSettings.checkHiddenPassword(codeField.getText().toString())) {
            presentFragment(new ChatSettingsFragment(0));
            finishFragment();
        } else {
            showStep("IncorrectPasscode", R.string.IncorrectPasscode);
        }
    }
}
