/*
 * Connects CongratulationsFragment to its layout. The constructor looks up four required text
 * views by id and assigns them to the fragment's fields, then wires the finish button to
 * gotoLoginScreen through a debounced listener. unbind reverses this by clearing those fields and
 * the listener, and it may run only once.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.congratulations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class CongratulationsFragment_ViewBinding implements Unbinder
{

    private CongratulationsFragment target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View finishButton;

    public CongratulationsFragment_ViewBinding(final CongratulationsFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView;
        // the quoted string names the field in that error.
        target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.congratulationsTitle, "field 'mTitle'", TextView.class);
        target.mVerifyEmail = Utils.findRequiredViewAsType(source, R.id.tvVerifyEmailInfo, "field 'mVerifyEmail'", TextView.class);
        target.mCongratulationsInfo = Utils.findRequiredViewAsType(source,
            R.id.tvCongratulationsInfo, "field 'mCongratulationsInfo'", TextView.class);

        finishButton = Utils.findRequiredView(source, R.id.btnFinish, "method 'gotoLoginScreen'");
        finishButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoLoginScreen();
            }
        });
    }

    @Override
    public void unbind()
    {
        CongratulationsFragment target = this.target;

        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mContactUs = null;
        target.mTitle = null;
        target.mVerifyEmail = null;
        target.mCongratulationsInfo = null;

        finishButton.setOnClickListener(null);
        finishButton = null;
    }
}
