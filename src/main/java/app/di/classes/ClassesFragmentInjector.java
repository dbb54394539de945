package app.di.classes;

import com.elvevo.classes.ui.classes.ClassesFragment;

/**
 * Hilt_ClassesFragment casts the result of d() to this type to inject the fragment.
 */
public interface ClassesFragmentInjector {
    void inject(ClassesFragment fragment);
}
