package app.auth.anonymous;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.auth.ui.anonymous.AnonymousFragment;

/**
 * The result of generatedComponent() is cast to this; BaseAnonymousFragment calls inject at most once per fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AnonymousFragmentInjector {
  void inject(AnonymousFragment unusedInjectedInstance);
}
