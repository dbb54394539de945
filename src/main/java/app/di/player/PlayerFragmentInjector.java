package app.di.player;

import com.elvevo.classes.ui.player.PlayerFragment;

/**
 * Hilt_PlayerFragment casts the result of d() to this type to inject the fragment.
 */
public interface PlayerFragmentInjector {
    void inject(PlayerFragment fragment);
}
