/*
 * Shows the onboarding cover screen. It inflates fragment_cover, gathers its five required views
 * into a CoverBinding, fills the logo, title and subtitle from the injected CoverViewData, and
 * attaches click listeners to the two buttons. The binding is created in onCreateView, read in
 * onViewCreated and cleared in onDestroyView, so view setup depends on that lifecycle order. Each
 * resume sets the status bar color, and navigateToIntent lets other code start an activity from
 * this fragment.
 */
package com.elvevo.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elvevo.R
import com.elvevo.onboarding.data.model.CoverViewData
import app.onboarding.listeners.BaseCoverFragment
import app.ui.binding2.CoverBinding
import androidx.navigation.NavOptions
import android.content.Intent
import app.ui.theme.changeStatusBarColor
import app.util.AppUtilsKt
import javax.inject.Inject
import unnamed.CoverClickListener

class CoverFragment : BaseCoverFragment() {

    /**
     * Supplies resource ids for the logo image and for the title and subtitle strings. It must be
     * injected before onViewCreated reads it.
     */
    @Inject lateinit var viewData: CoverViewData;
    private var binding: CoverBinding? = null;
    var authNavigator: NavOptions? = NavOptions.Builder()
        .setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out).build();
    var startNavigator: NavOptions? = AppUtilsKt.defaultNavOptions();

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, so container is not used and the layout root
        // itself is returned.
        val view: View = layoutInflater.inflate(R.layout.fragment_cover, null, false)
        // The id of the first required view that is missing is reported.
        var missingId = R.id.bttAuth
        // Views are looked up in the order bttAuth, bttStart, tvSubtitle, tvTitle, vLogo.
        // missingId is advanced before each lookup, so if tvTitle is absent the error names
        // tvTitle and vLogo is never searched for.
        val bttAuth = view.findViewById<MaterialButton>(R.id.bttAuth)
        if (bttAuth != null) {
            missingId = R.id.bttStart
            val bttStart = view.findViewById<MaterialButton>(R.id.bttStart)
            if (bttStart != null) {
                missingId = R.id.tvSubtitle
                val tvSubtitle = view.findViewById<MaterialTextView>(R.id.tvSubtitle)
                if (tvSubtitle != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<MaterialTextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        missingId = R.id.vLogo
                        val vLogo = view.findViewById<AppCompatImageView>(R.id.vLogo)
                        if (vLogo != null) {
                            // The cast expects the layout root to be a LinearLayout. The arguments
                            // follow the binding's constructor order, with title before subtitle,
                            // which differs from the lookup order.
                            val b = CoverBinding(
                                view as LinearLayout,
                                bttAuth,
                                bttStart,
                                tvTitle,
                                tvSubtitle,
                                vLogo,
                            )
                            binding = b;
                            return b.root;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment object
        // stays alive, for example on the back stack.
        binding = null;
    }

    override fun onResume() {
        super.onResume()
        requireActivity().changeStatusBarColor(R.color.greyx, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set binding for this view; if it is null, this throws.
        val binding = binding!!;
        binding.image.setImageResource(viewData.logo);
        binding.titleText.setText(getString(viewData.title));
        binding.subtitleText.setText(getString(viewData.subtitle));
        // Both buttons use the same listener type, told apart by the number passed: 0 for the
        // secondary button and 1 for the primary button.
        binding.secondaryButton.setOnClickListener(CoverClickListener(0, this));
        binding.primaryButton.setOnClickListener(CoverClickListener(1, this));
    }

    fun navigateToIntent(intent: Intent) {
        startActivity(intent)
    }
}
