/*
 * Abstract AndroidInjector.Builder for CreateUserFragment; CreateUserFragmentBuilder supplies
 * build() and seedInstance().
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;

import dagger.android.AndroidInjector;

public abstract class CreateUserFragmentBuilderBase extends AndroidInjector.Builder<CreateUserFragment> { }
