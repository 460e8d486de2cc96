package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;

/**
 * Collects the TermsAndConditionsFragment and then creates a TermsAndConditionsFragmentInjector
 * sharing this component.
 */
final class TermsAndConditionsFragmentSubcomponentBuilder extends TermsAndConditionsFragmentSubcomponentBuilderBase
{
    final AppComponent component;
    TermsAndConditionsFragment fragment;

    TermsAndConditionsFragmentSubcomponentBuilder(AppComponent component) { this.component=component; }

    @Override
    public TermsAndConditionsFragmentBuilder build()
    {
        // build throws IllegalStateException until seedInstance has run, and the message is the
        // fragment class's canonical name plus " must be set".
        if(this.fragment==null) {
            throw new IllegalStateException(TermsAndConditionsFragment.class.getCanonicalName() + " must be set");
        }
        else {
            return new TermsAndConditionsFragmentInjector(component,this);
        }
    }

    @Override
    public void seedInstance(TermsAndConditionsFragment fragment) { this.fragment=Preconditions.checkNotNull(fragment); }
}
