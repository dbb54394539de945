package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.classes.ui.forum.ForumFragment;
import com.elvevo.classes.ui.forum.ForumViewModel;

import app.ui.binding.ProfileEditBinding;
import app.di.forum.SendMessageCoroutine;

import java.util.Objects;

import r.h.b.e;

/**
 * Click handler for ForumFragment. Modes 0 and 1 are handled; any other mode throws
 * NullPointerException.
 */
public final class ForumClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ForumClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ForumFragment forumFragment = (ForumFragment) this.target;
            int defaultFlags = ForumFragment.DEFAULT_FLAGS;
            NavController controller = NavHostFragment.findNavController(forumFragment);
            controller.h();
        } else if (i == 1) {
            ForumFragment messageFragment = (ForumFragment) this.target;
            int flags = ForumFragment.DEFAULT_FLAGS;
            ForumViewModel viewModel = messageFragment.getViewModel();
            ProfileEditBinding profileEditBinding = ((ForumFragment) this.target).binding;
            AppCompatEditText inputField;
            // A missing binding or input field makes String.valueOf return the text "null", and
            // that string is still sent as the message.
            String message = String.valueOf((profileEditBinding == null || (inputField = profileEditBinding.input) == null) ? null : inputField.getText());
            Objects.requireNonNull(viewModel);
            // The message goes to SendMessageCoroutine. The input field is not cleared here.
            l.a.a.b.V(e.E(viewModel), null, null, new SendMessageCoroutine(viewModel, message, null), 3, null);
        } else {
            throw null;
        }
    }
}
