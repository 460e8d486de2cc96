/*
 * Injects a MailPinVerificationFragment with three values in a fixed sequence. The first is the
 * context from AppComponent's contextProvider. The second is a fragment dispatcher over the 29
 * per-fragment injector builder providers held by AppComponent. The third is a MailPinPresenter
 * built from the fragment. MailPinVerificationSubcomponentBuilder supplies that fragment, which
 * initialize copies into the only instance field besides the component. Every inject call rebuilds
 * the dispatch map and dispatcher, reads the context provider again and requests a new presenter.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class MailPinVerificationFragmentSubcomponentImpl implements MailPinVerificationInjectorFactory {
  /**
   * Copied from the builder during construction. MailPinPresenterFactory.create receives this
   * field, not the instance passed to inject.
   */
  private com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment fragment;

  /**
   * Supplies contextProvider and every injector builder provider used in the map below.
   */
  final app.di.fragment.AppComponent component;

  MailPinVerificationFragmentSubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.MailPinVerificationSubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // Nothing is cached: each call produces a new map and a new dispatcher around it.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // Same 29 class-to-provider entries as the other two subcomponent implementations in this
    // package. 29 is both the expected size and the number of puts, and the raw cast adapts
    // MapBuilder's raw Provider values to the declared return type.
    return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder).put(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderFragmentBuilder).put(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder).put(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareFragmentFactory).put(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder).put(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolFragmentBuilder).put(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory).put(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder).put(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder).put(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder).put(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryFragmentBuilder).put(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanFragmentBuilder).put(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesFragmentBuilder).put(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsFragmentBuilder).put(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesFragmentBuilder).put(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder).put(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder).build();
  }

  private MailPinPresenter membersInjector() {
    // Reads the fragment stored by initialize rather than the argument of injectFragment.
    return MailPinPresenterFactory.create(fragment);
  }

  private void initialize(final app.di.fragment.MailPinVerificationSubcomponentBuilder builder) {
    // Only the fragment is taken from the builder; this subcomponent keeps no module.
    this.fragment = builder.fragment;
  }

  private com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment injectFragment(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment instance) {
    // contextProvider is read on every injection and its result is cast to Context; a value of
    // another type would throw ClassCastException at this line.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    // The dispatcher set here is new for this call, built by androidInjector from a freshly
    // assembled map.
    BaseFragmentSetter.setInjector(instance, androidInjector());
    // The presenter is set last, after the context and dispatcher setters have returned.
    PresenterFragmentSetter.setPresenter(instance, membersInjector());
    return instance;
  }

  @Override
  public void inject(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment fragment) {
    // injectFragment returns its argument unchanged, so its result is ignored.
    injectFragment(fragment);
  }

}
