/*
 * Injects a VerifyIdentityFragment with a context, a dispatcher for its child fragments, a
 * VerifyIdentityPresenter and then a second context through VerifyIdentityInjector. Construction
 * copies the step out of the RegistrationStepSubcomponentBuilder. inject later runs injectStep,
 * which makes the four assignments in a fixed order. Each injection rebuilds the 29-entry map from
 * fragment class to injector-builder provider, reading every provider from the shared
 * AppComponent. The presenter always comes from the captured step field, so the builder must hold
 * the same fragment that later reaches inject.
 */
package app.di.fragment;

import android.content.Context;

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
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityInjector;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityPresenter;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityPresenterFactory;
import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

final class RegistrationStepInjector implements RegistrationStepSubcomponentFactory {
    /**
     * Shared app component. Its provider fields are read again on each injection and are not
     * copied here.
     */
    final AppComponent component;
    /**
     * Captured at construction and used only to build the presenter. It stays null if the builder
     * held no step.
     */
    private VerifyIdentityFragment step;

    private DispatchingAndroidInjector<Fragment> getDispatchingInjector() {
        // Builds a new map and a new dispatcher on every call. The result goes to the fragment and
        // is not stored, so no two injections share a dispatcher.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorMap());
    }

    private VerifyIdentityPresenter getRegistrationStepHelper() {
        // Asks VerifyIdentityPresenterFactory for a presenter bound to the captured step, not to
        // the instance that was passed to inject.
        return VerifyIdentityPresenterFactory.createPresenter(step);
    }

    // Maps each fragment class to the provider of its injector builder.
    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorMap() {
        // The size hint of 29 equals the number of put calls, so keep them matched when adding a
        // fragment. Values are stored as raw Providers and typed only by the unchecked cast to
        // Map, so the value types are not checked when the map is built.
        return (Map) MapBuilder.<Class<? extends Fragment>, javax.inject.Provider>newMapBuilder(29).put(PersonalInfoFragment.class, component.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class, component.csrVerificationFragmentBuilder).put(EobVerificationFragment.class, component.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class, component.verifyEmailFragmentBuilder).put(CreateUserFragment.class, component.createUserFragmentBuilder).put(FinalStepsFragment.class, component.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder).put(FindProviderFragment.class, component.findProviderFragmentBuilder).put(VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder).put(GetCareFragment.class, component.getCareFragmentFactory).put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class, component.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class, component.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class, component.faqEntryFragmentBuilder).put(MyPlanFragment.class, component.myPlanFragmentBuilder).put(MessagesFragment.class, component.messagesFragmentBuilder).put(NotificationsFragment.class, component.notificationsFragmentBuilder).put(IncentivesFragment.class, component.incentivesFragmentBuilder).put(IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder).build();
    }

    private void initialize(RegistrationStepSubcomponentBuilder registrationStepSubcomponentBuilder) {
        // Only the seeded step is copied, so reseeding the builder afterwards does not affect this
        // injector.
        this.step = registrationStepSubcomponentBuilder.step;
    }

    /**
     * Makes all four assignments and returns its argument unchanged.
     */
    private VerifyIdentityFragment injectStep(VerifyIdentityFragment step) {
        // Context is assigned first, from the component's context provider, and narrowed to
        // Context by the cast.
        BaseFragmentSetter.setContext(step, (Context) component.contextProvider.get());
        // Lets the fragment inject its own child fragments from the same shared map.
        BaseFragmentSetter.setInjector(step, getDispatchingInjector());
        // The presenter follows the context and the dispatcher and is built from the captured step
        // field.
        PresenterFragmentSetter.setPresenter(step, getRegistrationStepHelper());
        // A second get on the context provider feeds VerifyIdentityInjector after the shared
        // setters have run. Each get is a separate call, so whether both setters receive one
        // instance depends on the provider.
        VerifyIdentityInjector.injectContext(step, (Context) component.contextProvider.get());
        return step;
    }

    @Override
    public void inject(VerifyIdentityFragment step) {
        // The return value is ignored, because the setters do all the work on the step.
        injectStep(step);
    }

    /**
     * initialize runs in the constructor so that the step field is set before any inject call
     * reads it for the presenter.
     */
    RegistrationStepInjector(AppComponent appComponent, RegistrationStepSubcomponentBuilder registrationStepSubcomponentBuilder) {
        this.component = appComponent;
        initialize(registrationStepSubcomponentBuilder);
    }
}
