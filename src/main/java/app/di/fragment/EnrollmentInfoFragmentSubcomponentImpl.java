/*
 * Injects an EnrollmentInfoFragment with a Context, a child fragment injector and an
 * EnrollmentInfoPresenter. The builder hands over its module and fragment, which initialize copies
 * into fields. inject runs injectFragment, which reads the shared Context from AppComponent,
 * builds a DispatchingAndroidInjector over the 29 fragment builder providers held by AppComponent,
 * and asks the module's provider method for a presenter bound to the stored fragment. Nothing is
 * cached here: each inject call builds a new child injector and calls the presenter factory again.
 */
package app.di.fragment;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;
import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoModule;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoModule_ProvidePresenterFactory;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoPresenter;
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
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import java.util.Map;

final class EnrollmentInfoFragmentSubcomponentImpl implements EnrollmentInfoBuilder {
  /**
   * The EnrollmentInfoModule from the builder, either set by the caller or created by default in
   * build; it is passed to the presenter factory together with the fragment.
   */
  private EnrollmentInfoModule enrollmentInfoPresenter;

  /**
   * The fragment seeded into the builder; the presenter is built from this reference, not from the
   * argument given to inject.
   */
  private EnrollmentInfoFragment fragment;

  /**
   * Called by EnrollmentInfoFragmentSubcomponentBuilder.build, which ensures the module is set and
   * the fragment is non-null before this runs.
   */
  EnrollmentInfoFragmentSubcomponentImpl(AppComponent appComponent,
      EnrollmentInfoFragmentSubcomponentBuilder builder) {
    this.appComponent = appComponent;
    initialize(builder);
  }

  /**
   * Builds a new dispatcher on each call so the fragment can inject its own child fragments: a
   * child's exact class is looked up in the map, and the builder provider found there supplies the
   * injector for it; a child class missing from the map cannot be injected.
   */
  private DispatchingAndroidInjector<Fragment> childInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  /**
   * Delegates to the module's provider method with the stored module and fragment, so the
   * presenter is always tied to the seeded fragment.
   */
  private EnrollmentInfoPresenter presenterProvider() {
    return EnrollmentInfoModule_ProvidePresenterFactory.providePresenter(enrollmentInfoPresenter, fragment);
  }

  /**
   * Holds the same 29 entries as MessagesFragmentSubcomponentImpl and
   * VirtualDoctorFragmentSubcomponentImpl, every value taken from an AppComponent field, so a
   * fragment injected here can host any of these fragments as children. Adding a fragment type
   * means adding its provider field and its initialize line in AppComponent as well.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // The expected size of 29 matches the number of put calls. The raw Provider casts bridge the
    // gap between each field's concrete builder type and the map's
    // Provider<AndroidInjector.Factory<? extends Fragment>> value type, which Java's invariant
    // generics would otherwise reject.
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(29)
        .put(PersonalInfoFragment.class, ((Provider) appComponent.personalInfoFragmentBuilder))
        .put(VerifyIdentityFragment.class, ((Provider) appComponent.verifyIdentityFragmentBuilder))
        .put(VerificationOptionsFragment.class,
            ((Provider) appComponent.verificationOptionsFragmentBuilder))
        .put(CsrVerificationFragment.class,
            ((Provider) appComponent.csrVerificationFragmentBuilder))
        .put(EobVerificationFragment.class,
            ((Provider) appComponent.eobVerificationFragmentBuilder))
        .put(MailPinVerificationFragment.class,
            ((Provider) appComponent.mailPinVerificationFragmentBuilder))
        .put(VerifyEmailFragment.class, ((Provider) appComponent.verifyEmailFragmentBuilder))
        .put(CreateUserFragment.class, ((Provider) appComponent.createUserFragmentBuilder))
        .put(FinalStepsFragment.class, ((Provider) appComponent.finalStepsFragmentBuilder))
        .put(TermsAndConditionsFragment.class,
            ((Provider) appComponent.termsAndConditionsFragmentBuilder))
        .put(RememberDeviceFragment.class, ((Provider) appComponent.rememberDeviceFragmentBuilder))
        .put(FindProviderFragment.class, ((Provider) appComponent.findProviderFragmentBuilder))
        .put(VirtualDoctorFragment.class, ((Provider) appComponent.virtualDoctorFragmentBuilder))
        .put(GetCareFragment.class, ((Provider) appComponent.getCareFragmentFactory))
        .put(VirtualDoctorContentFragment.class,
            ((Provider) appComponent.virtualDoctorContentFragmentBuilder))
        .put(BenefitsToolFragment.class, ((Provider) appComponent.benefitsToolFragmentBuilder))
        .put(BenefitsToolMainFragment.class, ((Provider) appComponent.benefitsToolMainFragmentBuilder))
        .put(BenefitsSearchListFragment.class,
            ((Provider) appComponent.benefitsSearchListFragmentFactory))
        .put(BenefitsToolDetailFragment.class,
            ((Provider) appComponent.benefitsToolDetailFragmentBuilder))
        .put(MemberRosterFragment.class, ((Provider) appComponent.memberRosterFragmentBuilder))
        .put(BenefitsToolResultFragment.class,
            ((Provider) appComponent.benefitsToolResultFragmentBuilder))
        .put(EnrollmentInfoFragment.class, ((Provider) appComponent.enrollmentInfoFragmentBuilder))
        .put(FaqEntryFragment.class, ((Provider) appComponent.faqEntryFragmentBuilder))
        .put(MyPlanFragment.class, ((Provider) appComponent.myPlanFragmentBuilder))
        .put(MessagesFragment.class, ((Provider) appComponent.messagesFragmentBuilder))
        .put(NotificationsFragment.class, ((Provider) appComponent.notificationsFragmentBuilder))
        .put(IncentivesFragment.class, ((Provider) appComponent.incentivesFragmentBuilder))
        .put(IncentivesDetailFragment.class, ((Provider) appComponent.incentivesDetailFragmentBuilder))
        .put(RxCostCalculatorFragment.class,
            ((Provider) appComponent.rxCostCalculatorFragmentBuilder))
        .build();
  }

  /**
   * Copies references only; the builder itself is not kept, so seeding it again after build does
   * not reach this subcomponent.
   */
  private void initialize(final EnrollmentInfoFragmentSubcomponentBuilder builder) {
    this.enrollmentInfoPresenter = builder.enrollmentInfoPresenter;
    this.fragment = builder.fragment;
  }

  /**
   * Sets the three members in a fixed order: Context, child injector, then presenter. The Context
   * comes from AppComponent's DoubleCheck provider, so every fragment injected through these
   * subcomponents receives the same instance. Returns the instance it was given.
   */
  private EnrollmentInfoFragment injectFragment(EnrollmentInfoFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) appComponent.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, childInjector());
    // presenterProvider runs on every injection, so the module is asked for a presenter each time
    // inject is called.
    PresenterFragmentSetter.setPresenter(instance, presenterProvider());
    return instance;
  }

  /**
   * Changes the given fragment in place; the return value of injectFragment is not needed.
   */
  @Override
  public void inject(EnrollmentInfoFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Shared parent component; supplies the Context provider and every fragment builder provider
   * used in the child map.
   */
  private final AppComponent appComponent;
}
