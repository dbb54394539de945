/*
 * Hilt entry point installed in the fragment component, used by BaseUniversityFragment to inject a
 * UniversityFragment.
 */
package app.onboarding.listeners;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.elvevo.onboarding.ui.UniversityFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface UniversityInjector {
    void inject(UniversityFragment fragment);
}
