/*
 * Wires the confirmation screen: view binding, a back handler and a continue button that both go
 * through the product navigation helpers, and a renderer that draws each state from
 * ConfirmationViewModel. The order id comes from the navigation arguments and starts the load once
 * the observer is in place.
 */
package com.elvevo.pay.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.confirmation.hilt.ConfirmationFragmentArgs
import app.ui.confirmation.hilt.ConfirmationStateObserver
import app.ui.confirmation.hilt.ConfirmationStateRenderer
import app.ui.confirmation.hilt.ProductNavigationBackHandler
import app.ui.confirmation.hilt.ProductNavigationClickListener
import com.elvevo.databinding.FragmentConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The order's confirmation: a loader until the order exists, then its details.
 */
@AndroidEntryPoint(Fragment::class)
class ConfirmationFragment : Hilt_ConfirmationFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses in this class rely on that
     * window.
     */
    var binding: FragmentConfirmationBinding? = null
    private val args by navArgs<ConfirmationFragmentArgs>()
    private val viewModel: ConfirmationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ProductNavigationBackHandler(this))
        binding!!.bttContinue.setOnClickListener(ProductNavigationClickListener(this))
        viewModel.viewState.observe(viewLifecycleOwner, ConfirmationStateObserver(ConfirmationStateRenderer(this)))
        // Called on every view creation; the ViewModel outlives the view, so each call launches
        // another load in its scope.
        viewModel.loadOrder(args.orderId)
    }
}
