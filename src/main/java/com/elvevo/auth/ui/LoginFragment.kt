/*
 * Shows the email login screen and checks the email and password before a login job is started in
 * the view model's scope. The view's buttons, keyboard action and back press are handed to
 * listener objects that get this fragment. Results come back through an observer on the view
 * model. A non-null intent from that result can be opened with openSuccessIntent.
 */
package com.elvevo.auth.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.elvevo.auth.data.model.AuthConfig
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.databinding.FragmentLoginBinding
import app.auth.listeners.BaseLoginFragment
import app.auth.listeners.LoginAuthResultReference
import app.auth.listeners.LoginEditorActionListener
import app.auth.listeners.LoginLambdaObserver
import app.auth.listeners.LoginNavigateUpHandler
import android.content.Intent
import app.auth.viewmodel.jobs.LoginWithEmail
import app.ui.theme.clearStack
import app.ui.theme.emailIsValid
import app.ui.theme.hideKeyboard
import javax.inject.Inject
import listeners.LoginClickListener
import unnamed.NoOpClickListener
import kotlinx.coroutines.launch

class LoginFragment : BaseLoginFragment() {
    /**
     * Set in onCreateView and null before that, so later members reach the views through safe
     * calls.
     */
    var binding: FragmentLoginBinding? = null
    private val viewModel : AuthViewModel by viewModels()
    @Inject lateinit var authConfig: AuthConfig

    companion object {
        // Validates the entered credentials and either reports the problem or starts the login
        @JvmStatic
        fun submitLogin(fragment: LoginFragment) {
            // The checks run in order and only the first one that fails posts its error: for
            // example, a filled valid email with an empty password reaches the third branch and
            // posts the password message.
            with(fragment) {
                binding?.etPass?.let { it.hideKeyboard() }

                // A field with no text gives an empty string here, so the isEmpty checks below
                // catch it.
                val email = binding?.etEmail?.text.toString()
                val password = binding?.etPass?.text.toString()
                when {
                    // postValue hands the event to the main thread later rather than delivering it
                    // right away, so this call can run from any thread.
                    email.isEmpty() -> viewModel.events.postValue(
                        SingleEvent(AuthViewModel.UiState.Error("Ingresa tu correo electr\u00f3nico"))
                    )
                    !email.emailIsValid() -> viewModel.events.postValue(
                        SingleEvent(AuthViewModel.UiState.Error("Checa que el correo sea v\u00e1lido"))
                    )
                    password.isEmpty() -> viewModel.events.postValue(
                        SingleEvent(AuthViewModel.UiState.Error("Ingresa tu contrase\u00f1a"))
                    )
                    else -> {
                        // Loading is posted before the job starts, so the screen can show progress
                        // while the login runs.
                        viewModel.events.postValue(SingleEvent(AuthViewModel.UiState.Loading))
                        // The job runs in viewModelScope, so it is cancelled when the view model
                        // is cleared, not when this fragment's view is destroyed.
                        viewModel.viewModelScope.launch { LoginWithEmail(viewModel, email, password)() }
                    }
                }
            }
        }
    }

    fun openSuccessIntent(intent: Intent?) {
        if (intent != null) startActivity(intent.clearStack())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // OR-ing the flag adds an underline and keeps the paint flags the text already had.
        binding?.bttResetPassword?.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.etPass?.setOnEditorActionListener(LoginEditorActionListener(this))
        // Tied to the view lifecycle, so the callback is removed with the view and not stacked
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = LoginNavigateUpHandler(this))
        binding?.navBack?.setOnClickListener(LoginClickListener(0, this))
        binding?.bttLoginWithEmail?.setOnClickListener(LoginClickListener(1, this))
        binding?.bttCreateAccount?.setOnClickListener(LoginClickListener(2, this))
        binding?.bttLoginWithFacebook?.setOnClickListener(NoOpClickListener.ZERO_INSTANCE)
        binding?.bttLoginWithGoogle?.setOnClickListener(NoOpClickListener.ONE_INSTANCE)
        binding?.bttTerms?.setOnClickListener(LoginClickListener(3, this))
        binding?.bttPrivacy?.setOnClickListener(LoginClickListener(4, this))
        // Registered with viewLifecycleOwner, so results stop arriving once the view is destroyed
        // and a recreated view gets a fresh observer.
        viewModel.event.observe(viewLifecycleOwner, LoginLambdaObserver(LoginAuthResultReference(this)))
    }
}
