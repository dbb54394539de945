/*
 * Attaches ChatFragment to a Hilt FragmentComponent through ChatFragmentInjector.
 * generatedComponent() makes one FragmentComponentManager on demand and delegates to it. Both
 * onAttach overloads run injectIfNeeded, which sets the wrapped context returned by getContext();
 * until then getContext() is null. onGetLayoutInflater swaps in an inflater whose context is
 * wrapped around this fragment.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.elvevo.classes.ui.chat.ChatFragment;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.Utils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseChatFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in generatedComponent() hands other threads a fully built object.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only to guard creation of componentManager.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseChatFragment() {
    super();
  }

  public BaseChatFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips locking after creation; the check inside the lock prevents a second
    // manager when two threads race here.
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
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must target the activity the stored wrapper came from; a different activity
    // makes checkState fail.
    Utils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated here get a context wrapped with this fragment instead of the raw host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the host context once and injects this fragment on its first attach.
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // super.getContext() is used because getContext() here returns the wrapper, which is still
      // null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The cast below requires this object to be a ChatFragment; otherwise a ClassCastException
      // is thrown.
      if (!injected) {
        injected = true;
        ((ChatFragmentInjector) generatedComponent()).inject((ChatFragment) this);
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Utils.fragmentViewModelFactory(this);
  }
}
