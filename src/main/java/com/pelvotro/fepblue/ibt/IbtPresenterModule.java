/*
 * Static factory that builds an IbtPresenter bound to the given view.
 */
package com.pelvotro.fepblue.ibt;

import dagger.internal.Factory;

public abstract class IbtPresenterModule implements Factory<IbtPresenter> {
    public static IbtPresenter createPresenter(IbtView view) {
        return new IbtPresenter(view);
    }
}
