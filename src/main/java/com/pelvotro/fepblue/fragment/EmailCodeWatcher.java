/*
 * Enables the fragment's verify button while the emailed-code field is non-empty, rechecking
 * through StepUpEmailFragment.isCodeEntered on every text change.
 */
package com.pelvotro.fepblue.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class EmailCodeWatcher implements TextWatcher {

    final StepUpEmailFragment fragment;

    EmailCodeWatcher(StepUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.verifyButton.setEnabled(this.fragment.isCodeEntered(s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
