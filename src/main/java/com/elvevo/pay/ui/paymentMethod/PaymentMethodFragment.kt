/*
 * Shows the payment-method screen, which lets the user go back or choose one of three payment
 * buttons. It inflates a view binding and sends the back gesture and all four buttons to handlers
 * that receive this fragment. It then observes the view model's loading, message and purchase
 * streams, and asks the view model to connect to Play billing for the product id from the
 * navigation arguments. The arguments and the view model are built lazily through small function
 * objects, so neither is created until onViewCreated first reads it.
 */
package com.elvevo.pay.ui.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import com.elvevo.R
import app.payment.purchase.BasePaymentMethodFragment
import app.payment.purchase.PaymentMethodConfirmationHandler
import app.payment.purchase.PaymentMethodFragmentArgs
import app.payment.purchase.PaymentMethodLoaderHandler
import app.payment.purchase.PaymentMethodNavigateBack
import app.payment.purchase.PaymentMethodObserver
import app.payment.purchase.PaymentMethodPlayStoreAvailability
import app.ui.screens.FragmentPaymentMethodBinding
import app.ui.theme.changeStatusBarColor
import unnamed.PaymentClickListener

class PaymentMethodFragment : BasePaymentMethodFragment() {

    /**
     * Returns the same fragment every time, so the view model below is scoped to this fragment's
     * own ViewModelStore.
     */
    class FragmentProvider(private val fragment: Fragment): () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    /**
     * Fails fast when the fragment was created without arguments, so reading navArgs on such a
     * fragment throws instead of parsing an empty bundle.
     */
    class FragmentArgumentsProvider(private val fragment: Fragment): () -> Bundle {
        override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    val navArgs by NavArgsLazy(PaymentMethodFragmentArgs::class, FragmentArgumentsProvider(this))
    private val viewModelDelegate = createViewModelLazy(PaymentMethodViewModel::class, ViewModelStoreProvider(FragmentProvider(this)))
    val viewModel get() = viewModelDelegate.value
    private var _binding: FragmentPaymentMethodBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentMethodBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The status bar recolour is skipped when the fragment has no activity.
        activity?.changeStatusBarColor(R.color.grey05)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second back handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, PaymentMethodNavigateBack(this))
        // All four buttons share one listener type and are told apart only by the integer passed
        // with this fragment.
        binding.bttBack.setOnClickListener(PaymentClickListener(0, this))
        binding.bttOXXO.setOnClickListener(PaymentClickListener(1, this))
        binding.bttCard.setOnClickListener(PaymentClickListener(2, this))
        binding.bttPlayStore.setOnClickListener(PaymentClickListener(3, this))
        // Observers bound to viewLifecycleOwner stop delivering once the view is destroyed and are
        // registered again on the next onViewCreated.
        viewModel.loading.observe(viewLifecycleOwner, PaymentMethodObserver(PaymentMethodPlayStoreAvailability(this)))
        viewModel.messages.observe(viewLifecycleOwner, PaymentMethodObserver(PaymentMethodConfirmationHandler(this)))
        viewModel.purchased.observe(viewLifecycleOwner, PaymentMethodObserver(PaymentMethodLoaderHandler(this)))
        // A new billing connection is requested each time the view is created.
        viewModel.startPlayStoreConnection(navArgs.productId)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
