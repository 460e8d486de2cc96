package app.di.fragment;

import android.app.Activity;
import android.content.Context;

import com.pelvotro.fepblue.application.MvpApp;
import com.pelvotro.fepblue.application.MvpAppInjection;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import h.a.a_2;

import java.util.Map;

/**
 * Root component of the app. It owns one builder provider per injectable activity and fragment,
 * plus the context provider that the fragment subcomponents read.
 */
public final class AppComponent implements MvpAppInjector {
  /**
   * The private activity providers are read only by activityInjectorMap in this class.
   */
  private a_2<RegistrationPrimerActivitySubcomponentBuilder> registrationPrimerActivityBuilder;

  private a_2<RegistrationActivitySubcomponentFactory> registrationActivityFactory;

  private a_2<MainScreenSubcomponentBuilder> mainScreenBuilder;

  private a_2<PreEffectiveMemberPrimerBuilder> preEffectiveMemberPrimerBuilder;

  private a_2<CommunicationActivitySubcomponentBuilderBase> communicationActivityBuilder;

  /**
   * The fragment providers are package-private so the subcomponent impls in this package can put
   * them into their child injector maps.
   */
  a_2<PersonalInfoFragmentBuilder> personalInfoFragmentBuilder;

  a_2<RegistrationStepSubcomponentBuilder2> verifyIdentityFragmentBuilder;

  a_2<VerificationOptionsFragmentSubcomponentBuilder> verificationOptionsFragmentBuilder;

  a_2<CsrVerificationSubcomponentBuilder> csrVerificationFragmentBuilder;

  a_2<EobVerificationBuilderBase> eobVerificationFragmentBuilder;

  a_2<MailPinVerificationFragmentBuilderBase> mailPinVerificationFragmentBuilder;

  a_2<VerifyEmailFragmentBuilderBase> verifyEmailFragmentBuilder;

  a_2<CreateUserFragmentBuilderBase> createUserFragmentBuilder;

  a_2<RegistrationStepFragmentBuilder> finalStepsFragmentBuilder;

  a_2<TermsAndConditionsFragmentSubcomponentBuilderBase> termsAndConditionsFragmentBuilder;

  a_2<RememberDeviceFragmentSubcomponentBuilder2> rememberDeviceFragmentBuilder;

  a_2<FindProviderFragmentBuilder> findProviderFragmentBuilder;

  a_2<VirtualDoctorSubcomponentBuilder> virtualDoctorFragmentBuilder;

  a_2<GetCareFragmentSubcomponentFactory> getCareFragmentFactory;

  a_2<VirtualDoctorContentFragmentSubcomponent> virtualDoctorContentFragmentBuilder;

  a_2<BenefitsToolFragmentSubcomponentBuilder2> benefitsToolFragmentBuilder;

  a_2<BenefitsToolMainSubcomponentBuilder2> benefitsToolMainFragmentBuilder;

  a_2<BenefitsSearchListFragmentSubcomponentFactory> benefitsSearchListFragmentFactory;

  a_2<BenefitsToolDetailSubcomponentBuilder> benefitsToolDetailFragmentBuilder;

  a_2<MemberRosterFragmentSubcomponent> memberRosterFragmentBuilder;

  a_2<BenefitsToolResultSubcomponentBuilder> benefitsToolResultFragmentBuilder;

  a_2<EnrollmentInfoBuilderBase> enrollmentInfoFragmentBuilder;

  a_2<FaqEntryFragmentSubcomponentBuilder> faqEntryFragmentBuilder;

  a_2<MyPlanBuilderBase> myPlanFragmentBuilder;

  a_2<MessagesBuilderBase> messagesFragmentBuilder;

  a_2<NotificationsFragmentSubcomponentBuilder> notificationsFragmentBuilder;

  a_2<IncentivesFragmentSubcomponentBuilderBase> incentivesFragmentBuilder;

  a_2<IncentivesDetailSubcomponentBuilder2> incentivesDetailFragmentBuilder;

  a_2<RxCostCalculatorSubcomponentBuilder2> rxCostCalculatorFragmentBuilder;

  private a_2<MvpApp> applicationProvider;

  /**
   * Every fragment subcomponent reads this when injecting context. It is set last in initialize.
   */
  a_2<Context> contextProvider;

  /**
   * All providers are created here. Each receives this while construction is still running; the
   * shown ones only store it for later get calls.
   */
  AppComponent(final AppComponentBuilder builder) {
    initialize(builder);
  }

