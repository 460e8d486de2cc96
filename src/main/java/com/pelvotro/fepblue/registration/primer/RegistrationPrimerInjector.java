/*
 * Sets the activity's package-private context field, which the contact link span reads when it
 * draws.
 */
package com.pelvotro.fepblue.registration.primer;

import android.content.Context;

public abstract class RegistrationPrimerInjector {
    public static void injectContext(RegistrationPrimerActivity instance, Context context) {
        instance.context = context;
    }
}
