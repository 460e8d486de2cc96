/*
 * Connects CreateUserFragment's fields and handlers to the views of its inflated layout, and
 * unbind undoes every link. The constructor looks up each required view, assigns it to the
 * fragment, and attaches click, focus and text listeners that call the fragment's handlers. The
 * listened-to views and watchers are kept in fields so that unbind can detach exactly those
 * listeners later.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.google.android.material.textfield.TextInputEditText;

public class CreateUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreateUserFragment target;

  private View nextButtonView;

  private View userNameView;

  private TextWatcher userNameTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View cancelButtonView;

  public CreateUserFragment_ViewBinding(final CreateUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly, so one tap calls onNext
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
    target.svCreateUser = Utils.findRequiredViewAsType(source, R.id.svCreateUser, "field 'svCreateUser'", ScrollView.class);
    target.separator = Utils.findRequiredView(source, R.id.createUserSeparator, "field 'separator'");
    view = Utils.findRequiredView(source, R.id.nrUserName, "field 'mUserName', method 'onFocusChangeUsername', and method 'validateUserName'");
    target.mUserName = Utils.castView(view, R.id.nrUserName, "field 'mUserName'", TextInputEditText.class);
    userNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeUsername(v, hasFocus);
      }
    });
    // Calls validateUserName on every change. btnNext is bound above, so the handler can already
    // disable it.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validateUserName();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.nrPassword, "field 'mPassword' and method 'validatePassword'");
    target.mPassword = Utils.castView(view, R.id.nrPassword, "field 'mPassword'", TextInputEditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validatePassword();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.mPasswordInfo = Utils.findRequiredViewAsType(source, R.id.passwordInfo, "field 'mPasswordInfo'", AppCompatTextView.class);
    target.mUserNameError = Utils.findRequiredViewAsType(source, R.id.userNameError, "field 'mUserNameError'", AppCompatTextView.class);
    target.mUsernameValidatingProgress = Utils.findRequiredViewAsType(source, R.id.pbUsernameValidating, "field 'mUsernameValidatingProgress'", ProgressBar.class);
    // The cancel button has no matching field; only its view is kept, for clearing the listener.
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
    CreateUserFragment target = this.target;
    // Unbinding twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its null checks, such as those in resetForm, detect a
    // destroyed view.
    target.btnNext = null;
    target.mContactUs = null;
    target.svCreateUser = null;
    target.separator = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mPasswordInfo = null;
    target.mUserNameError = null;
    target.mUsernameValidatingProgress = null;

    // Detaching the listeners stops these views calling back into the fragment after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    userNameView.setOnFocusChangeListener(null);
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
