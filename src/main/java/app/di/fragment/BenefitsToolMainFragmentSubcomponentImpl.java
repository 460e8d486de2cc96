/*
 * Injects a BenefitsToolMainFragment using a BenefitsToolModule and a fragment that were seeded on
 * a BenefitsToolMainSubcomponentBuilder and copied by the constructor. Each inject call sets three
 * things on the fragment through the setter helpers: a context from the shared AppComponent, a
 * DispatchingAndroidInjector for child fragments, and a presenter from the module's provider
 * method. The injector is backed by a map from 29 fragment classes to factory providers held on
 * the AppComponent. Nothing is cached between calls: every inject rebuilds the map and injector
 * and asks the provider method for a presenter again.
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
import com.pelvotro.fepblue.ibt.main.BenefitsToolModule;
import com.pelvotro.fepblue.ibt.main.BenefitsToolModule_ProvidePresenterFactory;
import com.pelvotro.fepblue.ibt.main.BenefitsToolPresenter;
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
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Holds only the two values copied from the builder plus the parent component; every factory
 * provider it hands out is read from that component.
 */
final class BenefitsToolMainFragmentSubcomponentImpl implements BenefitsToolMainSubcomponentFactory
{
    /**
     * Parent component that supplies contextProvider and the per-fragment factory provider fields
     * read by fragmentInjectorMap.
     */
    final AppComponent component;
    /**
     * Holds the BenefitsToolModule taken from builder.module, passed to the generated provider
     * method on every injection.
     */
    private BenefitsToolModule presenter;
    /**
     * Fragment seeded on the builder; the presenter is built around this instance, not around the
     * argument later passed to inject.
     */
    private BenefitsToolMainFragment fragment;

    /**
     * Delegates to the static generated provider method with the stored module and fragment, and
     * is called once per injectFragment run.
     */
    private BenefitsToolPresenter presenterFactory() { return BenefitsToolModule_ProvidePresenterFactory.providePresenter(presenter, fragment); }

    /**
     * Wraps a freshly built class-to-factory map in a DispatchingAndroidInjector, which injects a
     * child fragment by looking up the factory registered for its exact class.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() { return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap()); }

    /**
     * Capacity 29 matches the 29 put calls, one per fragment class, each paired with the component
     * field of matching name as it stands at call time. For example, a BenefitsToolDetailFragment
     * key resolves to component.benefitsToolDetailFragmentBuilder. The builder is typed with raw
     * Provider, which is why the result is cast to Map before returning as the generic type.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap()
    { return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(PersonalInfoFragment.class,component.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class,component.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class,component.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class,component.csrVerificationFragmentBuilder).put(EobVerificationFragment.class,component.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class,component.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class,component.verifyEmailFragmentBuilder).put(CreateUserFragment.class,component.createUserFragmentBuilder).put(FinalStepsFragment.class,component.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class,component.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class,component.rememberDeviceFragmentBuilder).put(FindProviderFragment.class,component.findProviderFragmentBuilder).put(VirtualDoctorFragment.class,component.virtualDoctorFragmentBuilder).put(GetCareFragment.class,component.getCareFragmentFactory).put(VirtualDoctorContentFragment.class,component.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class,component.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class,component.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class,component.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class,component.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class,component.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class,component.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class,component.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class,component.faqEntryFragmentBuilder).put(MyPlanFragment.class,component.myPlanFragmentBuilder).put(MessagesFragment.class,component.messagesFragmentBuilder).put(NotificationsFragment.class,component.notificationsFragmentBuilder).put(IncentivesFragment.class,component.incentivesFragmentBuilder).put(IncentivesDetailFragment.class,component.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class,component.rxCostCalculatorFragmentBuilder).build(); }

    /**
     * Copies both builder fields without checking them; a null here is stored as given.
     */
    private void initialize(BenefitsToolMainSubcomponentBuilder builder) {
        this.presenter = builder.module;
        this.fragment = builder.fragment;
    }

    /**
     * Sets context, child injector and presenter in that order and returns the same instance it
     * received.
     */
    private BenefitsToolMainFragment injectFragment(BenefitsToolMainFragment fragment) {
        // The provider's value is cast to Context, so anything else would raise ClassCastException
        // at this point.
        BaseFragmentSetter.setContext(fragment,(Context) component.contextProvider.get());
        // A new injector and map are built for this call rather than reused.
        BaseFragmentSetter.setInjector(fragment,fragmentInjector());
        // The presenter depends on the seeded fragment field, so injecting a different instance
        // still yields a presenter tied to the seeded one.
        PresenterFragmentSetter.setPresenter(fragment,presenterFactory());
        return fragment;
    }

    /**
     * Interface entry point; the fragment returned by injectFragment is discarded.
     */
    @Override public void inject(BenefitsToolMainFragment fragment) { injectFragment(fragment); }

    /**
     * Builder values are copied once here, so reassigning the builder's fields afterwards does not
     * change this instance.
     */
    BenefitsToolMainFragmentSubcomponentImpl(AppComponent component, BenefitsToolMainSubcomponentBuilder builder) {
        this.component = component;
        initialize(builder);
    }
}
