/*
 * Supplies a new MyPlanPresenter tied to the given view on each call.
 */
package com.pelvotro.fepblue.myplan;

import dagger.internal.Factory;

public abstract class MyPlanModule implements Factory<MyPlanPresenter> {

    public static MyPlanPresenter provideMyPlanPresenter(MyPlanView v) {
           return new MyPlanPresenter(v);
    }
}
