/*
 * Holds the application-wide injection graph: it creates one Provider per activity and fragment
 * subcomponent builder, plus the application and a cached Context, and installs an activity
 * injector into MvpApp. Callers obtain an AppComponentBuilder from builder(), which supplies the
 * app and a subcomponent builder and then constructs this class; the constructor wires every
 * provider through initialize. injectApp maps the five activity classes to their builder providers
 * and hands the resulting DispatchingAndroidInjector to the app. The package-private fragment
 * providers and contextProvider are read directly by the fragment subcomponent implementations,
 * which place them into their own child injector maps.
 */
package app.di.fragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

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
import javax.inject.Provider;

import java.util.Map;

public final class AppComponent implements MvpAppInjector {
  /**
   * The five private activity providers are read only by activityInjectorMap. The fragment
   * providers below are package-private instead, because each fragment subcomponent implementation
   * reads them directly.
   */
  private Provider<RegistrationPrimerActivitySubcomponentBuilder> registrationPrimerActivityBuilder;

  private Provider<RegistrationActivitySubcomponentFactory> registrationActivityFactory;

  private Provider<MainScreenSubcomponentBuilder> mainScreenBuilder;

  private Provider<PreEffectiveMemberPrimerBuilder> preEffectiveMemberPrimerBuilder;

  private Provider<CommunicationActivitySubcomponentBuilderBase> communicationActivityBuilder;

  /**
   * Each fragment subcomponent implementation puts this and the other fragment providers into its
   * child injector map under the matching fragment class, so all 29 entries must stay reachable
   * from the package.
   */
  Provider<PersonalInfoFragmentBuilder> personalInfoFragmentBuilder;

  Provider<RegistrationStepSubcomponentBuilder2> verifyIdentityFragmentBuilder;

  Provider<VerificationOptionsFragmentSubcomponentBuilder> verificationOptionsFragmentBuilder;

  Provider<CsrVerificationSubcomponentBuilder> csrVerificationFragmentBuilder;

  Provider<EobVerificationBuilderBase> eobVerificationFragmentBuilder;

  Provider<MailPinVerificationFragmentBuilderBase> mailPinVerificationFragmentBuilder;

  Provider<VerifyEmailFragmentBuilderBase> verifyEmailFragmentBuilder;

  Provider<CreateUserFragmentBuilderBase> createUserFragmentBuilder;

  Provider<RegistrationStepFragmentBuilder> finalStepsFragmentBuilder;

  Provider<TermsAndConditionsFragmentSubcomponentBuilderBase> termsAndConditionsFragmentBuilder;

  Provider<RememberDeviceFragmentSubcomponentBuilder2> rememberDeviceFragmentBuilder;

  Provider<FindProviderFragmentBuilder> findProviderFragmentBuilder;

  Provider<VirtualDoctorSubcomponentBuilder> virtualDoctorFragmentBuilder;

  Provider<GetCareFragmentSubcomponentFactory> getCareFragmentFactory;

  Provider<VirtualDoctorContentFragmentSubcomponent> virtualDoctorContentFragmentBuilder;

  Provider<BenefitsToolFragmentSubcomponentBuilder2> benefitsToolFragmentBuilder;

  Provider<BenefitsToolMainSubcomponentBuilder2> benefitsToolMainFragmentBuilder;

  Provider<BenefitsSearchListFragmentSubcomponentFactory> benefitsSearchListFragmentFactory;

  Provider<BenefitsToolDetailSubcomponentBuilder> benefitsToolDetailFragmentBuilder;

  Provider<MemberRosterFragmentSubcomponent> memberRosterFragmentBuilder;

  Provider<BenefitsToolResultSubcomponentBuilder> benefitsToolResultFragmentBuilder;

  Provider<EnrollmentInfoBuilderBase> enrollmentInfoFragmentBuilder;

  Provider<FaqEntryFragmentSubcomponentBuilder> faqEntryFragmentBuilder;

  Provider<MyPlanBuilderBase> myPlanFragmentBuilder;

  Provider<MessagesBuilderBase> messagesFragmentBuilder;

  Provider<NotificationsFragmentSubcomponentBuilder> notificationsFragmentBuilder;

  Provider<IncentivesFragmentSubcomponentBuilderBase> incentivesFragmentBuilder;

  Provider<IncentivesDetailSubcomponentBuilder2> incentivesDetailFragmentBuilder;

  Provider<RxCostCalculatorSubcomponentBuilder2> rxCostCalculatorFragmentBuilder;

