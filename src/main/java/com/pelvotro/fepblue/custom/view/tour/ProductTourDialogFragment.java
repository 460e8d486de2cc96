/*
 * Shows a full-width tour card anchored to the top of the screen, with a title, an optional
 * subtitle and icon, and two labelled buttons taken from the arguments. onCreateView sets up the
 * window: no title bar, transparent background, top gravity. onResume then sets its size. Dismiss
 * and show-me listeners must be set before the view is created; a missing one falls back to
 * closing the dialog. A cancel by back press or outside touch is forwarded to the Cancellable, if
 * one is set.
 */
package com.pelvotro.fepblue.custom.view.tour;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.TextSpans;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.Cancellable;
import com.pelvotro.fepblue.custom.view.DialogButtonListener;
import com.pelvotro.fepblue.custom.view.TourClickListener;

public class ProductTourDialogFragment extends DialogFragment {

    private final View.OnClickListener defaultListener = (view) -> {
        dismissDialog(view);
    };

    /**
     * Attached directly as a View.OnClickListener for the dismiss button.
     */
    private TourClickListener dismissListener = null;
    private DialogButtonListener showMeListener = null;
    private Cancellable cancelListener = null;

    public static ProductTourDialogFragment newInstance(Bundle bundle) {
        ProductTourDialogFragment alert = new ProductTourDialogFragment();
        alert.setArguments(bundle);

        return alert;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    public void setShowMeListener(DialogButtonListener listener) {
        this.showMeListener = listener;
    }

    public void setCancelListener(Cancellable cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(TourClickListener listener) {
        this.dismissListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {

        if (getDialog().getWindow() != null) {
            // make window for this is window with no title
            Window w = getDialog().getWindow();
            // requestFeature must run before the dialog's content is set, or the window throws.
            // onCreateView runs before the fragment's view is placed into the dialog.
            w.requestFeature(Window.FEATURE_NO_TITLE);

            // set background
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Lets the content lay out under the status bar, so with top gravity the card can
            // reach the screen's top edge.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // move window gravity to top
            WindowManager.LayoutParams wlp = w.getAttributes();
            wlp.gravity = Gravity.TOP;

            // Apply changes
            w.setAttributes(wlp);
        }

        return inflater.inflate(R.layout.dialog_product_tour, vg);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel fires for back press or outside touch, not for dismiss(). Closing through a
        // button therefore never reaches cancelListener.
        super.onCancel(dialog);

        if (cancelListener != null) {
            cancelListener.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog().getWindow() != null) {
            Window w = getDialog().getWindow();
            // Full width, with height wrapping the card, applied once the dialog is showing.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // no arguments? leave!
        if (getArguments() == null) return;

        String titleText = getArguments().getString("title", "");
        String subTitle = getArguments().getString("subTitle", "");
        // Missing button labels fall back to "Dismiss" and "Show Me". The title defaults to "" and
        // is never hidden.
        String dismissButton = getArguments().getString("dismissButton", "Dismiss");
        String showMeButton = getArguments().getString("showMeButton", "Show Me");

        int icon = getArguments().getInt("icon", 0);

        TextView title = view.findViewById(R.id.ptTitle);
        title.setText(TextSpans.markRegisteredSymbols(titleText));

        TextView detail = view.findViewById(R.id.ptSubTitle);

        // Only the subtitle collapses when empty; its text is left unset in that case.
        if (TextUtils.isEmpty(subTitle)) {
            detail.setVisibility(View.GONE);
        } else {
            detail.setText(TextSpans.markRegisteredSymbols(subTitle));
            detail.setVisibility(View.VISIBLE);
        }

        ImageView iconView = view.findViewById(R.id.ptIcon);

        if (icon != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        Button dismiss = view.findViewById(R.id.ptDismiss);
        dismiss.setText(dismissButton);
        // A null dismissListener makes this button simply close the dialog.
        dismiss.setOnClickListener((dismissListener) == null ? defaultListener : dismissListener);

        Button showMe = view.findViewById(R.id.ptShowMe);
        showMe.setText(showMeButton);
        // With no show-me listener, this button also only dismisses the dialog.
        showMe.setOnClickListener((showMeListener) == null ? defaultListener : showMeListener);

        super.onViewCreated(view, savedInstanceState);
    }
}
