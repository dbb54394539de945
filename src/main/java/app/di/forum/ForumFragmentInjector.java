package app.di.forum;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.classes.ui.forum.ForumFragment;

/**
 * Hilt_ForumFragment casts the result of generatedComponent() to this type to inject the fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ForumFragmentInjector {
    void inject(ForumFragment fragment);
}