  /**
   * Returns the MvpApp given to the builder; contextProvider is built on top of it.
   */
  private Provider<MvpApp> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the Context is created on the first get and that same instance is
   * returned afterwards; every fragment injection and the VirtualDoctorPresenter context setup in
   * these files read it.
   */
  Provider<Context> contextProvider;

  /**
   * Package-private, so it is reached through AppComponentBuilder; initialize runs here, so every
   * provider field is set before the component is handed out.
   */
  AppComponent(final AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for building the component; the returned AppComponentBuilder carries the app and
   * subcomponentBuilder values that initialize reads.
   */
  public static MvpAppInjector.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds a new dispatcher on each call. DispatchingAndroidInjector looks up an activity's exact
   * class in the map and uses the provider found there to obtain a factory that injects it; an
   * activity class without an entry cannot be injected this way.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap(
      ) {
    // The expected size of 5 matches the five put calls. The raw Provider casts are needed because
    // Java generics are invariant: a Provider of a concrete builder type is not a
    // Provider<AndroidInjector.Factory<? extends Activity>>, even if the builder implements that
    // factory.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(5)
        .put(RegistrationPrimerActivity.class, ((Provider) registrationPrimerActivityBuilder))
        .put(RegistrationActivity.class, ((Provider) registrationActivityFactory))
        .put(MainScreenActivity.class, ((Provider) mainScreenBuilder))
        .put(PreEffectiveMemberPrimerActivity.class, ((Provider) preEffectiveMemberPrimerBuilder))
        .put(CommunicationActivity.class, ((Provider) communicationActivityBuilder))
        .build();
  }

  /**
   * Each builder provider receives this component while the constructor is still running; the
   * shown providers only store the reference and use it later, inside get. applicationProvider
   * must be assigned before contextProvider, which captures it.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.registrationPrimerActivityBuilder = new RegistrationPrimerBuilderProvider(this);
    this.registrationActivityFactory = new ActivityInjectorProvider(this);
    this.mainScreenBuilder = new MainScreenBuilderProvider(this);
    this.preEffectiveMemberPrimerBuilder = new PreEffectiveMemberPrimerBuilderProvider(this);
    this.communicationActivityBuilder = new CommunicationActivityBuilderProvider(this);
    this.personalInfoFragmentBuilder = new PersonalInfoBuilderProvider(this);
    this.verifyIdentityFragmentBuilder = new RegistrationStepBuilderProvider(this);
    this.verificationOptionsFragmentBuilder = new VerificationOptionsBuilderProvider(this);
    this.csrVerificationFragmentBuilder = new SubcomponentBuilderProvider(this);
    this.eobVerificationFragmentBuilder = new FragmentSubcomponentBuilderProvider3(this);
    this.mailPinVerificationFragmentBuilder = new MailPinVerificationBuilderProvider(this);
    this.verifyEmailFragmentBuilder = new VerifyEmailBuilderProvider(this);
    this.createUserFragmentBuilder = new CreateUserBuilderProvider(this);
    this.finalStepsFragmentBuilder = new FragmentInjectorBuilderProvider(this);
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
    this.enrollmentInfoFragmentBuilder = new EnrollmentInfoBuilderProvider(this);
    this.faqEntryFragmentBuilder = new FaqEntryBuilderProvider(this);
    this.myPlanFragmentBuilder = new MyPlanBuilderProvider(this);
    this.messagesFragmentBuilder = new VirtualDoctorContentBuilderProvider(this);
    this.notificationsFragmentBuilder = new SubcomponentBuilderProvider2(this);
    this.incentivesFragmentBuilder = new SubcomponentBuilderProvider22(this);
    this.incentivesDetailFragmentBuilder = new FragmentSubcomponentBuilderProvider2(this);
    this.rxCostCalculatorFragmentBuilder = new ActivitySubcomponentBuilderProvider(this);
    // InstanceFactory returns the same app object on every get.
    this.applicationProvider = InstanceFactory.create(builder.app);
    // DoubleCheck defers the Context creation until the first get and makes it happen only once.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.subcomponentBuilder, applicationProvider));
  }

  /**
   * Builds a fresh activity injector from the map, stores it on the instance through
   * MvpAppInjection and returns the same instance.
   */
  private MvpApp injectApp2(MvpApp instance) {
    MvpAppInjection.setActivityInjector(instance, activityInjector());
    return instance;
  }

  /**
   * Each call builds a new DispatchingAndroidInjector over the same five activity providers and
   * passes it to MvpAppInjection.setActivityInjector for this app.
   */
  @Override
  public void injectApp(MvpApp app) {
    injectApp2(app);
  }
}
