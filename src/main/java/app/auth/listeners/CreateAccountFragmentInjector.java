package app.auth.listeners;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.auth.ui.CreateAccountFragment;

/**
 * The result of generatedComponent() is cast to this; BaseCreateAccountFragment calls inject at most once per
 * fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateAccountFragmentInjector {
  void inject(CreateAccountFragment unusedInjectedInstance);
}
