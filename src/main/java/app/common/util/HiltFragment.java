/*
 * Gives a fragment base its Hilt wiring. Both onAttach overloads lead into inject(), which wraps
 * the host context in a component context and then has the subclass inject its members once
 * through injectMembers. After that, getContext returns the wrapper instead of the plain host
 * context. generatedComponent builds the FragmentComponentManager on first use under
 * componentLock. Layout inflation and the default view model factory also go through Hilt's
 * fragment helpers, so those paths see this fragment's component.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the Hilt fragments whose bases are written by hand. It wraps the fragment context,
 * injects members once on attach through injectMembers, and builds the component manager lazily.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first inject(). No shown code clears it, so it stays tied to the first host
     * activity.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;// Lazy

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltFragment() {}

    /**
     * Returns null until inject() has run during onAttach.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    /**
     * The wrapper is created only while componentContext is null. injected makes member injection
     * happen at most once per instance.
     */
    public final void inject() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext still returns null at this
            // point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                // Calling generatedComponent() here builds the component on first use. The
                // subclass's injectMembers then casts it to its own injector type.
                injectMembers(generatedComponent());
            }
        }
    }

    /**
     * Passes the layout id on to Fragment, which by default inflates that layout in onCreateView.
     */
    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Injects this fragment's members through the fragment component (its injector entry point).
     */
    protected abstract void injectMembers(Object component);

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a thread that reads it non-null
        // also sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read into a local before inject() runs, so the check compares against the wrapper from
        // an earlier attach, if there was one.
        ContextWrapper componentContext = this.componentContext;
        // Once a wrapper exists it stays bound to the first activity. Attaching to a different
        // activity fails this check.
        Utils.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject() is idempotent, so calling it from both onAttach overloads still injects only
        // once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here get a context wrapper tied to this fragment.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * The helper calls requireContext, which goes through the overridden getContext. Asking for
     * view models before attach therefore throws IllegalStateException.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Utils.fragmentViewModelFactory(this);
    }
}
