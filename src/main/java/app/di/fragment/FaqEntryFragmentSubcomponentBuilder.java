/*
 * Fixes AndroidInjector.Builder to FaqEntryFragment, leaving seedInstance and build to subclasses.
 */
package app.di.fragment;

import com.pelvotro.fepblue.faq.FaqEntryFragment;

import dagger.android.AndroidInjector;

public abstract class FaqEntryFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<FaqEntryFragment> {
}
