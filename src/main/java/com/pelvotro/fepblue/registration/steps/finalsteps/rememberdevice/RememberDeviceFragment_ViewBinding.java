/*
 * Connects RememberDeviceFragment to its layout. The constructor looks up the required
 * remember-device switch and gives the finish button a debounced click listener that calls
 * onFinish. unbind clears the field and the listener.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class RememberDeviceFragment_ViewBinding implements Unbinder
{

    private RememberDeviceFragment target;

    /**
     * Kept only so that unbind can detach its listener.
     */
    private View finishButton;

    public RememberDeviceFragment_ViewBinding(final RememberDeviceFragment target, View source)
    {
        this.target = target;

        target.mRememberDevice = Utils.findRequiredViewAsType(source,
            R.id.swRememberDevice,
            "field 'mRememberDevice'", Switch.class
        );

        finishButton = Utils.findRequiredView(source, R.id.btnFinish, "method 'onFinish'");
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap does not call onFinish twice.
        finishButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFinish();
            }
        });
    }

    @Override
    public void unbind()
    {
        RememberDeviceFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mRememberDevice = null;

        finishButton.setOnClickListener(null);
        finishButton = null;
    }
}
