/*
 * Wires a VerificationOptionsFragment in three steps. injectFragment sets the context obtained
 * from AppComponent, then a DispatchingAndroidInjector over the fragment-class-to-builder map,
 * then a VerificationOptionsPresenter created from the fragment held since construction. The
 * constructor copies that fragment from VerificationOptionsSubcomponentBuilder through initialize.
 * The component reference is kept for its contextProvider and builder provider fields. No
 * injection result is cached, so each inject call gets a freshly assembled map, dispatcher and
 * presenter.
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

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class VerificationOptionsFragmentSubcomponentImpl implements VerificationOptionsSubcomponentFactory {
  /**
   * The builder's fragment, captured once. A later inject call may pass another instance, but the
   * presenter is still made from this one.
   */
  private com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment fragment;

  /**
   * Read on every injection for contextProvider and for the provider fields placed in the map.
   */
  final app.di.fragment.AppComponent component;

  VerificationOptionsFragmentSubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.VerificationOptionsSubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // The dispatcher looks up a fragment by its concrete class, so a subclass of a listed fragment
    // does not match its parent's entry.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // The raw cast turns MapBuilder's raw Provider values into the declared generic map type. The
    // 29 puts match the expected size passed to newMapBuilder and mirror the entries built in
    // CommunicationActivitySubcomponentImpl and MailPinVerificationFragmentSubcomponentImpl.
    return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder).put(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderFragmentBuilder).put(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder).put(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareFragmentFactory).put(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder).put(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolFragmentBuilder).put(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory).put(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder).put(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder).put(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder).put(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryFragmentBuilder).put(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanFragmentBuilder).put(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesFragmentBuilder).put(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsFragmentBuilder).put(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesFragmentBuilder).put(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder).put(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder).build();
  }

  private VerificationOptionsPresenter membersInjector() {
    // Each call asks the factory for a presenter bound to the stored fragment; injectFragment
    // calls this once per injection.
    return VerificationOptionsPresenterFactory.create(fragment);
  }

  private void initialize(
      final app.di.fragment.VerificationOptionsSubcomponentBuilder builder) {
    // Copying happens once, in the constructor, so reassigning the builder's field afterwards has
    // no effect here.
    this.fragment = builder.fragment;
  }

  private com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment injectFragment(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment instance) {
    // The provider is queried on each injection, and a result that is not a Context throws
    // ClassCastException at the cast.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, androidInjector());
    // Setting order is context, then dispatcher, then presenter; the presenter factory runs only
    // after the first two setters have returned.
    PresenterFragmentSetter.setPresenter(instance, membersInjector());
    return instance;
  }

  @Override
  public void inject(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment fragment) {
    // Delegates to injectFragment and drops its result, which is the same fragment.
    injectFragment(fragment);
  }

}
