/*
 * Card payment screen. It attaches watchers to the card number and expiration fields and routes
 * the back press and both buttons to helper classes that receive this fragment. It renders
 * CardViewModel's cardState through CardStateHandler, and hideLoader ends the loading state.
 * During view creation it builds an HTML page that embeds a payment script, passing the public key
 * and the device's ANDROID_ID as the session id. That page is loaded into a WebView with
 * JavaScript, DOM storage and cookies enabled.
 */
package com.elvevo.pay.ui.card

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.theme.changeStatusBarColor
import unnamed.CardClickListener
import app.main.pay.databinding.FragmentCardBinding
import app.ui.card.BaseCardFragment
import app.ui.card.CardFragmentArgs
import app.ui.card.CardNavigateUpLambda
import app.ui.card.CardNumberWatcher
import app.ui.card.CardStateConsumer
import app.ui.card.CardStateHandler
import app.ui.card.ExpirationWatcher
import com.elvevo.R
import t.a.a.a

class CardFragment : BaseCardFragment() {

    /**
     * Assigned in onCreateView; the binding getter throws if it is read before that.
     */
    var _binding: FragmentCardBinding? = null
    val binding get() = _binding!!
    val navArgs by navArgs<CardFragmentArgs>()
    val viewModel by viewModels<CardViewModel>()

    /**
     * Hides both loader views and restores the process button's alpha to 1.
     */
    fun hideLoader() {
        binding.vLoader.visibility = View.GONE
        binding.vLoaderWindow.visibility = View.GONE
        binding.bttProcessCard.alpha = 1f
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // activity is null when the fragment is detached, and then the status bar is left
        // unchanged. Because this runs on every resume, the colour is reapplied after returning
        // from another screen.
        activity?.let {
            it.changeStatusBarColor(R.color.grey05)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.etCardNumber.addTextChangedListener(CardNumberWatcher(fragment = this))
        binding.etExpiration.addTextChangedListener(ExpirationWatcher(fragment = this))

        // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed and is not stacked up on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = CardNavigateUpLambda(fragment = this)
        )

        // The integer argument tells the shared listener which button was tapped: 0 for back, 1
        // for process.
        binding.bttBack.setOnClickListener(CardClickListener(0, this))
        binding.bttProcessCard.setOnClickListener(CardClickListener(1, this))

        a.a = "YOUR_CONEKTA_PUBLIC_KEY"

        val android_id = android.provider.Settings.Secure.getString(requireActivity().applicationContext.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID)
        val publicKey = a.a
        // If the value read back from a.a is empty, this fails with RuntimeException before any
        // WebView is created.
        if (publicKey.isEmpty()) {
            throw RuntimeException("publicKey empty")
        }
        val html = "<!DOCTYPE html>" +
                "<html>" +
                "<head></head>" +
                "<body style=\"background: blue;\">" +
                "<script type=\"text/javascript\" src=\"" + "https://conektaapi.s3.amazonaws.com/v0.5.0/js/conekta.js" + "\" " +
                "data-conekta-public-key=" + "\"" + publicKey + "\" data-conekta-session-id=\"" + android_id + "\"></script>" +
                "</body>" +
                "</html>"

        // Off-screen WebView that loads the Conekta script for this device session
        val wv1 = WebView(requireActivity())
        // Cookie acceptance is app-wide. Third-party cookie acceptance is set per WebView and is
        // only available from API 21, hence the version check.
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv1, true)
        }
        wv1.settings.javaScriptEnabled = true
        wv1.settings.allowContentAccess = true
        wv1.settings.databaseEnabled = true
        wv1.settings.domStorageEnabled = true
        // Using the script's URL as the base URL gives the page that origin, so its cookies and
        // DOM storage are kept under it.
        wv1.loadDataWithBaseURL("https://conektaapi.s3.amazonaws.com/v0.5.0/js/conekta.js", html, "text/html", "UTF-8", null)

        // The observer follows the view lifecycle. Each new CardPaymentState goes through
        // CardStateConsumer to CardStateHandler, which acts on this fragment.
        viewModel.cardState.observe(
            viewLifecycleOwner,
            CardStateConsumer(handler = CardStateHandler(fragment = this))
        )
    }
}
