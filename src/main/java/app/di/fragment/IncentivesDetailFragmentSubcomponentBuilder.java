package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.incentives.IncentivesFragment;

/**
 * Despite its name, this builder holds an IncentivesFragment and produces an
 * IncentivesFragmentInjector.
 */
final class IncentivesDetailFragmentSubcomponentBuilder extends IncentivesFragmentSubcomponentBuilderBase
{
    final AppComponent component;
    IncentivesFragment fragment;

    IncentivesDetailFragmentSubcomponentBuilder(AppComponent component) { this.component=component; }

    @Override
    public IncentivesFragmentBuilder build()
    {
        // Fails unless seedInstance was called first, and the message is IncentivesFragment's
        // canonical name followed by " must be set".
        if(this.fragment==null) {
            throw new IllegalStateException(IncentivesFragment.class.getCanonicalName() + " must be set");
        }
        else {
            return new IncentivesFragmentInjector(component,this);
        }
    }

    @Override
    public void seedInstance(IncentivesFragment fragment) { this.fragment=Preconditions.checkNotNull(fragment); }
}
