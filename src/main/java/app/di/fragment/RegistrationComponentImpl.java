package app.di.fragment;

import androidx.fragment.app.Fragment;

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
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.RegistrationPresenter;
import com.pelvotro.fepblue.registration.steps.RegistrationStepsModule;
import com.pelvotro.fepblue.registration.steps.RegistrationStepsProvider;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import app.base.ActivityInjectorSetter;
import app.base.PresenterActivitySetter;

import d.a.MapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import h.a.Provider;

import java.util.Map;

/**
 * Injects one RegistrationActivity. The activity and module are copied from the builder at
 * construction. The presenter is always built from those copies, not from the instance passed to
 * inject.
 */
final class RegistrationComponentImpl implements RegistrationActivitySubcomponent {
    final AppComponent component;
    private RegistrationStepsModule module;
    private RegistrationActivity activity;

    /**
     * A new dispatching injector, and a new 29-entry map, are built on every injection. Nothing is
     * cached between calls, so each activity gets a fresh one.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return dagger.android.e_2.a(fragmentInjectorMap());
    }

    /**
     * Maps each fragment class to its builder provider in AppComponent. The 29 passed to
     * newMapBuilder equals the number of put calls below, and the two must stay equal when the
     * list changes. The same list appears in FindProviderComponentImpl and
     * SearchListComponentImpl, so a new fragment has to be added to each. Providers are stored
     * rather than builders, so nothing is built until get is called.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(29)
                .put(PersonalInfoFragment.class, component.personalInfoFragmentBuilderProvider)
                .put(VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilderProvider)
                .put(VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilderProvider)
                .put(CsrVerificationFragment.class, component.csrVerificationFragmentBuilderProvider)
                .put(EobVerificationFragment.class, component.eobVerificationFragmentBuilderProvider)
                .put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilderProvider)
                .put(VerifyEmailFragment.class, component.verifyEmailFragmentBuilderProvider)
                .put(CreateUserFragment.class, component.createUserFragmentBuilderProvider)
                .put(FinalStepsFragment.class, component.finalStepsFragmentBuilderProvider)
                .put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilderProvider)
                .put(RememberDeviceFragment.class, component.rememberDeviceFragmentBuilderProvider)
                .put(FindProviderFragment.class, component.findProviderFragmentBuilderProvider)
                .put(VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilderProvider)
                .put(GetCareFragment.class, component.getCareFragmentBuilderProvider)
                .put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilderProvider)
                .put(BenefitsToolFragment.class, component.benefitsToolFragmentBuilderProvider)
                .put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilderProvider)
                .put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentBuilderProvider)
                .put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilderProvider)
                .put(MemberRosterFragment.class, component.memberRosterFragmentBuilderProvider)
                .put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilderProvider)
                .put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilderProvider)
                .put(FaqEntryFragment.class, component.faqEntryFragmentBuilderProvider)
                .put(MyPlanFragment.class, component.myPlanFragmentBuilderProvider)
                .put(MessagesFragment.class, component.messagesFragmentBuilderProvider)
                .put(NotificationsFragment.class, component.notificationsFragmentBuilderProvider)
                .put(IncentivesFragment.class, component.incentivesFragmentBuilderProvider)
                .put(IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilderProvider)
                .put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilderProvider)
                .build();
    }

    /**
     * module is never null here, because RegistrationBuilderImpl defaults it. activity is the
     * seeded one, which build has already checked.
     */
    private RegistrationPresenter registrationStepsFactory() {
        return RegistrationStepsProvider.providePresenter(module, activity);
    }

    /**
     * The builder is read once during construction and not referenced afterwards.
     */
    RegistrationComponentImpl(AppComponent component, RegistrationBuilderImpl builder) {
        this.component = component;
        initialize(builder);
    }

    /**
     * Copies both references. Later changes to the builder's fields do not reach this component.
     */
    private void initialize(final RegistrationBuilderImpl builder) {
        this.module = builder.module;
        this.activity = builder.activity;
    }

    @Override
    public void inject(RegistrationActivity instance) {
        injectActivity(instance);
    }

    /**
     * Unlike the fragment components, no context is set here. Only the fragment injector and then
     * a new presenter are applied, and the same instance is returned.
     */
    private RegistrationActivity injectActivity(RegistrationActivity instance) {
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        PresenterActivitySetter.setPresenter(instance, registrationStepsFactory());
        return instance;
    }
}
