/*
 * Shows the account-creation form, builds its view binding by hand and sends submissions to
 * AuthViewModel. onCreateView must run first: it fills binding, which onViewCreated uses to attach
 * the button, editor-action and back handlers, and which submitForm reads for the name, email and
 * password. submitForm checks the fields in a fixed order. It then posts either an error or a
 * Loading state to the view model's events and, only for valid input, launches
 * CreateAccountWithEmail in viewModelScope. Outcomes are watched through viewModel.event for the
 * view's lifecycle.
 */
package com.elvevo.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.auth.databinding.FragmentCreateAccountBinding
import app.auth.listeners.BaseCreateAccountFragment
import app.auth.listeners.CreateAccountAuthResultReference
import app.auth.listeners.CreateAccountEditorActionListener
import app.auth.listeners.CreateAccountNavigateUpHandler
import app.auth.listeners.LambdaObserver
import app.auth.viewmodel.jobs.CreateAccountWithEmail
import android.content.Intent
import androidx.navigation.NavOptions
import app.ui.theme.clearStack
import app.ui.theme.emailIsValid
import app.ui.theme.hideKeyboard
import javax.inject.Inject
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.elvevo.R
import com.elvevo.auth.data.model.AuthConfig
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.launch

/**
 * Creates a new account for a new user
 */
class CreateAccountFragment : BaseCreateAccountFragment() {

    /**
     * Fragment-scoped and created lazily on first access; submitForm reaches it from the companion
     * object, which may read private members.
     */
    private val viewModel: AuthViewModel by viewModels()

    /**
     * Null until onCreateView succeeds; every later use goes through safe calls, so handlers do
     * nothing while it is null.
     */
    var binding: FragmentCreateAccountBinding? = null
    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var authConfig: AuthConfig
    var navOptions: NavOptions? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_account, container, false)
        // Id of the view reported when it is missing from the layout
        var missingId = R.id.bttCreateAccount
        val bttCreateAccount = view.findViewById<MaterialButton>(R.id.bttCreateAccount)
        if (bttCreateAccount != null) {
            // Each lookup first records its own id, so a null result falls through to the throw
            // with that id; e.g. if etName is absent, missingId is R.id.etName.
            missingId = R.id.bttLoginWithApple
            val bttLoginWithApple = view.findViewById<AppCompatImageView>(R.id.bttLoginWithApple)
            if (bttLoginWithApple != null) {
                missingId = R.id.bttLoginWithFacebook
                val bttLoginWithFacebook = view.findViewById<AppCompatImageView>(R.id.bttLoginWithFacebook)
                if (bttLoginWithFacebook != null) {
                    missingId = R.id.bttLoginWithGoogle
                    val bttLoginWithGoogle = view.findViewById<AppCompatImageView>(R.id.bttLoginWithGoogle)
                    if (bttLoginWithGoogle != null) {
                        missingId = R.id.bttPrivacy
                        val bttPrivacy = view.findViewById<MaterialTextView>(R.id.bttPrivacy)
                        if (bttPrivacy != null) {
                            missingId = R.id.bttTerms
                            val bttTerms = view.findViewById<MaterialTextView>(R.id.bttTerms)
                            if (bttTerms != null) {
                                missingId = R.id.etEmail
                                val etEmail = view.findViewById<TextInputEditText>(R.id.etEmail)
                                if (etEmail != null) {
                                    missingId = R.id.etName
                                    val etName = view.findViewById<TextInputEditText>(R.id.etName)
                                    if (etName != null) {
                                        missingId = R.id.etPass
                                        val etPass = view.findViewById<TextInputEditText>(R.id.etPass)
                                        if (etPass != null) {
                                            missingId = R.id.navBack
                                            val navBack = view.findViewById<ImageView>(R.id.navBack)
                                            if (navBack != null) {
                                                missingId = R.id.vLoading
                                                val vLoading = view.findViewById<RelativeLayout>(R.id.vLoading)
                                                if (vLoading != null) {
                                                    // Casting the root throws ClassCastException if the
                                                    // layout's root is not a RelativeLayout.
                                                    binding = FragmentCreateAccountBinding(
                                                        view as RelativeLayout, bttCreateAccount, bttLoginWithApple,
                                                        bttLoginWithFacebook, bttLoginWithGoogle, bttPrivacy, bttTerms,
                                                        etEmail, etName, etPass, navBack, vLoading
                                                    )
                                                    return binding!!.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes the intent through clearStack before starting it; a null intent does nothing.
     */
    fun openSuccessIntent(intent: Intent?) {
        if (intent != null) startActivity(intent.clearStack())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keyboard actions on the password field go to CreateAccountEditorActionListener, which
        // holds this fragment.
        binding?.etPass?.setOnEditorActionListener(CreateAccountEditorActionListener(this))
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = CreateAccountNavigateUpHandler(this)
        )
        binding?.navBack?.setOnClickListener {
            // Sends the back arrow through the activity's back handling, which reaches the
            // dispatcher callback registered above.
            requireActivity().onBackPressed()
        }
        binding?.bttCreateAccount?.setOnClickListener {
            submitForm(this)
        }
        binding?.bttLoginWithApple?.setOnClickListener { }
        binding?.bttLoginWithFacebook?.setOnClickListener { }
        binding?.bttTerms?.setOnClickListener { }
        binding?.bttPrivacy?.setOnClickListener { }

        // Uses viewLifecycleOwner so delivery stops when the view is destroyed, even if the
        // fragment lives on; each value goes to CreateAccountAuthResultReference.
        viewModel.event.observe(viewLifecycleOwner, LambdaObserver(CreateAccountAuthResultReference(this)))
    }


    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Validates the entered name, e-mail and password and starts creating the account
         */
        fun submitForm(fragment: CreateAccountFragment) {
            // The keyboard is hidden before validation, whatever the outcome.
            fragment.binding?.etPass?.let { it.hideKeyboard() }

            fragment.viewModel.run {
                // If binding or its text is null, toString() yields the four-letter string "null",
                // not an empty string, so the empty checks below do not catch it.
                val email = fragment.binding?.etEmail?.text.toString()
                val password = fragment.binding?.etPass?.text.toString()
                val name = fragment.binding?.etName?.text.toString()
                // Checks stop at the first failure in this order: name, email present, email
                // format, password; e.g. an empty name with an empty email reports only the name
                // error.
                if (name.isEmpty()) {
                    events.value = SingleEvent(AuthViewModel.UiState.Error("Ingresa tu nombre"))
                } else if (email.isEmpty()) {
                    events.value =
                        SingleEvent(AuthViewModel.UiState.Error("Ingresa tu correo electrónico"))
                } else if (!email.emailIsValid()) {
                    events.value =
                        SingleEvent(AuthViewModel.UiState.Error("Checa que el correo sea válido"))
                } else if (password.isEmpty()) {
                    events.value =
                        SingleEvent(AuthViewModel.UiState.Error("Ingresa tu contraseña"))
                } else {
                    // Loading is posted before the launch so the observer can show progress while
                    // the request runs.
                    events.value = SingleEvent(AuthViewModel.UiState.Loading)
                    // CreateAccountWithEmail is built with the view model, credentials and name,
                    // then invoked; viewModelScope ties the job to the view model, not to this
                    // fragment's view.
                    viewModelScope.launch { CreateAccountWithEmail(this@run, email, password, name)() }
                }
            }
        }
    }
}
