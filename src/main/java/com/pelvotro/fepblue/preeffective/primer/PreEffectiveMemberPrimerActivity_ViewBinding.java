/*
 * Connects the primer layout to its activity. The constructor finds the required btnContinue view,
 * routes its debounced clicks to goToMainScreen and keeps the view so unbind can detach the
 * listener. Unbind works once; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.pelvotro.fepblue.preeffective.primer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class PreEffectiveMemberPrimerActivity_ViewBinding implements Unbinder {

    private PreEffectiveMemberPrimerActivity target;

    private View continueView;

    public PreEffectiveMemberPrimerActivity_ViewBinding(final PreEffectiveMemberPrimerActivity target, View view) {
        this.target = target;

        View clickView;
        // Throws if the layout has no btnContinue; the description string names the method in that
        // error.
        clickView = Utils.findRequiredView(view, R.id.btnContinue, "method 'goToMainScreen'");
        continueView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMainScreen();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
    }
}
