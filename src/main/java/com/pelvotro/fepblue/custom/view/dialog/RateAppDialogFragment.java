/*
 * Shows a fixed rating prompt with two image buttons in a window stretched to fill the screen. The
 * prompt text is a constant and no argument keys are read. Listeners passed to the setters are
 * attached in onViewCreated. Any button still without one falls back to defaultListener, which
 * only dismisses the dialog.
 */
package com.pelvotro.fepblue.custom.view.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.RateNegativeListener;
import com.pelvotro.fepblue.custom.view.RatePositiveListener;

public class RateAppDialogFragment extends DialogFragment {

    /**
     * Used for any button whose rate listener was not set; it just closes the dialog.
     */
    private final View.OnClickListener defaultListener = (view) -> {
        dismissDialog(view);
    };

    private RatePositiveListener positiveListener = null;
    private RateNegativeListener negativeListener = null;

    public static RateAppDialogFragment newInstance(Bundle bundle) {
        RateAppDialogFragment alert = new RateAppDialogFragment();
        alert.setArguments(bundle);
        return alert;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    /**
     * Read only in onViewCreated, so this must be called before the view is created to take
     * effect.
     */
    public void setPositiveListener(RatePositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(RateNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Transparent background so only the rate layout draws, not the default dialog frame.
        if (getDialog().getWindow() != null) {
            // make window background transparent
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_rate_app, container);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied in onResume, once the dialog window is showing. It makes the window match the
        // parent in both width and height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvPrompt = view.findViewById(R.id.tvRateAppPrompt);
        ImageButton btnNegative = view.findViewById(R.id.btnAlertNegative);
        ImageButton btnPositive = view.findViewById(R.id.btnAlertPositive);

        // A constant with a newline that splits the prompt over two lines. Because the string is
        // never empty, the isEmpty check below always takes the message branch.
        String message = "How are you enjoying\nthe app?";
        tvPrompt.setText((TextUtils.isEmpty(message)) ? "" : message);

        // visibility
        tvPrompt.setVisibility(View.VISIBLE);
        btnPositive.setVisibility(View.VISIBLE);
        btnNegative.setVisibility(View.VISIBLE);

        // button click listeners
        btnNegative.setOnClickListener((negativeListener == null) ? defaultListener : negativeListener);
        btnPositive.setOnClickListener((positiveListener == null) ? defaultListener : positiveListener);
    }
}
