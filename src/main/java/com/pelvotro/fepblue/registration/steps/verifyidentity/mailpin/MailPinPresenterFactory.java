/*
 * Static factory that builds a MailPinPresenter bound to the given MailPinView.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

public abstract class MailPinPresenterFactory implements dagger.internal.Factory<MailPinPresenter> {
    public static MailPinPresenter create(MailPinView mailPinView) {
        return new MailPinPresenter(mailPinView);
    }
}
