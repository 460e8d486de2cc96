package com.pelvotro.fepblue.registration.steps.verifyidentityui;

import app.mvp.contract.MvpCallbacks;

/**
 * showAppropriateView calls exactly one of these per run; showOptions receives all three
 * eligibility flags.
 */
public interface VerifyIdentityView extends MvpCallbacks {

    /**
     * Show Generic Options View .
     */
    void showOptions(boolean mailedPinAllowed, boolean eobAllowed, boolean csrAllowed);

    /**
     * Show Mail Pin View .
     */
    void showMailPin();

    /**
     * Show Eob View .
     */
    void showEob();

    /**
     * Show Csr View .
     */
    void showCsr();
}
