package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;

import dagger.android.b_2;

/**
 * Adds nothing to b_2; the type argument ties it to VerifyEmailFragment.
 */
public abstract class VerifyEmailFragmentBuilderBase extends b_2<VerifyEmailFragment> { }
