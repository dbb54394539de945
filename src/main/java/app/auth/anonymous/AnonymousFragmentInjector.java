package app.auth.anonymous;

import com.elvevo.auth.ui.anonymous.AnonymousFragment;

/**
 * The result of d() is cast to this; BaseAnonymousFragment calls inject at most once per fragment.
 */
public interface AnonymousFragmentInjector {
  void inject(AnonymousFragment unusedInjectedInstance);
}
