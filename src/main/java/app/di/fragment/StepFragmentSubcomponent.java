package app.di.fragment;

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

/**
 * Injects a FinalStepsFragment under the RegistrationStepSubcomponent contract. Besides the shared
 * base fields and presenter, it writes context a second time through FinalStepsInjector. Each
 * instance is bound to the fragment its builder held at construction.
 */
final class StepFragmentSubcomponent implements RegistrationStepSubcomponent {
  final AppComponent component;

  /**
   * Copied from the builder in initialize. Changes made to the builder afterwards are not seen
   * here.
   */
  private FinalStepsFragment stepFragment;

  /**
   * A new map and dispatcher are built on every call and nothing is cached.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * Uses the fragment seeded at build time, not the inject argument. The two are the same object
   * when AndroidInjector.Builder.create drives injection.
   */
  private FinalStepsPresenter stepPresenter() {
    return FinalStepsPresenterFactory.createPresenter(stepFragment);
  }

  private Map<Class<? extends Fragment>, h.a.a_2<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // Registers every fragment class child fragments can be injected as, each paired with the
    // component's builder provider. A class absent here cannot be dispatched by this injector, so
    // additions belong in this list and in its copies in the other injectors. The 29 equals the
    // number of entries below. FinalStepsFragment is listed too, so a nested one gets its own
    // subcomponent.
    return d.a.e_2
        .<Class<? extends Fragment>, h.a.a_2<AndroidInjector.Factory<? extends Fragment>>>b(29)
        .c(PersonalInfoFragment.class, component.personalInfoFragmentSubcomponentBuilderProvider)
        .c(VerifyIdentityFragment.class, component.verifyIdentityFragmentSubcomponentBuilderProvider)
        .c(VerificationOptionsFragment.class, component.verificationOptionsFragmentSubcomponentBuilderProvider)
        .c(CsrVerificationFragment.class, component.csrVerificationFragmentSubcomponentBuilderProvider)
        .c(EobVerificationFragment.class, component.eobVerificationFragmentSubcomponentBuilderProvider)
        .c(MailPinVerificationFragment.class, component.mailPinVerificationFragmentSubcomponentBuilderProvider)
        .c(VerifyEmailFragment.class, component.verifyEmailFragmentSubcomponentBuilderProvider)
        .c(CreateUserFragment.class, component.createUserFragmentSubcomponentBuilderProvider)
        .c(FinalStepsFragment.class, component.finalStepsFragmentSubcomponentBuilderProvider)
        .c(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentSubcomponentBuilderProvider)
        .c(RememberDeviceFragment.class, component.rememberDeviceFragmentSubcomponentBuilderProvider)
        .c(FindProviderFragment.class, component.findProviderFragmentSubcomponentBuilderProvider)
        .c(VirtualDoctorFragment.class, component.virtualDoctorFragmentSubcomponentBuilderProvider)
        .c(GetCareFragment.class, component.getCareFragmentSubcomponentBuilderProvider)
        .c(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolFragment.class, component.benefitsToolFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentSubcomponentBuilderProvider)
        .c(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentSubcomponentBuilderProvider)
        .c(MemberRosterFragment.class, component.memberRosterFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentSubcomponentBuilderProvider)
        .c(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentSubcomponentBuilderProvider)
        .c(FaqEntryFragment.class, component.faqEntryFragmentSubcomponentBuilderProvider)
        .c(MyPlanFragment.class, component.myPlanFragmentSubcomponentBuilderProvider)
        .c(MessagesFragment.class, component.messagesFragmentSubcomponentBuilderProvider)
        .c(NotificationsFragment.class, component.notificationsFragmentSubcomponentBuilderProvider)
        .c(IncentivesFragment.class, component.incentivesFragmentSubcomponentBuilderProvider)
        .c(IncentivesDetailFragment.class, component.incentivesDetailFragmentSubcomponentBuilderProvider)
        .c(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentSubcomponentBuilderProvider)
        .a();
  }

  private void initialize(StepFragmentSubcomponentBuilder stepFragmentBuilder) {
    this.stepFragment = stepFragmentBuilder.stepFragment;
  }

  /**
   * Base context and dispatcher are set first, then the presenter, then the
   * FinalStepsFragment-specific context. The presenter is thus created after the base fields are
   * filled.
   */
  private FinalStepsFragment injectStepFragment(FinalStepsFragment instance) {
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, dispatchingAndroidInjectorOfFragment());
    PresenterFragmentSetter.setPresenter(instance, stepPresenter());
    // This calls get() a second time. Whether it yields the same context as the call above depends
    // on the provider's scope.
    FinalStepsInjector.injectContext(instance, component.contextProvider.get());
    return instance;
  }

  @Override
  public void inject(FinalStepsFragment fragment) {
    injectStepFragment(fragment);
  }

  /**
   * initialize must run before inject, because the presenter reads the field it sets.
   */
  StepFragmentSubcomponent(AppComponent appComponent,
      StepFragmentSubcomponentBuilder stepFragmentBuilder) {
    this.component = appComponent;
    initialize(stepFragmentBuilder);
  }
}
