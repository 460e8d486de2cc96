package com.pelvotro.fepblue.registration.steps.finalstepsui;

import android.content.Context;

/**
 * Sets context directly; the field is package-private, so this must stay in the same package.
 */
public abstract class FinalStepsInjector {

    public static void injectContext(FinalStepsFragment fragment, Context context) {
        fragment.context = context;
    }
}
