/*
 * Sets the activity's package-private context field from outside, since the activity never assigns
 * it itself.
 */
package com.pelvotro.fepblue.preeffective.primer;

import android.content.Context;

public abstract class PreEffectiveMemberPrimerInjector {
    public static void injectContext(PreEffectiveMemberPrimerActivity instance, Context context) {
        instance.context = context;
    }
}
