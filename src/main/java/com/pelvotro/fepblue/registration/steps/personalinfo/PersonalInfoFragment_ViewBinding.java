/*
 * Connects PersonalInfoFragment's fields to views found by id in the given layout, and routes view
 * events to the fragment's methods. The constructor fills each field and attaches a TextWatcher to
 * member ID, first name, last name and date of birth that calls validateInputs on every change. It
 * also sets debounced click listeners that call onNext and onCancel. Each listened view is kept
 * with its listener so unbind can detach exactly those instances and null the fragment's view
 * fields. A second unbind throws.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; the null check there is what rejects a repeated call.
     */
    private PersonalInfoFragment target;

    /**
     * Each view is held with its watcher because removeTextChangedListener needs the same instance
     * that was added.
     */
    private View memberIdView;
    private TextWatcher memberIdWatcher;
    private View firstNameView;
    private TextWatcher firstNameWatcher;
    private View lastNameView;
    private TextWatcher lastNameWatcher;
    private View dobView;
    private TextWatcher dobWatcher;
    /**
     * Cancel has no fragment field, so this reference is how unbind reaches the button to clear
     * its listener.
     */
    private View nextButtonView;
    private View cancelButtonView;

    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source)
    {
        this.target = target;

        // These are required lookups: a missing id or a view of the wrong type fails here, with
        // the quoted field name in the message, rather than leaving the field null.
        target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
        View view;
        // A view bound to both a field and validateInputs is looked up once and then cast, so the
        // field and the watcher share one object.
        view = Utils.findRequiredView(source, R.id.nrMemberIdNumber, "field 'mMemberIdNumber' and method 'validateInputs'");
        target.mMemberIdNumber = Utils.castView(view, R.id.nrMemberIdNumber, "field 'mMemberIdNumber'", EditText.class);
        memberIdView = view;
        memberIdWatcher = new TextWatcher()
        {
            // Only onTextChanged acts. The field already holds the new text when it fires, so
            // validateInputs reads the updated value; the other two callbacks do nothing.
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3)
            {
                target.validateInputs();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override public void afterTextChanged(Editable s)
            {
            }
        };
        ((TextView) view).addTextChangedListener(memberIdWatcher);
        target.mError = Utils.findRequiredViewAsType(source, R.id.inputError, "field 'mError'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.nrFirstName, "field 'mFirstName' and method 'validateInputs'");
        target.mFirstName = Utils.castView(view, R.id.nrFirstName, "field 'mFirstName'", EditText.class);
        firstNameView = view;
        firstNameWatcher = new TextWatcher()
        {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3)
            {
                target.validateInputs();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override public void afterTextChanged(Editable s)
            {
            }
        };
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        // The middle initial is bound as a field only and gets no watcher here.
        target.mMiddleInitial = Utils.findRequiredViewAsType(source, R.id.nrMiddleInitial, "field 'mMiddleInitial'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nrLastName, "field 'mLastName' and method 'validateInputs'");
        target.mLastName = Utils.castView(view, R.id.nrLastName, "field 'mLastName'", EditText.class);
        lastNameView = view;
        lastNameWatcher = new TextWatcher()
        {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3)
            {
                target.validateInputs();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override public void afterTextChanged(Editable s)
            {
            }
        };
        ((TextView) view).addTextChangedListener(lastNameWatcher);
        view = Utils.findRequiredView(source, R.id.nrDob, "field 'mDob' and method 'validateInputs'");
        target.mDob = Utils.castView(view, R.id.nrDob, "field 'mDob'", EditText.class);
        dobView = view;
        dobWatcher = new TextWatcher()
        {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3)
            {
                target.validateInputs();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override public void afterTextChanged(Editable s)
            {
            }
        };
        ((TextView) view).addTextChangedListener(dobWatcher);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        nextButtonView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double
        // tap does not call onNext twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onNext();
            }
        });
        target.svPersonalInformation = Utils.findRequiredViewAsType(source, R.id.svPersonalInformation, "field 'svPersonalInformation'", ScrollView.class);
        // The separator is bound as a plain View because only its visibility changes.
        target.separator = Utils.findRequiredView(source, R.id.personalInformationSeparator, "field 'separator'");
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind()
    {
        PersonalInfoFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are touched, so any later unbind call fails at the
        // check above.
        this.target = null;

        // Once these are null, any fragment code that uses the views after this point throws a
        // NullPointerException.
        target.mContactUs = null;
        target.mMemberIdNumber = null;
        target.mError = null;
        target.mFirstName = null;
        target.mMiddleInitial = null;
        target.mLastName = null;
        target.mDob = null;
        target.btnNext = null;
        target.svPersonalInformation = null;
        target.separator = null;

        ((TextView) memberIdView).removeTextChangedListener(memberIdWatcher);
        // Each watcher is removed from the view it was added to, and then both references are
        // dropped so this object keeps no views.
        memberIdWatcher = null;
        memberIdView = null;
        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        ((TextView) dobView).removeTextChangedListener(dobWatcher);
        dobWatcher = null;
        dobView = null;

        // Clearing the click listeners stops the buttons from reaching the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
