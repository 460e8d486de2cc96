/*
 * Abstract AndroidInjector builder parameterized on FinalStepsFragment; subclasses supply
 * seedInstance and build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationStepFragmentBuilder extends AndroidInjector.Builder<FinalStepsFragment> {}
