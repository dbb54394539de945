package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.elvevo.auth.ui.CreateAccountFragment;

import r.p.x_2;

/**
 * Only CreateAccountFragment may extend this: injectIfNeeded casts this to it, so any other
 * subclass throws ClassCastException.
 */
public abstract class BaseCreateAccountFragment extends Fragment implements s.a.b.b {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in d() hands other threads a fully built object.
   */
  public volatile s.a.a.c.c.e componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseCreateAccountFragment() {
    super();
  }

  public BaseCreateAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new s.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.d();
  }

  @Override
  public Context getContext() {
    // Null until the first attach.
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    l.a.a.b.m(wrapper == null || s.a.a.c.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = v();
    return LayoutInflater.from(new s.a.a.c.c.f(inflater, this));
  }

  // Wraps the host context once and injects this fragment on its first attach.
  public final void injectIfNeeded() {
    // Both onAttach overloads can run for one attach; this check turns every repeat call into a
    // no-op.
    if (contextWrapper == null) {
      contextWrapper = new s.a.a.c.c.f(super.getContext(), this);
      if (!injected) {
        // Set before inject runs, so if inject throws it is not retried on a later attach.
        injected = true;
        ((CreateAccountFragmentInjector) d()).inject((CreateAccountFragment) this);
      }
    }
  }

  @Override
  public x_2.b getDefaultViewModelProviderFactory() {
    return l.a.a.b.D(this);
  }
}
