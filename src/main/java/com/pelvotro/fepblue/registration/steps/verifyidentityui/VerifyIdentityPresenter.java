/*
 * Picks which identity verification screen the view shows, based on the registration info held in
 * AppSession. When exactly one method is allowed, its screen opens directly; in every other case
 * the options screen opens with all three flags.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentityui;

import app.verify.member.MemberRegistrationInfo;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.member.state.AppSession;
import app.logging.FepLog;

/**
 * The type Verify identity presenter.
 */
public class VerifyIdentityPresenter extends BaseLifecycleHandler<VerifyIdentityView> implements LifecycleHandler {

    /**
     * Instantiates a new Verify identity presenter.
     *
     * @param view the view
     */
    VerifyIdentityPresenter(VerifyIdentityView view) {
        super(view);
    }

    public void showAppropriateView() {

        MemberRegistrationInfo registrationInfo = AppSession.getWebAuthState().getData().getRegistrationInfo();

        // A null registration info makes all three flags false, so the options screen opens with
        // nothing allowed.
        boolean mailedPinEligible = registrationInfo != null && registrationInfo.isMailPinAllowed();
        boolean eobEligible = registrationInfo != null && registrationInfo.isEobAllowed();
        boolean csrEligible = registrationInfo != null && registrationInfo.isCsrPinAllowed();

        // For example, flags false, true, false match the EOB branch, while true, true, false fall
        // through to the options screen.
        if (!mailedPinEligible && !eobEligible && csrEligible) {
            FepLog.logDebug(">>> Show view: CSR");
            view.showCsr();
        } else if (!mailedPinEligible && eobEligible && !csrEligible) {
            FepLog.logDebug(">>> Show view: EOB");
            view.showEob();
        } else if (mailedPinEligible && !eobEligible && !csrEligible) {
            FepLog.logDebug(">>> Show view: Mail");
            view.showMailPin();
        } else {
            FepLog.logDebug(">>> Show view: Options");
            view.showOptions(mailedPinEligible, eobEligible, csrEligible);
        }
    }
}
