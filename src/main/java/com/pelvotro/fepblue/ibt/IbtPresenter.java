/*
 * Lifecycle-aware presenter for IbtView that adds nothing to its base class.
 */
package com.pelvotro.fepblue.ibt;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class IbtPresenter extends BaseLifecycleHandler<IbtView> implements LifecycleHandler {

    IbtPresenter(IbtView view) {
        super(view);
    }
}
