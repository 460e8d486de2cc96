/*
 * Builds the detail presenter for a given view through a static create method.
 */
package com.pelvotro.fepblue.incentives.incentivedetails;

import dagger.internal.Factory;

public abstract class IncentivesDetailPresenterFactory implements Factory<IncentivesDetailPresenter> {
    public static IncentivesDetailPresenter create(IncentivesDetailView v) {
        return new IncentivesDetailPresenter(v);
    }
}
