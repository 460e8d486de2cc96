/*
 * Injects a RememberDeviceFragment with a context, a dispatcher for its child fragments and a
 * RememberDevicePresenter. The constructor takes the fragment held by a
 * RememberDeviceFragmentSubcomponentBuilder and keeps it. inject hands off to injectFragment,
 * which sets the context, the dispatcher and the presenter in that order. The dispatcher is
 * rebuilt on every injection from a map of 29 fragment classes to injector-builder providers read
 * from the shared AppComponent. RememberDeviceModule.providePresenter is given the stored
 * fragment, not the one passed to inject, so both must be the same instance.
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
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceModule;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDevicePresenter;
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
import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

final class RememberDeviceInjector implements RememberDeviceSubcomponentFactory {
    /**
     * Shared app component, and the source of the context provider and of every injector-builder
     * provider in the map.
     */
    final AppComponent component;
    /**
     * Set once from the builder and read only when the presenter is made. It is null if the
     * builder held no fragment.
     */
    private RememberDeviceFragment fragment;

    private DispatchingAndroidInjector<Fragment> getDispatchingInjector() {
        // Each call produces a new map and a new dispatcher, so separate injections never share
        // one.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorMap());
    }

    // Maps each fragment class to the provider of its injector builder.
    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorMap() {
        // The 29 in the size hint matches the 29 put calls, so add to both when a fragment joins.
        // The raw Providers get their declared type only from the unchecked Map cast, so a
        // mismatched provider field is not caught while the map is built.
        return (Map) MapBuilder.<Class<? extends Fragment>, javax.inject.Provider>newMapBuilder(29).put(PersonalInfoFragment.class, this.component.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class, this.component.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class, this.component.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class, this.component.csrVerificationFragmentBuilder).put(EobVerificationFragment.class, this.component.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class, this.component.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class, this.component.verifyEmailFragmentBuilder).put(CreateUserFragment.class, this.component.createUserFragmentBuilder).put(FinalStepsFragment.class, this.component.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class, this.component.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class, this.component.rememberDeviceFragmentBuilder).put(FindProviderFragment.class, this.component.findProviderFragmentBuilder).put(VirtualDoctorFragment.class, this.component.virtualDoctorFragmentBuilder).put(GetCareFragment.class, this.component.getCareFragmentFactory).put(VirtualDoctorContentFragment.class, this.component.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class, this.component.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class, this.component.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class, this.component.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class, this.component.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class, this.component.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class, this.component.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class, this.component.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class, this.component.faqEntryFragmentBuilder).put(MyPlanFragment.class, this.component.myPlanFragmentBuilder).put(MessagesFragment.class, this.component.messagesFragmentBuilder).put(NotificationsFragment.class, this.component.notificationsFragmentBuilder).put(IncentivesFragment.class, this.component.incentivesFragmentBuilder).put(IncentivesDetailFragment.class, this.component.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class, this.component.rxCostCalculatorFragmentBuilder).build();
    }

    private RememberDevicePresenter getRememberDeviceHelper() {
        // Feeds the stored fragment to RememberDeviceModule. injectFragment calls this once per
        // injection.
        return RememberDeviceModule.providePresenter(this.fragment);
    }

    private void initialize(RememberDeviceFragmentSubcomponentBuilder rememberDeviceFragmentSubcomponentBuilder) {
        // Copies the fragment reference and keeps nothing else from the builder.
        this.fragment = rememberDeviceFragmentSubcomponentBuilder.fragment;
    }

    /**
     * Runs the three setters in order and returns its argument unchanged.
     */
    private RememberDeviceFragment injectFragment(RememberDeviceFragment fragment) {
        // The cast narrows the context provider's result to Context before it is assigned.
        BaseFragmentSetter.setContext(fragment, (Context) this.component.contextProvider.get());
        // Lets this fragment inject its own child fragments through the shared map.
        BaseFragmentSetter.setInjector(fragment, getDispatchingInjector());
        // The presenter is assigned last and is built from the field, not from the parameter.
        PresenterFragmentSetter.setPresenter(fragment, getRememberDeviceHelper());
        return fragment;
    }

    @Override
    public void inject(RememberDeviceFragment fragment) {
        // The returned fragment is dropped, because injection works only through the setters.
        injectFragment(fragment);
    }

    /**
     * initialize must run here, since getRememberDeviceHelper relies on the field it sets.
     */
    RememberDeviceInjector(AppComponent appComponent, RememberDeviceFragmentSubcomponentBuilder rememberDeviceFragmentSubcomponentBuilder) {
        this.component = appComponent;
        initialize(rememberDeviceFragmentSubcomponentBuilder);
    }
}
