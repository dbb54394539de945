package app.di.classes;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.classes.ui.classes.ClassesFragment;

/**
 * Hilt_ClassesFragment casts the result of generatedComponent() to this type to inject the fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ClassesFragmentInjector {
    void inject(ClassesFragment fragment);
}
