/*
 * Enables the EOB fragment's verify button only when the edited text is a valid EOB code and the
 * fragment's date field holds a complete date. It tests the changed text s directly, so it suits
 * attachment to the code field; the date is read again from eobDateField on each change.
 */
package com.pelvotro.fepblue.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class FormCompletenessWatcher implements TextWatcher {

    final StepUpEobFragment formFragment;


    FormCompletenessWatcher(StepUpEobFragment formFragment) {
        this.formFragment = formFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.formFragment.verifyButton.setEnabled(
                (this.formFragment.isValidEobCode(s.toString()) && this.formFragment.isCompleteDate(this.formFragment.eobDateField.getText().toString()))
        );
    }

    @Override
    public void afterTextChanged(Editable s) {}


}
