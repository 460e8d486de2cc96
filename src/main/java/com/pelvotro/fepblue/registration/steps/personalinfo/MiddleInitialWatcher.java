package com.pelvotro.fepblue.registration.steps.personalinfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs the form check when the middle initial changes. The middle initial itself is not one of
 * the checked fields, so it stays optional.
 */
class MiddleInitialWatcher implements TextWatcher {

    final PersonalInfoFragment infoFragment;

    MiddleInitialWatcher(PersonalInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.infoFragment.validateInputs();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
