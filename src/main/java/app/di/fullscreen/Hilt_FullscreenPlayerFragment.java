package app.di.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

import r.p.x_2;

/**
 * Base for FullscreenPlayerFragment that supplies a wrapped context and runs injection once per
 * instance.
 */
public abstract class Hilt_FullscreenPlayerFragment extends Fragment implements s.a.b.b {

    public ContextWrapper componentContext;
    public volatile s.a.a.c.c.e componentManager;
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
        // Sets the flag the fragment framework checks after onAttach, instead of calling the
        // superclass method.
        this.mCalled = true;
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because componentContext is null; after that, the stored context
        // passed through e.b must be this same activity.
        l.a.a.b.m(contextWrapper == null || s.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    // Wraps the host context once and injects this fragment the first time it is attached.
    public final void inject() {
        if (this.componentContext == null) {
            // Calls super.getContext() because the overridden getContext() returns
            // componentContext, which is still null here.
            this.componentContext = new s.a.a.c.c.f(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((FullscreenPlayerFragmentInjector) d()).inject((FullscreenPlayerFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = v();
        return LayoutInflater.from(new s.a.a.c.c.f(onGetLayoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field makes the manager visible to other threads,
        // and only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new s.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null until the first attach.
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public x_2.b getDefaultViewModelProviderFactory() {
        return l.a.a.b.D(this);
    }
}
