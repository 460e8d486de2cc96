package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * A fragment the Dagger graph injects. It injects itself when attached, through the injector of
 * the nearest injected parent fragment or else of its InjectableActivity, and hands out its own
 * injector to its child fragments.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The application context, set by the fragment's subcomponent.
     */
    protected Context context;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onAttach(Context context) {
        findFragmentInjector().inject(this);
        super.onAttach(context);
    }

    private DispatchingAndroidInjector<Fragment> findFragmentInjector() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof BaseFragment) {
                return ((BaseFragment) parent).fragmentInjector;
            }
        }
        return ((InjectableActivity) getActivity()).fragmentInjector;
    }
}
