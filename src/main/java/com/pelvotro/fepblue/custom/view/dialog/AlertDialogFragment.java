/*
 * Shows a dialog built from its arguments bundle: an HTML title, a message, a prompt, up to two
 * labelled buttons and an optional icon resource. onViewCreated reads every key, fills the views
 * and hides each text or button whose value is empty. The button listeners are read only in
 * onViewCreated, so the setters must be called before the view is created. A button with no
 * listener gets defaultListener, which closes the dialog. setMessage works only after
 * onViewCreated, because messageView is assigned there.
 */
package com.pelvotro.fepblue.custom.view.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.TextSpans;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Fallback click handler for either button. It ignores the clicked view and dismisses the
     * dialog.
     */
    private final View.OnClickListener defaultListener = (view) -> {
        dismissDialog(view);
    };

    private TextView messageView;
    private AlertDialogBuilder.PositiveClickListener positiveListener = null;
    private AlertDialogBuilder.NegativeClickListener negativeListener = null;

    public static AlertDialogFragment newInstance(Bundle bundle) {
        AlertDialogFragment alert = new AlertDialogFragment();
        alert.setArguments(bundle);
        return alert;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    /**
     * Stored only. The button picks it up in onViewCreated, so a listener set after the view
     * exists never reaches the button.
     */
    public void setPositiveListener(AlertDialogBuilder.PositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(AlertDialogBuilder.NegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Replaces the text as a plain string, without markRegisteredSymbols. It leaves visibility
     * alone, so if the "message" argument was empty the view stays GONE and the new text is not
     * shown.
     */
    public void setMessage(String msg) {
        messageView.setText((msg == null) ? "" : msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A transparent window background leaves only the inflated layout visible as the dialog's
        // shape.
        if (getDialog().getWindow() != null) {
            // make window background transparent
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_fepblue_new, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Missing keys fall back to "" or 0, which hide the matching view below. getArguments() is
        // not null-checked, so the fragment needs a bundle, as newInstance supplies.
        String title = getArguments().getString("title", "");
        String message = getArguments().getString("message", "");
        String prompt = getArguments().getString("prompt", "");
        String positiveTitle = getArguments().getString("positiveButton", "");
        String negativeTitle = getArguments().getString("negativeButton", "");
        int icon = getArguments().getInt("icon", 0);

        TextView tvTitle = view.findViewById(R.id.tvAlertTitle);
        messageView = view.findViewById(R.id.tvAlertMessage);
        TextView tvPrompt = view.findViewById(R.id.tvAlertPrompt);

        Button btnPositive = view.findViewById(R.id.btnAlertPositive);
        Button btnNegative = view.findViewById(R.id.btnAlertNegative);
        LinearLayout llIcon = view.findViewById(R.id.ll_icon);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        // Title - special case w/HTML
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, compact mode is used with line-break separators after div,
            // heading and list-item blocks. Older versions use the single-argument fromHtml.
            tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tvTitle.setText(Html.fromHtml(title));
        }

        // Only the message goes through TextSpans.markRegisteredSymbols; the prompt and the button
        // labels are set as plain strings.
        messageView.setText((TextUtils.isEmpty(message)) ? "" : TextSpans.markRegisteredSymbols(message));
        tvPrompt.setText((TextUtils.isEmpty(prompt)) ? "" : prompt);

        btnPositive.setText((TextUtils.isEmpty(positiveTitle)) ? "" : positiveTitle);
        btnNegative.setText((TextUtils.isEmpty(negativeTitle)) ? "" : negativeTitle);
        ivIcon.setImageResource(icon);

        // visibility
        tvTitle.setVisibility((TextUtils.isEmpty(title)) ? View.GONE : View.VISIBLE);
        messageView.setVisibility((TextUtils.isEmpty(message)) ? View.GONE : View.VISIBLE);
        tvPrompt.setVisibility((TextUtils.isEmpty(prompt)) ? View.GONE : View.VISIBLE);
        // A button with an empty label is hidden. For example, passing only "positiveButton" gives
        // a single-button dialog.
        btnPositive.setVisibility((TextUtils.isEmpty(positiveTitle)) ? View.GONE : View.VISIBLE);
        btnNegative.setVisibility((TextUtils.isEmpty(negativeTitle)) ? View.GONE : View.VISIBLE);

        if (icon != 0) {
            llIcon.setVisibility(View.VISIBLE);
            // setPadding takes pixels, so the title gets 32px of top room under the icon row, not
            // a dp-scaled amount.
            tvTitle.setPadding(16, 32, 16, 16);
        } else {
            llIcon.setVisibility(View.GONE);
        }

        // button click listeners
        btnNegative.setOnClickListener((negativeListener == null) ? defaultListener : negativeListener);
        btnPositive.setOnClickListener((positiveListener == null) ? defaultListener : positiveListener);

        super.onViewCreated(view, savedInstanceState);
    }
}
