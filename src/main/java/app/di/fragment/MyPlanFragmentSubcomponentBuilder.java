/*
 * Holds the MyPlanFragment to inject and builds a MyPlanInjector from it together with the shared
 * AppComponent; no module is collected, and build throws IllegalStateException until seedInstance
 * has stored a non-null fragment.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.myplan.MyPlanFragment;

final class MyPlanFragmentSubcomponentBuilder extends MyPlanBuilderBase {
  MyPlanFragment fragment;

  MyPlanFragmentSubcomponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public MyPlanSubcomponentFactory build() {
    if (fragment == null) {
      throw new IllegalStateException(MyPlanFragment.class.getCanonicalName() + " must be set");
    }
    return new MyPlanInjector(appComponent, this);
  }

  @Override
  public void seedInstance(MyPlanFragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
  }

  final AppComponent appComponent;
}
