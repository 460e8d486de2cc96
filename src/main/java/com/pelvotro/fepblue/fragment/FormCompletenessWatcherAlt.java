/*
 * Applies the same verify-button rule as FormCompletenessWatcher, but reads both values from
 * eobCodeField and eobDateField rather than from the changed text. Its result therefore does not
 * depend on which field it is attached to.
 */
package com.pelvotro.fepblue.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class FormCompletenessWatcherAlt implements TextWatcher {

    final StepUpEobFragment formFragment;


    FormCompletenessWatcherAlt(StepUpEobFragment formFragment) {
        this.formFragment = formFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasEntries = this.formFragment.isValidEobCode(this.formFragment.eobCodeField.getText().toString()) && this.formFragment.isCompleteDate(this.formFragment.eobDateField.getText().toString());
        this.formFragment.verifyButton.setEnabled(hasEntries);
    }

    @Override
    public void afterTextChanged(Editable s) {}


}
