/*
 * Injects a FinalStepsFragment for a registration-step subcomponent, giving it a context, a
 * dispatching injector for fragments and a final-steps presenter. It then passes a second context
 * through FinalStepsInjector. The constructor stores the app component and copies the seeded
 * fragment out of StepFragmentSubcomponentBuilder. The context provider is asked twice per
 * injection, once for each context setter, so whether both receive the same object depends on that
 * provider. Each injection also rebuilds the 29-entry fragment map and a new dispatching injector.
 */
package app.di.fragment;

import dagger.internal.MapBuilder;
import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.faq.FaqEntryFragment;
import com.pelvotro.fepblue.getcare.GetCareFragment;
import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;
import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;
import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsInjector;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsPresenter;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsPresenterFactory;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

final class StepFragmentSubcomponent implements RegistrationStepSubcomponent {
  /**
   * App component that supplies the context provider and all fragment-map providers; it is read on
   * every injection.
   */
  final AppComponent component;

  /**
   * Seeded fragment copied from the builder. The presenter is made from it, whereas the setters
   * act on inject's argument.
   */
  private FinalStepsFragment stepFragment;

  /**
   * Wraps a newly built class-to-provider map in a new DispatchingAndroidInjector on each call.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * Asks FinalStepsPresenterFactory for a presenter built from the stored fragment. It is called
   * once per injection and the result is not cached.
   */
  private FinalStepsPresenter stepPresenter() {
    return FinalStepsPresenterFactory.createPresenter(stepFragment);
  }

  /**
   * Maps the same 29 fragment classes to app-component providers. The raw types and the unchecked
   * cast to Map leave the compiler unable to check that each key matches its provider.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // The 29 presizes the map and matches the put calls. FinalStepsFragment maps to the app
    // component's finalStepsFragmentBuilder, so a FinalStepsFragment injected through this map is
    // handled by that provider, not by this instance.
    return (Map) MapBuilder
        .<Class<? extends Fragment>, Provider>newMapBuilder(29)
        .put(PersonalInfoFragment.class, component.personalInfoFragmentBuilder)
        .put(VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder)
        .put(VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder)
        .put(CsrVerificationFragment.class, component.csrVerificationFragmentBuilder)
        .put(EobVerificationFragment.class, component.eobVerificationFragmentBuilder)
        .put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder)
        .put(VerifyEmailFragment.class, component.verifyEmailFragmentBuilder)
        .put(CreateUserFragment.class, component.createUserFragmentBuilder)
        .put(FinalStepsFragment.class, component.finalStepsFragmentBuilder)
        .put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder)
        .put(RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder)
        .put(FindProviderFragment.class, component.findProviderFragmentBuilder)
        .put(VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder)
        .put(GetCareFragment.class, component.getCareFragmentFactory)
        .put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder)
        .put(BenefitsToolFragment.class, component.benefitsToolFragmentBuilder)
        .put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder)
        .put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory)
        .put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder)
        .put(MemberRosterFragment.class, component.memberRosterFragmentBuilder)
        .put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder)
        .put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder)
        .put(FaqEntryFragment.class, component.faqEntryFragmentBuilder)
        .put(MyPlanFragment.class, component.myPlanFragmentBuilder)
        .put(MessagesFragment.class, component.messagesFragmentBuilder)
        .put(NotificationsFragment.class, component.notificationsFragmentBuilder)
        .put(IncentivesFragment.class, component.incentivesFragmentBuilder)
        .put(IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder)
        .put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder)
        .build();
  }

  /**
   * Copies the seeded fragment. It runs once from the constructor, and the builder is not
   * referenced afterwards.
   */
  private void initialize(StepFragmentSubcomponentBuilder stepFragmentBuilder) {
    this.stepFragment = stepFragmentBuilder.stepFragment;
  }

  /**
   * Runs the base setters for context, dispatching injector and presenter first, then
   * FinalStepsInjector.injectContext. The two context values come from separate get calls on the
   * same provider. Returns the same instance it was given.
   */
  private FinalStepsFragment injectStepFragment(FinalStepsFragment instance) {
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, dispatchingAndroidInjectorOfFragment());
    PresenterFragmentSetter.setPresenter(instance, stepPresenter());
    // Second fetch of the context, independent of the one passed to BaseFragmentSetter above.
    FinalStepsInjector.injectContext(instance, component.contextProvider.get());
    return instance;
  }

  @Override
  public void inject(FinalStepsFragment fragment) {
    // Return value ignored because the fragment was changed in place.
    injectStepFragment(fragment);
  }

  /**
   * Takes the builder only to read its fragment; no reference to the builder is kept.
   */
  StepFragmentSubcomponent(AppComponent appComponent,
      StepFragmentSubcomponentBuilder stepFragmentBuilder) {
    this.component = appComponent;
    initialize(stepFragmentBuilder);
  }
}
