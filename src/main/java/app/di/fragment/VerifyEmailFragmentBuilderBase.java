/*
 * Abstract AndroidInjector.Builder for VerifyEmailFragment; it adds no members and leaves build()
 * and seedInstance() to subclasses.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public abstract class VerifyEmailFragmentBuilderBase extends AndroidInjector.Builder<VerifyEmailFragment> { }
