/*
 * Hilt entry point in the fragment component; Hilt_FullscreenPlayerFragment casts its component to
 * this type to inject the fragment.
 */
package app.di.fullscreen;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FullscreenPlayerFragmentInjector {
    void inject(FullscreenPlayerFragment fragment);
}
