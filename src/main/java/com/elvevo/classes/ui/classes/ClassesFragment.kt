/*
 * Inflates the classes screen, binds its views by id and fails fast with the missing view's
 * resource name, then attaches the list adapter and observes the view model's season, loading
 * state and media list. The view models are activity-scoped, so their data outlives this
 * fragment's view, and a load is started only when no media list is held yet. Tapping a row
 * navigates using the media id. onCreateView must set the binding before onViewCreated runs,
 * because every use of the binding is null-safe and would silently do nothing without it.
 */
package com.elvevo.classes.ui.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.elvevo.R
import com.elvevo.classes.ui.season.SeasonViewModel
import com.elvevo.core.data.model.Media
import app.ui.binding.LoadingListBinding
import app.di.classes.Hilt_ClassesFragment
import app.di.classes.ChangeSeasonReference
import app.di.classes.ClassesAdapter
import app.di.classes.ClassesToNewPlayerDirections
import app.di.classes.FunctionObserver
import app.di.classes.loadLiveSeasonClasses
import app.di.classes.NoOpClickListener
import app.di.classes.SetClassesReference
import app.di.classes.SetSeasonTitleReference
import app.di.classes.UpdateLoadingStateReference
import app.season.loader.SeasonPickerDialogFragment
import app.ui.theme.changeStatusBarColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassesFragment : Hilt_ClassesFragment() {

    /**
     * Scoped to the hosting activity, so other fragments of the same activity get this same
     * instance and its already-loaded data.
     */
    val viewModel: ClassesViewModel by activityViewModels()
    private val seasonViewModel: SeasonViewModel by activityViewModels()
    var binding: LoadingListBinding? = null
    /**
     * Created at construction with a reference to onClassClicked, so row taps route back to this
     * fragment.
     */
    val adapter = ClassesAdapter(::onClassClicked)
    val seasonDialog = SeasonPickerDialogFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_classes, container, false)
        // Track the id being looked up so a missing view can be reported by name
        var missingId = R.id.bttSearch
        val bttSearch = view.findViewById<LinearLayout>(R.id.bttSearch)
        if (bttSearch != null) {
            missingId = R.id.etSearch
            val etSearch = view.findViewById<TextView>(R.id.etSearch)
            if (etSearch != null) {
                missingId = R.id.navBack
                val navBack = view.findViewById<ImageView>(R.id.navBack)
                if (navBack != null) {
                    missingId = R.id.vLoading
                    val vLoading = view.findViewById<CircularProgressIndicator>(R.id.vLoading)
                    if (vLoading != null) {
                        missingId = R.id.vRecycler
                        val vRecycler = view.findViewById<RecyclerView>(R.id.vRecycler)
                        if (vRecycler != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // CoordinatorLayout.
                            binding = LoadingListBinding(view as CoordinatorLayout, bttSearch, etSearch, navBack, vLoading, vRecycler)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which names the failing view
        // in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the colour is reapplied after
        // returning from a screen that changed it.
        requireActivity().changeStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.list?.adapter = adapter
        // The default add animation fades rows in to full opacity, which would undo the dimming
        // of upcoming classes that the adapter sets on each row.
        binding?.list?.itemAnimator = null
        // Setting any listener makes the view clickable, so taps on it are consumed here.
        binding?.content?.setOnClickListener(NoOpClickListener)

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not duplicated when it is recreated.
        seasonViewModel.seasonEvent.observe(viewLifecycleOwner, FunctionObserver(ChangeSeasonReference(this)))

        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, FunctionObserver(UpdateLoadingStateReference(this)))

        viewModel.seasonLiveData.observe(viewLifecycleOwner, FunctionObserver(SetSeasonTitleReference(this)))

        viewModel.mediaListLiveData.observe(viewLifecycleOwner, FunctionObserver(SetClassesReference(this)))
        with(viewModel) {
            // Reads the mutable field directly; null before any value is set, and an empty list
            // also triggers a new load.
            if (mediaList.value.isNullOrEmpty()) {
                // Runs in the view model's scope rather than the view's, so the load continues if
                // the view is destroyed and stops only when the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) { loadLiveSeasonClasses(this@with) }
            }
        }
    }

    private fun onClassClicked(media: Media) {
        findNavController().navigate(ClassesToNewPlayerDirections(media.id))
    }
}
