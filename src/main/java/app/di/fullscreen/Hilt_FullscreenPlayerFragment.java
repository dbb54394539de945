/*
 * Base class that sets up Hilt injection for FullscreenPlayerFragment. On first attach, inject
 * wraps the host context into componentContext and injects the fragment through
 * FullscreenPlayerFragmentInjector on a fragment component that generatedComponent builds once
 * under componentLock. getContext and the layout inflater then use that wrapper, so getContext is
 * null until the fragment is attached.
 */
package app.di.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.Utils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FullscreenPlayerFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    /**
     * Volatile to make the double-checked creation in generatedComponent publish the manager
     * correctly across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FullscreenPlayerFragment() {
        super();
    }

    public Hilt_FullscreenPlayerFragment(int layoutId) {
        super(layoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a re-attach, the stored wrapper must still resolve to the activity being attached;
        // the first attach passes because nothing is stored yet.
        Utils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    // Wraps the host context once and injects this fragment the first time it is attached.
    public final void inject() {
        if (this.componentContext == null) {
            // Takes the host context from super because this class's getContext returns
            // componentContext, which is null here.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Injects at most once per instance; the casts need this object to be a
            // FullscreenPlayerFragment.
            if (!injected) {
                injected = true;
                ((FullscreenPlayerFragmentInjector) generatedComponent()).inject((FullscreenPlayerFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // A repeated inject call does nothing, because componentContext is already set.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context for this fragment so inflated views see the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Utils.fragmentViewModelFactory(this);
    }
}
