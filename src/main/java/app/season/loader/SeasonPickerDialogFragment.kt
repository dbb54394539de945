/*
 * Shows the season list in a bottom sheet that opens fully expanded and cannot be dragged. It
 * shares the activity-scoped SeasonViewModel, refills SeasonAdapter from the seasons LiveData, and
 * starts loading once the view exists. Picking a season posts it via changeSeason, scrolls to the
 * top and dismisses the sheet.
 */
package app.season.loader

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.modules.classes.binding.FragmentSeasonPickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvevo.R
import com.elvevo.classes.ui.season.SeasonViewModel

class SeasonPickerDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val scrollTop = 0
    }

    private val viewModel : SeasonViewModel
            by activityViewModels()

    var binding : FragmentSeasonPickerBinding? = null

    private val seasonAdapter = SeasonAdapter {
        viewModel.changeSeason(it)


        binding?.secondaryList?.scrollToPosition(scrollTop)
        dismiss()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            // Skipped while the fragment is being removed, so a dismissing sheet is not expanded
            // again.
            if (!isRemoving) {
                val di = it as BottomSheetDialog

                di.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                    val behavior = BottomSheetBehavior.from(this)

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // With dragging off, swiping cannot collapse or hide the sheet.
                    behavior.isDraggable = false
                }
            }
        }

        return dialog
    }


    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params come from the layout alone; hence
        // the InflateParams suppression.
        binding = FragmentSeasonPickerBinding.inflate(inflater,
            null, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.secondaryList?.adapter = seasonAdapter
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; each emission
        // replaces the whole list and redraws every row.
        viewModel.seasons.observe(
            viewLifecycleOwner,
            SeasonsObserver {
                seasonAdapter.seasons = it
                seasonAdapter.notifyDataSetChanged()
            }
        )
        // Runs in the view model's scope, so loading can outlive this dialog.
        viewModel.viewModelScope.launch { viewModel.loadSeasons() }
    }
}
