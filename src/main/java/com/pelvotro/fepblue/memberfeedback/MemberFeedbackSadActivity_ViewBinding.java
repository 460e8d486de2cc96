/*
 * Connects the feedback activity's fields and handlers to views found under the source view, and
 * removes those links in unbind. The constructor looks up each required view and assigns the three
 * field views to the activity. It attaches a text watcher to the input and debouncing click
 * listeners to the do-not-show-again text, the submit button and the not-now button. Each view and
 * the watcher are kept in fields so unbind can detach exactly the listeners added here.
 */
package com.pelvotro.fepblue.memberfeedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class MemberFeedbackSadActivity_ViewBinding implements Unbinder {
    private MemberFeedbackSadActivity target;

    private View feedbackTextView;

    private TextWatcher feedbackTextWatcher;

    private View doNotShowAgainView;

    private View submitView;

    private View notNowView;

    public MemberFeedbackSadActivity_ViewBinding(final MemberFeedbackSadActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that uses this description when no view with the id
        // exists under source.
        view = Utils.findRequiredView(source, R.id.etMemberFeedbackSad, "field 'etMemberFeedbackSad' and method 'onTextChangedSadFeedback'");
        target.etMemberFeedbackSad = Utils.castView(view, R.id.etMemberFeedbackSad, "field 'etMemberFeedbackSad'", EditText.class);
        feedbackTextView = view;
        // Only onTextChanged forwards to the activity; the other two callbacks are empty, so the
        // handler runs once per edit.
        feedbackTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onTextChangedSadFeedback();
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(feedbackTextWatcher);
        view = Utils.findRequiredView(source, R.id.tvMemberFeedbackSadMessageDoNotShowAgain, "field 'tvDoNotShowAgain' and method 'onDoNotShowAgainClicked'");
        target.tvDoNotShowAgain = Utils.castView(view, R.id.tvMemberFeedbackSadMessageDoNotShowAgain, "field 'tvDoNotShowAgain'", TextView.class);
        doNotShowAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onDoNotShowAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_member_feedback_sad_submit, "field 'btnSadSubmit' and method 'onSubmitClicked'");
        target.btnSadSubmit = Utils.castView(view, R.id.btn_member_feedback_sad_submit, "field 'btnSadSubmit'", Button.class);
        submitView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not send the
        // feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSubmitClicked();
            }
        });
        // The not-now button has no field on the activity; this view is kept only so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_member_feedback_sad_not_now, "method 'onNotNowClicked'");
        notNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onNotNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MemberFeedbackSadActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of detaching listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view references are cleared so it keeps no views after unbinding.
        target.etMemberFeedbackSad = null;
        target.tvDoNotShowAgain = null;
        target.btnSadSubmit = null;

        ((TextView) feedbackTextView).removeTextChangedListener(feedbackTextWatcher);
        // The watcher is removed before the references are dropped, so later edits no longer call
        // into the activity.
        feedbackTextWatcher = null;
        feedbackTextView = null;

        // Click listeners are cleared so the views stop calling handlers on the unbound activity.
        doNotShowAgainView.setOnClickListener(null);
        doNotShowAgainView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        notNowView.setOnClickListener(null);
        notNowView = null;
    }
}
