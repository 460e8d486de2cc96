/*
 * Injects a RegistrationPrimerActivity: inject calls injectActivity, which sets a dispatching
 * fragment injector, then a RegistrationPrimerPresenter, then the app context, each through its
 * own static helper. Unlike the fragment injectors in this package, the context is written last
 * and through RegistrationPrimerInjector rather than a base setter. The presenter is built from
 * the activity copied out of the RegistrationPrimerBuilderImpl at construction, and the fragment
 * injector lets fragments hosted by this activity be injected from the same 29 provider fields of
 * AppComponent.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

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
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerInjector;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerPresenter;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerPresenterProvider;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import app.base.ActivityInjectorSetter;
import app.base.PresenterActivitySetter;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class RegistrationPrimerActivityInjectorImpl implements RegistrationPrimerActivitySubcomponentFactory {
    /**
     * Set once from the builder and read only by presenter(); null if the builder held none.
     */
    private RegistrationPrimerActivity activity;

    /**
     * Built anew on every call from a freshly assembled map, so no dispatcher is shared between
     * activity instances.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    // Injector factories of every injectable fragment, keyed by fragment class.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
        // Presized for its 29 entries; keep the hint in step with the puts. The raw Map cast
        // bridges the raw Provider value type to the declared generic signature and is unchecked
        // because of erasure. Each value is a provider field read from component at call time, so
        // component must be assigned before the first injection, which the constructor ensures.
        return (Map) MapBuilder.<Class<? extends Fragment>, Provider>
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

    /**
     * Called once per injection; passes the activity copied from the builder, not the argument of
     * inject.
     */
    private RegistrationPrimerPresenter presenter() {
        return RegistrationPrimerPresenterProvider.providePresenter(activity);
    }

    /**
     * Copies the builder's activity field; no validation is done here.
     */
    private void initialize(final RegistrationPrimerBuilderImpl builder) {
        this.activity = builder.activity;
    }

    /**
     * The injector is set before the presenter and the context last; the method returns the
     * instance it was given.
     */
    private RegistrationPrimerActivity injectActivity(RegistrationPrimerActivity instance) {
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        PresenterActivitySetter.setPresenter(instance, presenter());
        // The context comes from the component's contextProvider, fetched anew for each injection.
        RegistrationPrimerInjector.injectContext(instance, component.contextProvider.get());
        return instance;
    }

    /**
     * The parameter shadows the activity field: it is the object written to, while the field only
     * feeds the presenter.
     */
    @Override
    public void inject(RegistrationPrimerActivity activity) {
        // Changes the activity in place; the value injectActivity returns is not needed.
        injectActivity(activity);
    }

    /**
     * App component shared by all injections; its contextProvider and builder fields feed
     * injectActivity and injectorMap.
     */
    final AppComponent component;

    /**
     * Assigns component before initialize so every field is set when the object is handed out.
     */
    RegistrationPrimerActivityInjectorImpl(final AppComponent c, RegistrationPrimerBuilderImpl builder) {
        this.component = c;
        initialize(builder);
    }
}
