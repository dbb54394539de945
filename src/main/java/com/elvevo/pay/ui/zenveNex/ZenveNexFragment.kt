/*
 * Shows the OXXO payment screen. It inflates its binding, routes both the back button and system
 * back to the ZenveNex navigation helpers, and renders each ViewData from ZenveNexViewModel
 * through ZenveNexViewDataHandler. Loading starts from the productId navigation argument after the
 * observer is registered.
 */
package com.elvevo.pay.ui.zenveNex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.zenvenex.nav.ZenveNexBackClickListener
import app.zenvenex.nav.ZenveNexFragmentArgs
import app.zenvenex.nav.ZenveNexNavigateBack
import app.zenvenex.nav.ZenveNexObserver
import app.zenvenex.nav.ZenveNexViewDataHandler
import com.elvevo.databinding.FragmentZenveNexBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The OXXO reference of a product, to pay it in cash.
 */
@AndroidEntryPoint(Fragment::class)
class ZenveNexFragment : Hilt_ZenveNexFragment() {

    private var _binding: FragmentZenveNexBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    val binding get() = _binding!!
    private val navArgs by navArgs<ZenveNexFragmentArgs>()
    private val viewModel: ZenveNexViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentZenveNexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bttBack.setOnClickListener(ZenveNexBackClickListener(this))
        // Tied to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ZenveNexNavigateBack(this))
        val handler = ZenveNexViewDataHandler(this)
        // Null values are skipped, so a null ViewData leaves the screen as last drawn; the first
        // value is the ViewModel's empty reference.
        viewModel.viewData.observe(viewLifecycleOwner, ZenveNexObserver<ZenveNexViewModel.ViewData?> { it?.let(handler) })
        viewModel.showReference(navArgs.productId)
    }
}
