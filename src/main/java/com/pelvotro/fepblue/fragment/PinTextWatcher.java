/*
 * Enables the PIN fragment's verify button only while its isValidPin check passes, and re-checks
 * it on every text change.
 */
package com.pelvotro.fepblue.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
    final StepUpPinFragment owner;

    PinTextWatcher(StepUpPinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.verifyButton.setEnabled(owner.isValidPin(s.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
