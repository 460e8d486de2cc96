package com.pelvotro.fepblue.ibt;

import d.a.c_2;

public abstract class IbtPresenterModule implements c_2<IbtPresenter> {
    /**
     * Factory method. Each call returns a new presenter bound to the given view.
     */
    public static IbtPresenter createPresenter(IbtView view) {
        return new IbtPresenter(view);
    }
}
