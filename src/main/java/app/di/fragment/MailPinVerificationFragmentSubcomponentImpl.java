package app.di.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Injects one MailPinVerificationFragment. The fragment is taken from the builder at construction
 * and stays fixed for the life of this object.
 */
final class MailPinVerificationFragmentSubcomponentImpl implements MailPinVerificationInjectorFactory {
  private com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment fragment;

  /**
   * Shared app component. It supplies the context provider and every builder provider listed in
   * the map below.
   */
  final app.di.fragment.AppComponent component;

  MailPinVerificationFragmentSubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.MailPinVerificationSubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // A new dispatcher and map are built on every call, so each injection gets its own copy.
    return dagger.android.e_2.a(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // The 29 passed first equals the number of entries that follow, so adding or removing a
    // fragment means changing both. Each fragment class appears once, including
    // MailPinVerificationFragment itself.
    return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>b(29).c(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailBuilder).c(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserBuilder).c(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceBuilder).c(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorBuilder).c(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentBuilder).c(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolBuilder).c(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainBuilder).c(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListBuilder).c(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailBuilder).c(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterBuilder).c(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultBuilder).c(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoBuilder).c(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryBuilder).c(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanBuilder).c(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesBuilder).c(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsBuilder).c(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesBuilder).c(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailBuilder).c(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorBuilder).a();
  }

  /**
   * Builds a new presenter on every call from the fragment stored at construction, not from the
   * instance being injected.
   */
  private MailPinPresenter membersInjector() {
    return MailPinPresenterFactory.create(fragment);
  }

  private void initialize(final app.di.fragment.MailPinVerificationSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  private com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment injectFragment(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment instance) {
    // Order is context, then injector, then presenter. If the provider does not yield a Context,
    // the cast throws before any field is set.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, androidInjector());
    PresenterFragmentSetter.setPresenter(instance, membersInjector());
    return instance;
  }

  @Override
  public void a(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment fragment) {
    // The instance returned by injectFragment is dropped; injection works only through the setters
    // applied to the argument.
    injectFragment(fragment);
  }

}
