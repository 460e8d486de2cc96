/*
 * Connects TermsAndConditionsFragment to its layout. The constructor looks up the WebView,
 * progress bar, agree switch and Next button by id and assigns them to the fragment's fields, then
 * makes Next call gotoNext through a debounced listener. unbind clears all four fields and the
 * listener, and it throws if called again.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder
{

    private TermsAndConditionsFragment target;

    private View nextButton;

    public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment target, View view)
    {
        this.target = target;

        target.mBrowser = Utils.findRequiredViewAsType(view, R.id.wvTnC, "field 'mBrowser'", WebView.class);
        target.mPageLoading = Utils.findRequiredViewAsType(view,
            R.id.pageLoadingProgress, "field 'mPageLoading'", ProgressBar.class
        );
        target.mAgreeTnC = Utils.findRequiredViewAsType(view,
            R.id.swAgreeTnC, "field 'mAgreeTnC'", Switch.class
        );
        // One lookup serves both the mNext field and the click target, so the description string
        // names both.
        View nextView = Utils.findRequiredView(view, R.id.btnNext, "field 'mNext' and method 'gotoNext'");
        // castView throws if the view with this id is not a Button.
        target.mNext = Utils.castView(nextView, R.id.btnNext,
            "field 'mNext'", Button.class
        );
        nextButton = nextView;

        nextButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoNext();
            }
        });
    }

    @Override
    public void unbind()
    {
        TermsAndConditionsFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Once this is cleared, setLoading sees a null progress bar and does nothing.
        target.mBrowser = null;
        target.mPageLoading = null;
        target.mAgreeTnC = null;
        target.mNext = null;

        nextButton.setOnClickListener(null);
        nextButton = null;

    }
}
