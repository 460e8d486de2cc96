package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import app.stepup.BaseActivity;

/**
 * A screen the Dagger graph injects: it injects itself through the application's activity
 * injector before anything else runs, and hands out the injector its fragments inject themselves
 * with.
 */
public abstract class InjectableActivity extends BaseActivity {

    /**
     * Set by the activity's subcomponent; read by the fragments it hosts.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
