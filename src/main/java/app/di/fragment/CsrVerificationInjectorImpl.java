/*
 * Injects one CsrVerificationFragment for dagger.android. The constructor copies the seeded
 * fragment out of its builder. inject then gives the instance three things: an application Context
 * from the shared AppComponent, a DispatchingAndroidInjector over a table of 29 fragment classes,
 * and a presenter made from the seeded fragment. Nothing is cached, so every inject call rebuilds
 * the table and the injector and calls CsrPresenterProvider.create again, while the component
 * stays shared and unchanged.
 */
package app.di.fragment;

import dagger.internal.MapBuilder;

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
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrPresenterProvider;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

final class CsrVerificationInjectorImpl implements CsrVerificationFragmentSubcomponent {
  /**
   * Shared application graph. It is only read here: for its builder providers in injectorMap and
   * for its contextProvider in injectMember.
   */
  final AppComponent component;

  /**
   * Uses the fragment stored by initialize, not the instance given to inject. When dagger.android
   * creates this object through AndroidInjector.Builder.create(instance), seedInstance and inject
   * receive the same object, so the presenter is built for the fragment being injected.
   */
  private CsrVerificationPresenter csrDependencies() {
    return CsrPresenterProvider.create(fragment);
  }

  /**
   * Each call builds a new map and a new DispatchingAndroidInjector, so every injected fragment
   * gets its own injector object.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Keys are fragment classes and values are providers of their subcomponent builders. The
   * dispatching injector picks an entry by a fragment's class, so a fragment type with no entry
   * here cannot be injected through it.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // The size hint 29 matches the 29 put calls, one per distinct class. The raw (Provider) casts
    // let each component field be stored under the map's single value type through an unchecked
    // conversion.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(29)
        .put(PersonalInfoFragment.class, (Provider) component.personalInfoFragmentBuilder)
        .put(VerifyIdentityFragment.class, (Provider) component.verifyIdentityFragmentBuilder)
        .put(VerificationOptionsFragment.class, (Provider) component.verificationOptionsFragmentBuilder)
        .put(CsrVerificationFragment.class, (Provider) component.csrVerificationFragmentBuilder)
        .put(EobVerificationFragment.class, (Provider) component.eobVerificationFragmentBuilder)
        .put(MailPinVerificationFragment.class, (Provider) component.mailPinVerificationFragmentBuilder)
        .put(VerifyEmailFragment.class, (Provider) component.verifyEmailFragmentBuilder)
        .put(CreateUserFragment.class, (Provider) component.createUserFragmentBuilder)
        .put(FinalStepsFragment.class, (Provider) component.finalStepsFragmentBuilder)
        .put(TermsAndConditionsFragment.class, (Provider) component.termsAndConditionsFragmentBuilder)
        .put(RememberDeviceFragment.class, (Provider) component.rememberDeviceFragmentBuilder)
        .put(FindProviderFragment.class, (Provider) component.findProviderFragmentBuilder)
        .put(VirtualDoctorFragment.class, (Provider) component.virtualDoctorFragmentBuilder)
        .put(GetCareFragment.class, (Provider) component.getCareFragmentFactory)
        .put(VirtualDoctorContentFragment.class, (Provider) component.virtualDoctorContentFragmentBuilder)
        .put(BenefitsToolFragment.class, (Provider) component.benefitsToolFragmentBuilder)
        .put(BenefitsToolMainFragment.class, (Provider) component.benefitsToolMainFragmentBuilder)
        .put(BenefitsSearchListFragment.class, (Provider) component.benefitsSearchListFragmentFactory)
        .put(BenefitsToolDetailFragment.class, (Provider) component.benefitsToolDetailFragmentBuilder)
        .put(MemberRosterFragment.class, (Provider) component.memberRosterFragmentBuilder)
        .put(BenefitsToolResultFragment.class, (Provider) component.benefitsToolResultFragmentBuilder)
        .put(EnrollmentInfoFragment.class, (Provider) component.enrollmentInfoFragmentBuilder)
        .put(FaqEntryFragment.class, (Provider) component.faqEntryFragmentBuilder)
        .put(MyPlanFragment.class, (Provider) component.myPlanFragmentBuilder)
        .put(MessagesFragment.class, (Provider) component.messagesFragmentBuilder)
        .put(NotificationsFragment.class, (Provider) component.notificationsFragmentBuilder)
        .put(IncentivesFragment.class, (Provider) component.incentivesFragmentBuilder)
        .put(IncentivesDetailFragment.class, (Provider) component.incentivesDetailFragmentBuilder)
        .put(RxCostCalculatorFragment.class, (Provider) component.rxCostCalculatorFragmentBuilder)
        .build();
  }

  /**
   * Set once by initialize. CsrVerificationSubcomponentBuilderImpl.build throws before
   * construction if this would be null.
   */
  private CsrVerificationFragment fragment;

  /**
   * Must finish before inject, because csrDependencies reads the field set here; the constructor
   * calls it right after storing the component.
   */
  private void initialize(final CsrVerificationSubcomponentBuilderImpl builder) {
    this.fragment = builder.fragment;
  }

  /**
   * All three values are fetched fresh at each call. For example, with the builder seeded by
   * fragment F and inject(F) called, F receives the Context from contextProvider, an injector over
   * 29 classes, and whatever CsrPresenterProvider.create(F) returns. The same instance is
   * returned.
   */
  private CsrVerificationFragment injectMember(final CsrVerificationFragment instance) {
    // The provider's value is cast to Context; a value of any other type would fail here with
    // ClassCastException.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, csrDependencies());
    return instance;
  }

  /**
   * Called when dagger.android injects the fragment; it forwards to injectMember and ignores the
   * returned reference.
   */
  @Override
  public void inject(final CsrVerificationFragment instance) {
    injectMember(instance);
  }

  /**
   * Keeps only the component and, through initialize, the builder's fragment; the builder object
   * itself is not retained.
   */
  CsrVerificationInjectorImpl(final AppComponent component,
      final CsrVerificationSubcomponentBuilderImpl builder) {
    this.component = component;
    initialize(builder);
  }
}
