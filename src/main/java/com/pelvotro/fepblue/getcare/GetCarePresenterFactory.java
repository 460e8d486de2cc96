/*
 * Dagger factory whose static create builds the presenter for a given view.
 */
package com.pelvotro.fepblue.getcare;

import dagger.internal.Factory;

public abstract class GetCarePresenterFactory implements Factory<GetCarePresenter> {

    public static GetCarePresenter create(GetCareView view) {
        return new GetCarePresenter(view);
    }

}
