package app.di.fragment;

import androidx.fragment.app.Fragment;

import app.base.ActivityInjectorSetter;
import app.base.PresenterActivitySetter;

import com.pelvotro.fepblue.communication.CommunicationPresenter;
import com.pelvotro.fepblue.communication.CommunicationPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Injects one CommunicationActivity using the module and activity captured from its builder.
 */
final class CommunicationActivitySubcomponentImpl implements CommunicationActivityBuilder {
  /**
   * When this object is created through the builder's b(), a default module has already been
   * filled in, so this is non-null.
   */
  private com.pelvotro.fepblue.communication.CommunicationModule communicationModule;

  private com.pelvotro.fepblue.communication.CommunicationActivity activity;

  final app.di.fragment.AppComponent component;

  CommunicationActivitySubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.CommunicationActivitySubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // Rebuilt on every call, so each injection gets a fresh dispatcher and map.
    return dagger.android.e_2.a(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // 29 matches the number of entries; change both together. The map holds fragment classes only,
    // so CommunicationActivity itself has no entry.
    return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>b(29).c(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationBuilder).c(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailBuilder).c(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserBuilder).c(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsBuilder).c(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceBuilder).c(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorBuilder).c(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareBuilder).c(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentBuilder).c(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolBuilder).c(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainBuilder).c(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListBuilder).c(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailBuilder).c(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterBuilder).c(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultBuilder).c(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoBuilder).c(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryBuilder).c(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanBuilder).c(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesBuilder).c(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsBuilder).c(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesBuilder).c(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailBuilder).c(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorBuilder).a();
  }

  /**
   * Builds a new presenter on every call from the module and activity held since construction, not
   * from the instance being injected.
   */
  private CommunicationPresenter communicationHelper() {
    return CommunicationPresenterFactory.create(communicationModule, activity);
  }

  private void initialize(
      final app.di.fragment.CommunicationActivitySubcomponentBuilder builder) {
    // Both references are copied once, so reassigning the builder's fields afterwards does not
    // reach this object.
    this.communicationModule = builder.communicationModule;
    this.activity = builder.activity;
  }

  private com.pelvotro.fepblue.communication.CommunicationActivity injectActivity(com.pelvotro.fepblue.communication.CommunicationActivity instance) {
    // Unlike the fragment injectors, no context is set here. Only the injector is set, then the
    // presenter.
    ActivityInjectorSetter.setInjector(instance, androidInjector());
    PresenterActivitySetter.setPresenter(instance, communicationHelper());
    return instance;
  }

  @Override
  public void a(com.pelvotro.fepblue.communication.CommunicationActivity activity) {
    // The instance returned by injectActivity is ignored; injection acts only through the setters
    // on the argument.
    injectActivity(activity);
  }

}
