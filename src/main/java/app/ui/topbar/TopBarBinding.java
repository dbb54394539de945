/*
 * Holds the ConstraintLayout root and the custom TopBarView of a layout with a top bar, as final
 * fields set once in the constructor.
 */
package app.ui.topbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.elvevo.core.ui.custom.TopBarView;

public final class TopBarBinding {
    public final ConstraintLayout root;
    public final TopBarView topBar;

    public TopBarBinding(@NonNull ConstraintLayout root,
                         @NonNull FragmentContainerView homeFragmentContainer,
                         @NonNull TopBarView topBar) {
        this.root = root;
        this.topBar = topBar;
    }
}
