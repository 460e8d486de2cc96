package com.pelvotro.fepblue.getcare;

import d.a.c_2;

public abstract class GetCarePresenterFactory implements c_2<GetCarePresenter> {

    /**
     * Static creator so code outside the package can build a presenter through its package-private
     * constructor.
     */
    public static GetCarePresenter create(GetCareView view) {
        return new GetCarePresenter(view);
    }

}
