package app.di.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Injects one VerificationOptionsFragment. The fragment is copied from the builder once, at
 * construction, and never replaced afterwards.
 */
final class VerificationOptionsFragmentSubcomponentImpl implements VerificationOptionsSubcomponentFactory {
  private com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment fragment;

  /**
   * Shared app component. It provides the context and every fragment builder provider used in the
   * map.
   */
  final app.di.fragment.AppComponent component;

  VerificationOptionsFragmentSubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.VerificationOptionsSubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // Each call builds a fresh dispatcher over a freshly built map, so nothing is shared between
    // injections.
    return dagger.android.e_2.a(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // 29 equals the count of entries below; keep the two in step when a fragment is added or
    // removed. VerificationOptionsFragment is listed among them, so it can reach its own builder.
    return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>b(29).c(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailBuilder).c(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserBuilder).c(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceBuilder).c(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorBuilder).c(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentBuilder).c(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolBuilder).c(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainBuilder).c(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListBuilder).c(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailBuilder).c(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterBuilder).c(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultBuilder).c(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoBuilder).c(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryBuilder).c(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanBuilder).c(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesBuilder).c(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsBuilder).c(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesBuilder).c(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailBuilder).c(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorBuilder).a();
  }

  private VerificationOptionsPresenter membersInjector() {
    // Returns a new presenter on each call, built from the fragment held since construction rather
    // than from the instance passed to injection.
    return VerificationOptionsPresenterFactory.create(fragment);
  }

  private void initialize(
      final app.di.fragment.VerificationOptionsSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  private com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment injectFragment(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment instance) {
    // Context goes in first, then the injector, then the presenter. A provider value that is not a
    // Context fails the cast before anything is set.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, androidInjector());
    PresenterFragmentSetter.setPresenter(instance, membersInjector());
    return instance;
  }

  @Override
  public void a(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment fragment) {
    // The return value of injectFragment is ignored; only the setters on the argument have an
    // effect.
    injectFragment(fragment);
  }

}
