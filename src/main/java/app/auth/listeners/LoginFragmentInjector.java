package app.auth.listeners;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.auth.ui.LoginFragment;

/**
 * The result of generatedComponent() is cast to this; BaseLoginFragment calls inject at most once per fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragmentInjector {
  void inject(LoginFragment unusedInjectedInstance);
}