  public static MvpAppInjector.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds a new map and injector on every call. injectApp calls it once per app injection.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return dagger.android.e_2.a(activityInjectorMap());
  }

  /**
   * The 5 passed to b equals the number of c entries, so keep them in step. Only these five
   * activity classes appear in the map.
   */
  private Map<Class<? extends Activity>, a_2<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap(
      ) {
    return d.a.e_2
        .<Class<? extends Activity>, a_2<AndroidInjector.Factory<? extends Activity>>>
            b(5)
        .c(RegistrationPrimerActivity.class, ((a_2) registrationPrimerActivityBuilder))
        .c(RegistrationActivity.class, ((a_2) registrationActivityFactory))
        .c(MainScreenActivity.class, ((a_2) mainScreenBuilder))
        .c(PreEffectiveMemberPrimerActivity.class, ((a_2) preEffectiveMemberPrimerBuilder))
        .c(CommunicationActivity.class, ((a_2) communicationActivityBuilder))
        .a();
  }

  /**
   * Every provider assignment must finish before any subcomponent reads these fields; all of them
   * happen in this single call from the constructor.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.registrationPrimerActivityBuilder = new RegistrationPrimerBuilderProvider(this);
    this.registrationActivityFactory = new ActivityInjectorProvider(this);
    this.mainScreenBuilder = new MainScreenBuilderProvider(this);
    this.preEffectiveMemberPrimerBuilder = new PreEffectiveMemberPrimerBuilderProvider(this);
    this.communicationActivityBuilder = new CommunicationActivityBuilderProvider(this);
    this.personalInfoFragmentBuilder = new PersonalInfoBuilderProvider(this);
    this.verifyIdentityFragmentBuilder = new VerifyIdentityBuilderProvider(this);
    this.verificationOptionsFragmentBuilder = new VerificationOptionsBuilderProvider(this);
    this.csrVerificationFragmentBuilder = new CsrVerificationSubcomponentBuilderProvider(this);
    this.eobVerificationFragmentBuilder = new FragmentSubcomponentBuilderProvider3(this);
    this.mailPinVerificationFragmentBuilder = new MailPinVerificationBuilderProvider(this);
    this.verifyEmailFragmentBuilder = new VerifyEmailBuilderProvider(this);
    this.createUserFragmentBuilder = new CreateUserBuilderProvider(this);
    this.finalStepsFragmentBuilder = new FinalStepsBuilderProvider(this);
    this.termsAndConditionsFragmentBuilder = new TermsAndConditionsBuilderProvider(this);
    this.rememberDeviceFragmentBuilder = new RememberDeviceBuilderProvider(this);
    this.findProviderFragmentBuilder = new FindProviderBuilderProvider(this);
    this.virtualDoctorFragmentBuilder = new StepBuilderProvider(this);
    this.getCareFragmentFactory = new GetCareBuilderProvider(this);
    this.virtualDoctorContentFragmentBuilder = new SubcomponentFactoryProvider(this);
    this.benefitsToolFragmentBuilder = new BenefitsToolFragmentSubcomponentBuilderProvider(this);
    this.benefitsToolMainFragmentBuilder = new BenefitsToolMainBuilderProvider(this);
    this.benefitsSearchListFragmentFactory = new FragmentSubcomponentBuilderProvider(this);
    this.benefitsToolDetailFragmentBuilder = new SubcomponentFactoryProvider2(this);
    this.memberRosterFragmentBuilder = new SecondarySubcomponentFactoryProvider(this);
    this.benefitsToolResultFragmentBuilder = new BenefitsToolResultBuilderProvider(this);
    this.enrollmentInfoFragmentBuilder = new SubcomponentFactoryProvider3(this);
    this.faqEntryFragmentBuilder = new FaqEntryBuilderProvider(this);
    this.myPlanFragmentBuilder = new MyPlanBuilderProvider(this);
    this.messagesFragmentBuilder = new VirtualDoctorContentBuilderProvider(this);
    this.notificationsFragmentBuilder = new SubcomponentBuilderProvider2(this);
    this.incentivesFragmentBuilder = new SubcomponentBuilderProvider22(this);
    this.incentivesDetailFragmentBuilder = new FragmentSubcomponentBuilderProvider2(this);
    this.rxCostCalculatorFragmentBuilder = new ActivitySubcomponentBuilderProvider(this);
    // applicationProvider must be set before contextProvider, because ContextProvider.create takes
    // it. Swapping the two lines would pass null.
    this.applicationProvider = d.a.d_2.a(builder.app);
    this.contextProvider = d.a.b_2.a(ContextProvider.create(builder.subcomponentBuilder, applicationProvider));
  }

  /**
   * Only the activity injector is set on the app.
   */
  private MvpApp injectApp2(MvpApp instance) {
    MvpAppInjection.setActivityInjector(instance, activityInjector());
    return instance;
  }

  @Override
  public void injectApp(MvpApp app) {
    injectApp2(app);
  }
}
