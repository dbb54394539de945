package app.auth.listeners;

import com.elvevo.auth.ui.LoginFragment;

/**
 * The result of d() is cast to this; BaseLoginFragment calls inject at most once per fragment.
 */
public interface LoginFragmentInjector {
  void inject(LoginFragment unusedInjectedInstance);
}
