/*
 * Wires the registration primer layout to its activity. tvLostYourCard goes straight into the
 * activity's field, while btnNext and tvCancel get debounced click listeners that call onNext and
 * onCancel. The clickView local is reused for both buttons, and each button is kept in its own
 * field so unbind can detach it. Unbind nulls the activity field and both listeners, and a second
 * call throws IllegalStateException.
 */
package com.pelvotro.fepblue.registration.primer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class RegistrationPrimerActivity_ViewBinding implements Unbinder {
    private RegistrationPrimerActivity target;

    private View nextView;
    private View cancelView;

    public RegistrationPrimerActivity_ViewBinding(final RegistrationPrimerActivity target, View view) {
        this.target = target;

        View clickView;
        // Throws if the layout lacks this view or it is not a TextView.
        target.tvLostYourCard = Utils.findRequiredViewAsType(view, R.id.tvLostYourCard, "field 'tvLostYourCard'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.btnNext, "method 'onNext'");
        nextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tvCancel, "method 'onCancel'");
        cancelView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's field can still be cleared after this.target is
        // nulled.
        RegistrationPrimerActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvLostYourCard = null;

        this.nextView.setOnClickListener(null);
        this.nextView = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

    }
}
