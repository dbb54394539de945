/*
 * Static helpers behind HiltFragment: a state check that throws with a given message, and the
 * fragment's default view model factory.
 */
package app.common.util;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * What the hand-written Hilt fragment bases share.
 */
public final class Utils {

    private Utils() {}

    public static void checkState(boolean expression, String errorMessage) {
        // Delegates to Hilt's Preconditions, which throws IllegalStateException carrying
        // errorMessage when expression is false.
        Preconditions.checkState(expression, errorMessage);
    }

    /**
     * Hilt's view model factory for the fragment, over the factory a fragment has by default.
     */
    public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment) {
        // requireContext throws IllegalStateException while the fragment has no context, so this
        // works only after attach.
        Application application = (Application) fragment.requireContext().getApplicationContext();
        return DefaultViewModelFactories.getFragmentFactory(fragment,
                new SavedStateViewModelFactory(application, fragment, fragment.getArguments()));
    }
}
