/*
 * Sets the presenter's package-private context field, which its coloured messages need.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.content.Context;

public abstract class CreateUserPresenterInjector {

    public static void injectContext(CreateUserPresenter presenter, Context context) {
        presenter.context = context;
    }

}
