/*
 * Declares an AndroidInjector interface for TermsAndConditionsFragment and adds no methods beyond
 * those it inherits.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsFragmentBuilder extends AndroidInjector<TermsAndConditionsFragment> { }
