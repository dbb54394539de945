/*
 * Handles clicks on the forum screen, with the branch chosen by mode and target cast to
 * ForumFragment. Mode 0 navigates up. Mode 1 reads the message input and launches sendMessage in
 * the forum view model's coroutine scope. Any other mode raises a NullPointerException through
 * throw null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.classes.ui.forum.ForumFragment;
import com.elvevo.classes.ui.forum.ForumViewModel;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.ProfileEditBinding;
import app.di.forum.SendMessageCoroutineKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
            controller.navigateUp();
        } else if (i == 1) {
            ForumFragment messageFragment = (ForumFragment) this.target;
            int flags = ForumFragment.DEFAULT_FLAGS;
            ForumViewModel viewModel = messageFragment.getForumViewModel();
            // This binding may be null; the next line checks it before touching the input field.
            ProfileEditBinding profileEditBinding = ((ForumFragment) this.target).getBinding();
            AppCompatEditText inputField;
            // getText is called only when both the binding and its input field are non-null.
            // String.valueOf then turns the result into the message string.
            String message = String.valueOf((profileEditBinding == null || (inputField = profileEditBinding.input) == null) ? null : inputField.getText());
            // The view model is checked before its scope is used, so a null view model fails here
            // rather than inside the launched coroutine.
            Objects.requireNonNull(viewModel);
            // The message goes to sendMessage, launched in the view model's scope. The input field
            // is not cleared here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SendMessageCoroutineKt.sendMessage(viewModel, message, continuation));
        } else {
            throw null;
        }
    }
}
