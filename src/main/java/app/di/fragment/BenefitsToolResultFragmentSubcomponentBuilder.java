package app.di.fragment;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

/**
 * Collects a BenefitsToolResultFragment and then creates a BenefitsToolResultFragmentInjector that
 * shares this component.
 */
final class BenefitsToolResultFragmentSubcomponentBuilder extends BenefitsToolResultSubcomponentBuilder
{
   final AppComponent component;
   BenefitsToolResultFragment fragment;

   BenefitsToolResultFragmentSubcomponentBuilder(AppComponent component) { this.component=component; }

   @Override
   public BenefitsToolResultFragmentSubcomponentBuilder2 build()
   {
       // Calling build before setFragment throws IllegalStateException, and the message is
       // BenefitsToolResultFragment's canonical name followed by " must be set".
       if(this.fragment==null) {
            throw new IllegalStateException(BenefitsToolResultFragment.class.getCanonicalName() + " must be set");
        }
        else {
            return new BenefitsToolResultFragmentInjector(component,this);
        }
    }

   @Override
   public void setFragment(BenefitsToolResultFragment fragment) {this.fragment=d.a.f_2.b(fragment); }
}
