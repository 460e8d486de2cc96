/*
 * Callbacks a mail PIN page exposes: enabling next, reporting PIN field focus, and toggling the
 * info text.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

import app.mvp.contract.MvpCallbacks;

public interface MailPinView extends MvpCallbacks {
    public void setNextEnabled(boolean enabled);

    public boolean isMailedPinFocused();

    public void setInfoVisible(boolean visible);
}
