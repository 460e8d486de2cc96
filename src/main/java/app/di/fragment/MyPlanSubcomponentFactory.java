package app.di.fragment;

import com.pelvotro.fepblue.myplan.MyPlanFragment;

import dagger.android.AndroidInjector;

/**
 * Narrows AndroidInjector to MyPlanFragment without declaring any further members.
 */
public interface MyPlanSubcomponentFactory extends AndroidInjector<MyPlanFragment> {
}
