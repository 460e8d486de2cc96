package app.di.fragment;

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
        // Fails unless setFragment was called first, and the message is IncentivesFragment's
        // canonical name followed by " must be set".
        if(this.fragment==null) {
            throw new IllegalStateException(IncentivesFragment.class.getCanonicalName() + " must be set");
        }
        else {
            return new IncentivesFragmentInjector(component,this);
        }
    }

    @Override
    public void setFragment(IncentivesFragment fragment) { this.fragment=d.a.f_2.b(fragment); }
}
