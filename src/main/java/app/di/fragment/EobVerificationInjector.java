/*
 * Injects an EobVerificationFragment with three values: the app context from the component, a
 * dispatching injector over 29 fragment classes, and a presenter made from the fragment seeded in
 * EobVerificationBuilder. The constructor copies that fragment out of the builder and keeps no
 * reference to the builder itself. Each inject call rebuilds the class-to-provider map and a new
 * DispatchingAndroidInjector from the component's provider fields, and creates a new presenter, so
 * nothing is cached between calls. When this injector is reached through
 * AndroidInjector.Builder.create, the seeded fragment and the one passed to inject are the same
 * object.
 */
package app.di.fragment;

import dagger.android.DispatchingAndroidInjector_Factory;

import android.content.Context;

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
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Callers use inject; the other methods are helpers reached from it or from the constructor, and
 * the fields are set once during construction.
 */
final class EobVerificationInjector implements EobVerificationSubcomponentFactory {
  /**
   * Set once in initialize and used only as the argument when the presenter is created.
   */
  private EobVerificationFragment eobVerificationFragment;

  /**
   * Root component whose provider fields feed both the context and every value of the fragment
   * injector map.
   */
  final AppComponent component;

  /** Injector that dispatches to the fragment subcomponent builders of {@link #fragmentInjectorMap()} */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // A new dispatcher over a newly built map is returned on each call, and injection calls this
    // once, so each injection gets its own dispatcher.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  /** Map from each fragment class to the provider of its subcomponent builder */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
  fragmentInjectorMap() {

    // The raw Provider value type lets the component's provider fields, whatever their declared
    // types, go into one map, and the unchecked (Map) cast gives back the declared return type.
    // The capacity 29 matches the 29 put calls below; for example, a lookup of
    // CsrVerificationFragment yields component.csrVerificationFragmentBuilder.
    return (Map) MapBuilder
        .<Class<? extends Fragment>, Provider>
            newMapBuilder(29)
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

  EobVerificationInjector(
      AppComponent component,
      EobVerificationBuilder builder) {
    this.component = component;
    // Copies the builder's fragment now; the null check for it happens in
    // EobVerificationBuilder.build before this constructor is reached, not here.
    initialize(builder);
  }

  /** Creates the value handed to the fragment as its presenter. */
  private com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationPresenter createEobVerificationModule() {
    // Builds a new presenter on each call from the seeded fragment, not from the instance passed
    // to inject.
    return com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobPresenterProvider.create(eobVerificationFragment);
  }

  private void initialize(final EobVerificationBuilder builder) {
    // Because the value is copied, a later seedInstance on the same builder does not change this
    // injector.
    this.eobVerificationFragment = builder.eobVerificationFragment;
  }

  @Override
  public void inject(EobVerificationFragment fragment) {
    // Injecting the same fragment twice runs all three setters again, with a newly created
    // dispatcher and presenter.
    injectEobVerificationFragment(fragment);
  }

  private EobVerificationFragment injectEobVerificationFragment(
      EobVerificationFragment instance) {
    // The context is fetched from the provider on every injection and cast to Context; a value of
    // any other type fails here with ClassCastException.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    // The fragment receives a dispatcher over the full 29-entry map, so it can resolve builders
    // for any of those classes, including its own.
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, createEobVerificationModule());
    return instance;
  }
}
