/*
 * Hilt entry point that Hilt_PlayerFragment casts its fragment component to for injection.
 */
package app.di.player;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.classes.ui.player.PlayerFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerFragmentInjector {
    void inject(PlayerFragment fragment);
}
