/*
 * Runs the full-name input step of onboarding. It inflates fragment_name into an InputBinding,
 * focuses the name field with the keyboard shown, and passes editor actions, system back presses
 * and back-button taps to handler objects that are given this fragment. Events from AuthViewModel
 * are observed for the view's lifetime through AuthResultConsumer. navigate starts an intent with
 * clearStack applied, and navigateBack in the companion hides the keyboard and pops the navigation
 * back stack.
 */
package com.elvevo.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.elvevo.R
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.onboarding.data.model.NameViewData
import app.onboarding.listeners.AuthResultConsumer
import app.onboarding.listeners.BaseNameFragment
import app.onboarding.listeners.NameEditorActionListener
import app.onboarding.listeners.NameFragmentClickListener
import app.onboarding.listeners.NameBackPressHandler
import app.onboarding.listeners.SetAuthResultReference
import app.ui.binding2.InputBinding
import android.content.Intent
import app.ui.theme.changeStatusBarColor
import app.ui.theme.clearStack
import app.ui.theme.hideKeyboard
import app.ui.theme.showKeyboard
import javax.inject.Inject

class NameFragment : BaseNameFragment() {

    var binding: InputBinding? = null;
    /**
     * Scoped to this fragment, so it is created on first access and survives configuration changes
     * along with the fragment.
     */
    val authViewModel by viewModels<AuthViewModel>();
    @Inject lateinit var viewData: NameViewData;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_name, null, false)
        // The id of the first required view that is missing is reported.
        var missingId = R.id.bttBack
        // Lookups go in the order bttBack, etFullName, vLoading. missingId always holds the id
        // currently being searched for, so the first absent view is the one named in the error.
        val bttBack = view.findViewById<ImageView>(R.id.bttBack)
        if (bttBack != null) {
            missingId = R.id.etFullName
            val etFullName = view.findViewById<TextInputEditText>(R.id.etFullName)
            if (etFullName != null) {
                missingId = R.id.vLoading
                val vLoading = view.findViewById<RelativeLayout>(R.id.vLoading)
                if (vLoading != null) {
                    // The cast expects the layout root of fragment_name to be a RelativeLayout.
                    val b = InputBinding(
                        view as RelativeLayout,
                        bttBack,
                        etFullName,
                        vLoading,
                    )
                    binding = b;
                    return b.root;
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().changeStatusBarColor(R.color.greyx, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every binding access is null-safe, so these steps are skipped silently if no binding was
        // set.
        binding?.inputField?.setOnEditorActionListener(NameEditorActionListener(this));
        binding?.inputField?.apply {
            // Focus is requested before showKeyboard so that the keyboard opens for the name
            // field.
            requestFocus()
            showKeyboard()
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, not
        // only when the fragment is.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = NameBackPressHandler(this));
        binding?.backButton?.setOnClickListener(NameFragmentClickListener(this))
        // Tying the observer to viewLifecycleOwner stops event delivery once the view is gone.
        authViewModel.event.observe(viewLifecycleOwner, AuthResultConsumer(SetAuthResultReference(this)))
    }

    fun navigate(intent: Intent?) {
        // A null intent is ignored. Otherwise clearStack is applied to the intent before it is
        // started.
        if (intent != null) startActivity(intent.clearStack())
    }

    companion object {
        const val defaultValue: Int = 0;
        
        fun navigateBack(fragment: NameFragment) {
            // The keyboard is hidden only when a binding exists, but the back stack is popped in
            // either case.
            fragment.binding?.let { binding ->
                binding.root.hideKeyboard()
            }
            fragment.findNavController().popBackStack()
        }
    }
}
