package app.chat.ui;

import com.elvevo.classes.ui.chat.ChatFragment;

/**
 * The result of d() is cast to this; BaseChatFragment calls inject at most once per fragment.
 */
public interface ChatFragmentInjector {
  void inject(ChatFragment unusedInjectedInstance);
}
