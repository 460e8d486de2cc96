/*
 * Injector contract for FaqEntryFragment, adding nothing beyond AndroidInjector's inject.
 */
package app.di.fragment;

import com.pelvotro.fepblue.faq.FaqEntryFragment;

import dagger.android.AndroidInjector;

public interface FaqEntryFragmentSubcomponent extends AndroidInjector<FaqEntryFragment> {
}
