package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;

import dagger.android.d_2;

/**
 * Declares nothing of its own; everything comes from d_2 typed to TermsAndConditionsFragment.
 */
public interface TermsAndConditionsFragmentBuilder extends d_2<TermsAndConditionsFragment> { }
