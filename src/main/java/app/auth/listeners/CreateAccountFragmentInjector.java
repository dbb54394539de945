package app.auth.listeners;

import com.elvevo.auth.ui.CreateAccountFragment;

/**
 * The result of d() is cast to this; BaseCreateAccountFragment calls inject at most once per
 * fragment.
 */
public interface CreateAccountFragmentInjector {
  void inject(CreateAccountFragment unusedInjectedInstance);
}
