/*
 * Abstract AndroidInjector builder typed to RememberDeviceFragment; concrete subclasses supply
 * seedInstance and build.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;

public abstract class RememberDeviceFragmentSubcomponentBuilder2 extends AndroidInjector.Builder<RememberDeviceFragment> { }
