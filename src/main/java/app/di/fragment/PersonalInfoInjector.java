/*
 * Injects a PersonalInfoFragment with a context, a dispatching injector for fragments and a
 * personal-info presenter. The constructor keeps the app component and copies the seeded fragment
 * from the builder. The inject method then applies three static setters in order. No module is
 * involved: the presenter comes straight from PersonalInfoPresenterFactory, given the stored
 * fragment. Every injection fetches the context again and rebuilds the 29-entry fragment map and
 * its dispatching injector.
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
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoPresenter;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoPresenterFactory;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

final class PersonalInfoInjector implements PersonalInfoSubcomponent {
  /**
   * App component whose context provider and fragment-map providers are read afresh on each
   * injection.
   */
  final AppComponent component;

  /**
   * Fragment copied from the builder. The presenter is created from this one, while the setters
   * act on the instance passed to inject.
   */
  private PersonalInfoFragment personalInfoFragment;

  /**
   * Each call wraps a newly built map in a new DispatchingAndroidInjector, which later picks a
   * fragment's injector by its class.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * Maps 29 fragment classes to providers held by the app component. The raw Provider type and the
   * unchecked cast to Map skip the compiler's check that each provider suits its key.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // Presized for 29 entries, matching the put calls below. PersonalInfoFragment is itself a key,
    // so a PersonalInfoFragment injected through this map goes through the app component's
    // provider rather than this instance.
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
   * Creates the presenter on each call from the stored fragment. The result is handed straight to
   * the setter and is not kept.
   */
  private PersonalInfoPresenter personalInfoPresenter() {
    return PersonalInfoPresenterFactory.create(personalInfoFragment);
  }

  /**
   * Copies the single seeded value. It is called once from the constructor, so the value is set
   * before inject runs.
   */
  private void initialize(PersonalInfoBuilder personalInfoBuilder) {
    this.personalInfoFragment = personalInfoBuilder.personalInfoFragment;
  }

  /**
   * Applies the context, the dispatching injector and the presenter in that order, then returns
   * the same object. Injecting one fragment again passes all three setters newly produced values.
   */
  private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, dispatchingAndroidInjectorOfFragment());
    PresenterFragmentSetter.setPresenter(instance, personalInfoPresenter());
    return instance;
  }

  @Override
  public void inject(PersonalInfoFragment fragment) {
    // The return value is dropped because the setters have already changed the fragment.
    injectPersonalInfoFragment(fragment);
  }

  /**
   * Only initialize reads the builder; the component stored first is what every later helper call
   * reads.
   */
  PersonalInfoInjector(AppComponent appComponent, PersonalInfoBuilder personalInfoBuilder) {
    this.component = appComponent;
    initialize(personalInfoBuilder);
  }
}
