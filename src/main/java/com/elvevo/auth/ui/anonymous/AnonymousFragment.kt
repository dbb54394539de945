/*
 * Shows the anonymous-user screen and drives it from its view model's state LiveData. The binding
 * exists only between onCreateView and onDestroyView. On each resume the status bar is set to
 * white. After the back handler, the click listeners and the state observer are registered,
 * onViewCreated sets an Init state with the current user's display name.
 */
package com.elvevo.auth.ui.anonymous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.elvevo.R
import com.elvevo.databinding.FragmentAnonymousBinding
import app.auth.anonymous.AnonymousViewData
import app.auth.anonymous.AnonymousViewState
import app.auth.anonymous.BaseAnonymousFragment
import app.auth.anonymous.BackClickListener
import app.auth.anonymous.NavigateBackAction
import app.auth.anonymous.ObserverAdapter
import app.auth.anonymous.SignUpClickListener
import app.auth.anonymous.ViewStateHandler
import app.ui.theme.changeStatusBarColor

class AnonymousFragment : BaseAnonymousFragment() {
    val viewModel: AnonymousViewModel by viewModels()
    var binding: FragmentAnonymousBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAnonymousBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Dropping the binding here keeps the fragment from holding views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let { it.changeStatusBarColor(R.color.white) }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if onCreateView did not set the binding first.
        val viewBinding = binding!!
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = NavigateBackAction(this))
        with(viewBinding) {
            navBack.setOnClickListener(BackClickListener(this@AnonymousFragment))
            bttCreateAccount.setOnClickListener(SignUpClickListener(this, this@AnonymousFragment))
        }
        // The observer is added before the Init value is set and gets that value once the view
        // lifecycle is started.
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(ViewStateHandler(this)))
        val model = viewModel
        // An empty name is used when there is no signed-in user or the user has no display name.
        model.mutableState.value = AnonymousViewState.Init(AnonymousViewData(model.auth.currentUser?.displayName ?: ""))
    }
}
