/*
 * Shows a product screen whose view-model state is drawn by a renderer, with a struck-through
 * price and buy and support buttons. A buy tap goes straight to payment, except for an anonymous
 * user, who is first sent to a sign-in deep link. The view model's pendingAuthReturn flag carries
 * that detour across the sign-in screen, and onResume reads it to continue to checkout.
 */
package com.elvevo.pay.ui.product

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.theme.changeStatusBarColor
import app.ui.screens.ProductFragmentBinding
import app.payment.product.BaseProductFragment
import app.payment.product.ProductNavigateLambda
import app.core.payment.ui.product.ProductRedirectAction
import app.payment.product.ProductToPaymentAction
import app.payment.product.ViewStateRenderer
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.R
import javax.inject.Inject

class ProductFragment : BaseProductFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onViewCreated depend on that order.
     */
    var binding: ProductFragmentBinding? = null
    /**
     * Scoped to the fragment rather than its view, so pendingAuthReturn survives while the sign-in
     * screen destroys this view.
     */
    private val viewModel: ProductViewModel by viewModels()

    @Inject
    lateinit var auth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ProductFragmentBinding.inflate(inflater).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view stays destroyed while checkout is on top; its hierarchy is let go.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.changeStatusBarColor(R.color.grey05)
        // Returning from the sign-in opened by the buy button: proceed to checkout.
        if (viewModel.pendingAuthReturn) {
            // Cleared before the user check, so a return while still anonymous drops the pending
            // checkout instead of firing on a later resume.
            viewModel.pendingAuthReturn = false
            if (auth.currentUser != null && !auth.currentUser!!.isAnonymous) {
                navigateToCheckout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // Or-ing keeps the existing paint flags and only adds strike-through.
            ttPrice.paintFlags = ttPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Bound to the view lifecycle, so the callback is removed with the view instead of piling
        // up on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ProductNavigateLambda(this)
        )

        binding!!.buttonBuyBottom.setOnClickListener {
            handleBuyClick()
        }

        binding!!.buttonBuy.setOnClickListener {
            handleBuyClick()
        }

        binding!!.layoutSupport.setOnClickListener {
            ProductRedirectAction(viewModel.productId).let { action ->
                findNavController().navigate(action)
            }
        }

        viewModel.state.observe(viewLifecycleOwner, ViewStateRenderer(this))

        // Runs on every view creation, so coming back from checkout reloads the product.
        viewModel.loadProduct()
    }

    /**
     * Buy tap: an anonymous user is sent to sign in first and the checkout
     * continues in onResume once they come back signed in; anyone else goes
     * straight to checkout.
     */
    private fun handleBuyClick() {
        val user = auth.currentUser
        // A null user fails this test and goes straight to checkout.
        if (user != null && user.isAnonymous) {
            viewModel.pendingAuthReturn = true
            findNavController().navigate(
                NavDeepLinkRequest.Builder.fromUri(Uri.parse("elvevo://auth")).build()
            )
        } else {
            navigateToCheckout()
        }
    }

    private fun navigateToCheckout() {
        // Read at tap time, so a promo that has expired yields the regular product's id.
        val productId = viewModel.productId
        ProductToPaymentAction(
            productId
        ).let { action: NavDirections ->
            findNavController().navigate(action)
        }
    }

}
