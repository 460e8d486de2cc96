/*
 * Collects a BenefitsToolResultFragment through seedInstance and, on build, hands itself together
 * with the AppComponent to a new BenefitsToolResultFragmentInjector.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

final class BenefitsToolResultFragmentSubcomponentBuilder extends BenefitsToolResultSubcomponentBuilder
{
   final AppComponent component;
   BenefitsToolResultFragment fragment;

   BenefitsToolResultFragmentSubcomponentBuilder(AppComponent component) { this.component=component; }

   @Override
   public BenefitsToolResultFragmentSubcomponentBuilder2 build()
   {
       // Calling build before seedInstance throws IllegalStateException, and the message is
       // BenefitsToolResultFragment's canonical name followed by " must be set".
       if(this.fragment==null) {
            throw new IllegalStateException(BenefitsToolResultFragment.class.getCanonicalName() + " must be set");
        }
        else {
            // Passing this, not its fields, lets the injector read the seeded fragment.
            return new BenefitsToolResultFragmentInjector(component,this);
        }
    }

   /**
    * Preconditions.checkNotNull throws NullPointerException on null, so the field stays null only
    * when seedInstance never ran.
    */
   @Override
   public void seedInstance(BenefitsToolResultFragment fragment) {this.fragment=Preconditions.checkNotNull(fragment); }
}
