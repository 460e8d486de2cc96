package com.pelvotro.fepblue.registration.steps.verifyidentityui;

import android.content.Context;

/**
 * The type Verify identity injector.
 */
public abstract class VerifyIdentityInjector {

    /**
     * Dependency : Context
     */
    public static void injectContext(VerifyIdentityFragment fragment, Context context) {
        // Only shown writer of context; the title builders depend on it being set.
        fragment.context = context;
    }
}
