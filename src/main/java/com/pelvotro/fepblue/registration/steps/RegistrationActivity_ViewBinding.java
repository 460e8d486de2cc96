/*
 * Connects RegistrationActivity's fields to its layout. The pager is looked up as optional, so it
 * stays null when the layout lacks nrViewPager. The titles, the header and each of the five
 * indicators are required and throw when absent or of the wrong type. Unbind nulls every field and
 * throws IllegalStateException if called a second time.
 */
package com.pelvotro.fepblue.registration.steps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.UnSwipableViewPager;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    public RegistrationActivity_ViewBinding(RegistrationActivity target, View view) {
        this.target = target;

        target.registrationViewPager = Utils.findOptionalViewAsType(view, R.id.nrViewPager, "field 'registrationViewPager'", UnSwipableViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(view,
                R.id.screen_title, "field 'mTitle'", TextView.class);
        target.mScreenTitle = Utils.findRequiredViewAsType(view,
                R.id.nr_screen_title, "field 'mScreenTitle'", TextView.class);
        target.nrHeader = Utils.findRequiredView(view,
                R.id.nrHeader, "field 'nrHeader'");
        // listFilteringNull drops nulls, but since all five lookups are required the list always
        // holds five TextViews in page order, page_1 first.
        target.pageIndicators = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.page_1,
                "field 'pageIndicators'", TextView.class), Utils.findRequiredViewAsType(view, R.id.page_2,
                "field 'pageIndicators'", TextView.class), Utils.findRequiredViewAsType(view, R.id.page_3,
                "field 'pageIndicators'", TextView.class), Utils.findRequiredViewAsType(view, R.id.page_4,
                "field 'pageIndicators'", TextView.class), Utils.findRequiredViewAsType(view, R.id.page_5,
                "field 'pageIndicators'", TextView.class));
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registrationViewPager = null;
        target.mTitle = null;
        target.mScreenTitle = null;
        target.nrHeader = null;
        target.pageIndicators = null;
    }
}
