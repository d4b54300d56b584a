/*
 * Acts on the passcode field once it holds exactly four characters. It chooses between verifying
 * the entered code and proceeding to a new code based on the owner's passcode type, step and mode.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.adconfig.AppSettings;

class PinCodeTextWatcher implements TextWatcher {

    final ChatSettingsFragment owner;

    PinCodeTextWatcher(ChatSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.codeField.length() == 4) {
            // Type 2 with hidden password type 0 goes straight to verifyCode. Otherwise only type
            // 1 at step 0 continues. Mode 0 then calls proceedWithNewCode, mode 1 falls through to
            // verifyCode, and any other mode does nothing. For example, type 1, step 0, mode 1
            // verifies.
            if (!(owner.passcodeType == 2 && AppSettings.getHiddenPasswordType() == 0)) {
                if (owner.passcodeType != 1 || owner.passcodeStep != 0) {
                    return;
                }
                if (owner.passcodeMode == 0) {
                    owner.proceedWithNewCode();
                    return;
                } else if (owner.passcodeMode != 1) {
                    return;
                }
            }
            owner.verifyCode();
        }
    }
}
