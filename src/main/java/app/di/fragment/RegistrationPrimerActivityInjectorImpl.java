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

/**
 * Injects a RegistrationPrimerActivity with a fragment injector covering 29 fragment classes, a
 * presenter and a context.
 */
final class RegistrationPrimerActivityInjectorImpl implements RegistrationPrimerActivitySubcomponentFactory {
    private RegistrationPrimerActivity activity;

    /**
     * Runs on every injection, and the map behind it is assembled again each time because nothing
     * is cached here.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return dagger.android.e_2.a(injectorMap());
    }

    // Injector factories of every injectable fragment, keyed by fragment class.
    private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> injectorMap() {
        // 29 matches the number of entries below. A fragment class left out gets no entry, and the
        // same list appears in the other injectors here, so keep every copy in step.
        return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>
                b(29)
                .c(PersonalInfoFragment.class, component.personalInfoFragmentInjector)
                .c(VerifyIdentityFragment.class, component.verifyIdentityFragmentInjector)
                .c(VerificationOptionsFragment.class, component.verificationOptionsFragmentInjector)
                .c(CsrVerificationFragment.class, component.csrVerificationFragmentInjector)
                .c(EobVerificationFragment.class, component.eobVerificationFragmentInjector)
                .c(MailPinVerificationFragment.class, component.mailPinVerificationFragmentInjector)
                .c(VerifyEmailFragment.class, component.verifyEmailFragmentInjector)
                .c(CreateUserFragment.class, component.createUserFragmentInjector)
                .c(FinalStepsFragment.class, component.finalStepsFragmentInjector)
                .c(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentInjector)
                .c(RememberDeviceFragment.class, component.rememberDeviceFragmentInjector)
                .c(FindProviderFragment.class, component.findProviderFragmentInjector)
                .c(VirtualDoctorFragment.class, component.virtualDoctorFragmentInjector)
                .c(GetCareFragment.class, component.getCareFragmentInjector)
                .c(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentInjector)
                .c(BenefitsToolFragment.class, component.benefitsToolFragmentInjector)
                .c(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentInjector)
                .c(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentInjector)
                .c(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentInjector)
                .c(MemberRosterFragment.class, component.memberRosterFragmentInjector)
                .c(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentInjector)
                .c(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentInjector)
                .c(FaqEntryFragment.class, component.faqEntryFragmentInjector)
                .c(MyPlanFragment.class, component.myPlanFragmentInjector)
                .c(MessagesFragment.class, component.messagesFragmentInjector)
                .c(NotificationsFragment.class, component.notificationsFragmentInjector)
                .c(IncentivesFragment.class, component.incentivesFragmentInjector)
                .c(IncentivesDetailFragment.class, component.incentivesDetailFragmentInjector)
                .c(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentInjector)
                .a();
    }

    /**
     * Built from the activity captured by the builder, not from the instance passed to a.
     */
    private RegistrationPrimerPresenter presenter() {
        return RegistrationPrimerPresenterProvider.providePresenter(activity);
    }

    /**
     * Copies the builder's reference once, so later changes to the builder do not reach this
     * object.
     */
    private void initialize(final RegistrationPrimerBuilderImpl builder) {
        this.activity = builder.activity;
    }

    /**
     * Unlike the fragment injectors here, the context is set last, after injector and presenter.
     * All three target the given instance.
     */
    private RegistrationPrimerActivity injectActivity(RegistrationPrimerActivity instance) {
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        PresenterActivitySetter.setPresenter(instance, presenter());
        // The context is read from the component's provider on each injection.
        RegistrationPrimerInjector.injectContext(instance, component.contextProvider.get());
        return instance;
    }

    /**
     * Entry point for injection; the instance returned by injectActivity is discarded.
     */
    @Override
    public void a(RegistrationPrimerActivity activity) {
        injectActivity(activity);
    }

    final AppComponent component;

    /**
     * A null component makes every injection throw NullPointerException, since each step reads its
     * fields.
     */
    RegistrationPrimerActivityInjectorImpl(final AppComponent c, RegistrationPrimerBuilderImpl builder) {
        this.component = c;
        initialize(builder);
    }
}
