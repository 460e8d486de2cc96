/*
 * Builds an IncentivesPresenter for a view through a static method, which callers use without an
 * instance of this abstract class.
 */
package com.pelvotro.fepblue.incentives;

import dagger.internal.Factory;

public abstract class IncentivesPresenterFactory implements Factory<IncentivesPresenter> {

    public static IncentivesPresenter create(IncentivesView view) {
        return new IncentivesPresenter(view);
    }
}
