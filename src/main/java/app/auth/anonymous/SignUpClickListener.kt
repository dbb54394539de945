/*
 * Runs sign-up from the anonymous screen. It reads name, email and password from the binding, then
 * works in the view model's coroutine scope. There it validates the input, links an email
 * credential to the current Firebase user and sets the display name. Progress is published on
 * viewModel.mutableState as Loading, followed by Error or Done.
 */
package app.auth.anonymous

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.elvevo.auth.ui.anonymous.AnonymousFragment
import app.ui.theme.emailIsValid
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.elvevo.databinding.FragmentAnonymousBinding

class SignUpClickListener(
   private val binding: FragmentAnonymousBinding,
   private val fragment: AnonymousFragment
) : View.OnClickListener {
   override fun onClick(v: View?) {
      val viewModel = fragment.viewModel
      // The fields are read at click time, before the coroutine starts, so later edits don't
      // affect this attempt.
      val name = binding.etName.text.toString()
      val email = binding.etEmail.text.toString()
      val pass = binding.etPass.text.toString()

      viewModel.viewModelScope.launch {
         viewModel.mutableState.value = AnonymousViewState.Loading
         // Validation runs after Loading is set, so rejected input still passes through Loading
         // before Error.
         if (!email.emailIsValid()) {
            viewModel.mutableState.value = AnonymousViewState.Error("El email no es válido")
            return@launch
         }
         if (pass.length < 6) {
            viewModel.mutableState.value = AnonymousViewState.Error("La contraseña debe tener por lo menos 6 caracteres")
            return@launch
         }
         // Turn the anonymous account into an email/password account
         try {
            val credential = EmailAuthProvider.getCredential(email, pass)
            // This needs a signed-in current user. The credential is added to that existing
            // account instead of creating a new one.
            viewModel.auth.currentUser!!.linkWithCredential(credential).await()
         } catch (e: FirebaseException) {
            e.printStackTrace()
            viewModel.crashlytics.recordException(e)
            viewModel.mutableState.value = AnonymousViewState.Error(e.message)
            return@launch
         }
         try {
            val user = viewModel.auth.currentUser
            if (user != null) {
               val profileUpdates = UserProfileChangeRequest.Builder()
                  .setDisplayName(name)
                  .build()
               user.updateProfile(profileUpdates).await()
            }
         } catch (e: Exception) {
            e.printStackTrace()
            viewModel.crashlytics.recordException(e)
         }
         viewModel.mutableState.value = AnonymousViewState.Done
      }
   }
}
