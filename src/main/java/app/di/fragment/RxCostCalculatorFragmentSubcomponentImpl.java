/*
 * Injects an RxCostCalculatorFragment using a CostCalculatorModule and a fragment copied from an
 * RxCostCalculatorSubcomponentBuilder. Each inject call sets a context from the shared
 * AppComponent, a DispatchingAndroidInjector for child fragments, and a presenter produced by the
 * module's generated proxyProvidePresenter method. The child injector is backed by a map from 29
 * fragment classes to factory providers on the AppComponent. The map and injector are rebuilt, and
 * the presenter method called again, on every inject.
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
import com.pelvotro.fepblue.rxtool.costcalc.CostCalculatorModule;
import com.pelvotro.fepblue.rxtool.costcalc.CostCalculatorModule_ProvidePresenterFactory;
import com.pelvotro.fepblue.rxtool.costcalc.CostCalculatorPresenter;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Besides the parent component, stores only the module and fragment taken from the builder.
 */
final class RxCostCalculatorFragmentSubcomponentImpl implements RxCostCalculatorFragmentSubcomponentBuilder
{
    /**
     * Supplies contextProvider and the provider fields that populate the child-fragment map.
     */
    final AppComponent component;
    /**
     * Holds the CostCalculatorModule from builder.module, passed as the first argument when the
     * presenter is requested.
     */
    private CostCalculatorModule costCalcPresenter;
    /**
     * Seeded fragment from the builder, passed as the second argument when the presenter is
     * requested.
     */
    private RxCostCalculatorFragment fragment;

    /**
     * Produces a new DispatchingAndroidInjector over a freshly built map on each call; child
     * fragments are matched by their exact class.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() { return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap()); }

    /**
     * The 29 put calls match the capacity of 29; each fragment class maps to the component field
     * of the same name as it stands at this moment. For example, RxCostCalculatorFragment resolves
     * to component.rxCostCalculatorFragmentBuilder, so this fragment can inject a nested instance
     * of its own type. The raw Provider type used by the builder is why the result is cast to Map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap()
    { return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(PersonalInfoFragment.class,component.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class,component.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class,component.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class,component.csrVerificationFragmentBuilder).put(EobVerificationFragment.class,component.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class,component.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class,component.verifyEmailFragmentBuilder).put(CreateUserFragment.class,component.createUserFragmentBuilder).put(FinalStepsFragment.class,component.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class,component.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class,component.rememberDeviceFragmentBuilder).put(FindProviderFragment.class,component.findProviderFragmentBuilder).put(VirtualDoctorFragment.class,component.virtualDoctorFragmentBuilder).put(GetCareFragment.class,component.getCareFragmentFactory).put(VirtualDoctorContentFragment.class,component.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class,component.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class,component.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class,component.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class,component.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class,component.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class,component.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class,component.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class,component.faqEntryFragmentBuilder).put(MyPlanFragment.class,component.myPlanFragmentBuilder).put(MessagesFragment.class,component.messagesFragmentBuilder).put(NotificationsFragment.class,component.notificationsFragmentBuilder).put(IncentivesFragment.class,component.incentivesFragmentBuilder).put(IncentivesDetailFragment.class,component.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class,component.rxCostCalculatorFragmentBuilder).build(); }

    /**
     * Calls the generated static proxy with the stored module and fragment; invoked once per
     * injectFragment run.
     */
    private CostCalculatorPresenter costCalcPresenterFactory() { return CostCalculatorModule_ProvidePresenterFactory.proxyProvidePresenter(costCalcPresenter, fragment); }

    /**
     * Copies the builder's module and fragment without validating either.
     */
    private void initialize(RxCostCalculatorSubcomponentBuilder builder) {
        this.costCalcPresenter = builder.module;
        this.fragment = builder.fragment;
    }

    /**
     * Sets context, child injector and presenter in turn and hands back the instance it was given.
     */
    private RxCostCalculatorFragment injectFragment(RxCostCalculatorFragment fragment) {
        // The provider's value is cast to Context; a value of another type would raise
        // ClassCastException here.
        BaseFragmentSetter.setContext(fragment,(Context) component.contextProvider.get());
        // A separate injector is built for each injection rather than shared.
        BaseFragmentSetter.setInjector(fragment,fragmentInjector());
        // The presenter is tied to the seeded fragment field, not to the parameter of this method.
        PresenterFragmentSetter.setPresenter(fragment,costCalcPresenterFactory());
        return fragment;
    }

    /**
     * Interface entry point; the fragment returned from injectFragment is discarded.
     */
    @Override
    public void inject(RxCostCalculatorFragment fragment) { injectFragment(fragment); }

    /**
     * The builder is read only during construction, so later edits to its fields do not affect
     * this instance.
     */
    RxCostCalculatorFragmentSubcomponentImpl(AppComponent component, RxCostCalculatorSubcomponentBuilder builder) {
        this.component = component;
        initialize(builder);
    }
}
