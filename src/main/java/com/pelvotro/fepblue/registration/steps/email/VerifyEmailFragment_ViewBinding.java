/*
 * Connects VerifyEmailFragment's fields to views in a layout and forwards view events to it: Next
 * and Cancel clicks, focus changes and text edits of the email field. The constructor looks up
 * each view and wires its listener. unbind undoes this once, clearing the fragment's fields and
 * detaching each listener through the views it kept.
 */
package com.pelvotro.fepblue.registration.steps.email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class VerifyEmailFragment_ViewBinding implements Unbinder {

    private VerifyEmailFragment target;

    /**
     * The views and the watcher are kept so that unbind can detach exactly the listeners added
     * here.
     */
    private View nextButtonView;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View cancelButtonView;


    public VerifyEmailFragment_ViewBinding(VerifyEmailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        nextButtonView = view;
        // DebouncingOnClickListener ignores a click that follows too soon after one it has
        // accepted, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });

        target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.tvVerifyEmailInfo, "field 'mInfo'", TextView.class);
        target.mInputError = Utils.findRequiredViewAsType(source, R.id.inputError, "field 'mInputError'", TextView.class);

        view = Utils.findRequiredView(source, R.id.nrEmailAddress, "field 'mEmailAddress', method 'onFocusChangedEmail', and method 'validateEmail'");
        target.mEmailAddress = Utils.castView(view, R.id.nrEmailAddress, "field 'mEmailAddress'", EditText.class);
        emailView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangedEmail(hasFocus);
            }
        });

        // onTextChanged fires on every edit, including programmatic setText, so validation runs
        // per keystroke; the other two callbacks do nothing.
        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.validateEmail();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);

        target.svEmailVerification = Utils.findRequiredViewAsType(source, R.id.svVerifyEmail, "field 'svEmailVerification'", ScrollView.class);
        target.separator = Utils.findRequiredView(source, R.id.verifyEmailSeparator, "field 'separator'");

        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyEmailFragment t = target;
        // A second unbind throws instead of repeating the teardown.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the binding no longer holds the fragment.
        target = null;

        t.btnNext = null;
        t.mContactUs = null;
        t.mInfo = null;
        t.mInputError = null;
        t.mEmailAddress = null;
        t.svEmailVerification = null;
        t.separator = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        // The stored watcher instance is needed here because removeTextChangedListener removes
        // only that same object.
        emailView.setOnFocusChangeListener(null);
        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
