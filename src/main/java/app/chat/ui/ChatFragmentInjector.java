package app.chat.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.classes.ui.chat.ChatFragment;

/**
 * The result of generatedComponent() is cast to this; BaseChatFragment calls inject at most once per fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatFragmentInjector {
  void inject(ChatFragment unusedInjectedInstance);
}
