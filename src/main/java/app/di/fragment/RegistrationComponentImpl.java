/*
 * Injects one RegistrationActivity. The builder's module and activity are copied in at
 * construction. inject then gives the activity a dispatching fragment injector and a
 * RegistrationStepsPresenter made from that module and activity. The injector's map covers the
 * same 29 fragment bindings held as fields on the shared AppComponent. Unlike the fragment
 * components in this package, it sets no Context. The injector, its map and the presenter are all
 * created freshly on each inject call.
 */
package app.di.fragment;

import dagger.android.DispatchingAndroidInjector_Factory;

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
import com.pelvotro.fepblue.registration.steps.RegistrationStepsPresenter;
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

import dagger.internal.MapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Map;

/**
 * Each instance is tied to the activity and module copied from the RegistrationBuilderImpl that
 * built it. That builder has already supplied a default module and rejected a missing activity.
 */
final class RegistrationComponentImpl implements RegistrationActivitySubcomponent {
    /**
     * Parent graph supplying every fragment builder provider placed in the injector map.
     */
    final AppComponent component;
    /**
     * Module passed to RegistrationStepsProvider when the presenter is made. It is never null
     * after a normal build, because the builder fills in a default.
     */
    private RegistrationStepsModule module;
    /**
     * Activity captured from the builder. The presenter is made from this reference, not from the
     * instance passed to inject.
     */
    private RegistrationActivity activity;

    /**
     * Wraps a newly built map in a new dispatching injector on each call. That injector resolves a
     * fragment by its exact runtime class and throws IllegalArgumentException when the class has
     * no entry.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Maps 29 fragment classes to the AppComponent providers of their builders or factories. The
     * registration step fragments are in it alongside the other screens' fragments, so one
     * injector can serve any of them.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        // Values go in as raw Provider so builders of different types share one map. The unchecked
        // Map cast restores the declared generic type, so a wrongly typed provider is not caught
        // at compile time. The size 29 matches the number of puts and presizes the backing map.
        return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29)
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
     * Builds the presenter through RegistrationStepsProvider from the stored module and activity.
     * A new presenter is returned on every call.
     */
    private RegistrationStepsPresenter registrationStepsFactory() {
        return RegistrationStepsProvider.providePresenter(module, activity);
    }

    /**
     * Receives a builder that has already passed its own checks. initialize copies its two fields
     * so that later changes to the builder do not reach this instance.
     */
    RegistrationComponentImpl(AppComponent component, RegistrationBuilderImpl builder) {
        this.component = component;
        initialize(builder);
    }

    /**
     * Copies both references. The builder itself is not retained after this.
     */
    private void initialize(final RegistrationBuilderImpl builder) {
        this.module = builder.module;
        this.activity = builder.activity;
    }

    @Override
    public void inject(RegistrationActivity instance) {
        // Delegates to injectActivity and ignores its return value, which is the instance passed
        // in.
        injectActivity(instance);
    }

    /**
     * Sets the child fragment injector first and the presenter second. Both are produced at call
     * time, so a second inject on the same activity replaces them with new objects.
     */
    private RegistrationActivity injectActivity(RegistrationActivity instance) {
        // The activity receives a dispatching injector built just now over the 29 bindings.
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        // Uses the builder-seeded activity for the presenter. On the dispatching path it is the
        // same object as instance, because that instance seeded the builder just before build.
        PresenterActivitySetter.setPresenter(instance, registrationStepsFactory());
        return instance;
    }
}
