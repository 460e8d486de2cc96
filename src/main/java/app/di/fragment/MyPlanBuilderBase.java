/*
 * Abstract AndroidInjector.Builder type fixed to MyPlanFragment for its injector builders.
 */
package app.di.fragment;

import com.pelvotro.fepblue.myplan.MyPlanFragment;

import dagger.android.AndroidInjector;

public abstract class MyPlanBuilderBase
    extends AndroidInjector.Builder<MyPlanFragment> {
}
