package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;

/**
 * Fixes the generic type to RememberDeviceFragment and adds no members.
 */
public abstract class RememberDeviceFragmentSubcomponentBuilder2 extends dagger.android.b_2<RememberDeviceFragment> { }
