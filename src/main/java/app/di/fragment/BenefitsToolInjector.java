/*
 * Injects one BenefitsToolFragment with a context, a dispatcher for its child fragments and an
 * IbtPresenter. The constructor copies the fragment out of the subcomponent builder. inject then
 * runs injectFragment, which sets the three values through BaseFragmentSetter and
 * PresenterFragmentSetter in a fixed order. Each injection rebuilds a map of 29 fragment classes
 * to injector-builder providers, all read from the shared AppComponent, so child fragments resolve
 * against app-wide bindings. The presenter comes from the captured field rather than from the
 * argument to inject, so the builder must hold the same fragment that later reaches inject.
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
import com.pelvotro.fepblue.ibt.IbtPresenter;
import com.pelvotro.fepblue.ibt.IbtPresenterModule;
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
import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

final class BenefitsToolInjector implements BenefitsToolFragmentSubcomponentFactory {
    /**
     * Shared app component. Its provider fields are read again on each injection and are not
     * copied into this object.
     */
    final AppComponent component;
    /**
     * Set once in the constructor and used only to build the presenter. It is null if the builder
     * held no fragment.
     */
    private BenefitsToolFragment fragment;

    private DispatchingAndroidInjector<Fragment> getDispatchingInjector() {
        // A new map and a new dispatcher are built on every call and handed to the fragment rather
        // than stored, so no two injections share a dispatcher.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorMap());
    }

    // Maps each fragment class to the provider of its injector builder.
    private Map<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorMap() {
        // The size hint of 29 equals the number of put calls, so keep the two in step when adding
        // a fragment. Values go in as raw Providers and get their type only from the unchecked
        // cast to Map, so nothing here checks that each field really supplies an
        // AndroidInjector.Factory.
        return (Map) MapBuilder.<Class<? extends Fragment>, javax.inject.Provider>newMapBuilder(29).put(PersonalInfoFragment.class, this.component.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class, this.component.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class, this.component.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class, this.component.csrVerificationFragmentBuilder).put(EobVerificationFragment.class, this.component.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class, this.component.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class, this.component.verifyEmailFragmentBuilder).put(CreateUserFragment.class, this.component.createUserFragmentBuilder).put(FinalStepsFragment.class, this.component.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class, this.component.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class, this.component.rememberDeviceFragmentBuilder).put(FindProviderFragment.class, this.component.findProviderFragmentBuilder).put(VirtualDoctorFragment.class, this.component.virtualDoctorFragmentBuilder).put(GetCareFragment.class, this.component.getCareFragmentFactory).put(VirtualDoctorContentFragment.class, this.component.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class, this.component.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class, this.component.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class, this.component.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class, this.component.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class, this.component.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class, this.component.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class, this.component.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class, this.component.faqEntryFragmentBuilder).put(MyPlanFragment.class, this.component.myPlanFragmentBuilder).put(MessagesFragment.class, this.component.messagesFragmentBuilder).put(NotificationsFragment.class, this.component.notificationsFragmentBuilder).put(IncentivesFragment.class, this.component.incentivesFragmentBuilder).put(IncentivesDetailFragment.class, this.component.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class, this.component.rxCostCalculatorFragmentBuilder).build();
    }

    private IbtPresenter getBenefitsToolHelper() {
        // Builds the presenter from the captured field, not from the instance passed to inject.
        return IbtPresenterModule.createPresenter(this.fragment);
    }

    private void initialize(BenefitsToolFragmentSubcomponentBuilder benefitsToolFragmentSubcomponentBuilder) {
        // Only the fragment is copied and the builder itself is not kept, so seeding the builder
        // again later has no effect on this injector.
        this.fragment = benefitsToolFragmentSubcomponentBuilder.fragment;
    }

    /**
     * Applies the three setters and returns its argument unchanged.
     */
    private BenefitsToolFragment injectFragment(BenefitsToolFragment fragment) {
        // Context comes first, taken from the component's context provider and narrowed to Context
        // by the cast.
        BaseFragmentSetter.setContext(fragment, (Context) this.component.contextProvider.get());
        // Gives the fragment its own dispatcher so that its child fragments can be injected from
        // the shared map.
        BaseFragmentSetter.setInjector(fragment, getDispatchingInjector());
        // The presenter is set last, after the context and the dispatcher are in place.
        PresenterFragmentSetter.setPresenter(fragment, getBenefitsToolHelper());
        return fragment;
    }

    @Override
    public void inject(BenefitsToolFragment fragment) {
        // The return value is ignored, because all the work happens through the setters acting on
        // the fragment.
        injectFragment(fragment);
    }

    /**
     * initialize must run here, since getBenefitsToolHelper reads the field it sets on every later
     * inject call.
     */
    BenefitsToolInjector(AppComponent appComponent, BenefitsToolFragmentSubcomponentBuilder benefitsToolFragmentSubcomponentBuilder) {
        this.component = appComponent;
        initialize(benefitsToolFragmentSubcomponentBuilder);
    }
}
