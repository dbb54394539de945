/*
 * Lets the user pick a university, represented as a Course. It inflates fragment_universities into
 * a SearchListBinding holding a popular list and a full list, each backed by a CourseAdapter that
 * reports clicks to onUniversityClicked. The view model's filteredCourses and courses are observed
 * and handed to SetPopularReference and SetUniversitiesReference, and loadUniversities starts once
 * the listeners are attached. The navigateTo argument chooses the behaviour: "home" hides the back
 * icon and ignores system back, while "back" finishes the activity on back. Both of these send a
 * chosen course to the home intent; any other value goes on to the name step.
 */
package com.elvevo.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.elvevo.R
import com.elvevo.core.data.model.AppConfig
import com.elvevo.core.data.model.Course
import com.elvevo.onboarding.ui.universities.UniversitiesViewModel
import kotlinx.coroutines.launch
import app.onboarding.listeners.SearchEditorActionListener
import app.onboarding.listeners.SearchFocusListener
import app.onboarding.listeners.SearchTextWatcher
import app.onboarding.listeners.SetPopularReference
import app.onboarding.listeners.SetUniversitiesReference
import app.onboarding.listeners.UniversityFragmentArgs
import app.onboarding.listeners.UniversityBackPressHandler
import app.onboarding.listeners.ValueConsumer
import app.onboarding.listeners.BaseUniversityFragment
import app.prefs.SessionPrefs
import app.ui.binding2.SearchListBinding
import app.ui.theme.changeStatusBarColor
import app.ui.theme.clearStack
import app.ui.theme.hideKeyboard
import javax.inject.Inject
import app.universities.adapter.CourseAdapter
import app.universities.load.loadUniversities
import unnamed.ListClickListener

class UniversityFragment : BaseUniversityFragment() {

    /**
     * Its navigateTo value is compared with "home" and "back" in onResume, onUniversityClicked and
     * handleBack.
     */
    val navArgs: UniversityFragmentArgs by navArgs<UniversityFragmentArgs>()
    @Inject lateinit var appConfig: AppConfig
    var binding: SearchListBinding? = null
    val viewModel: UniversitiesViewModel by viewModels()
    /**
     * Both adapters are built with the fragment, before any view exists, and keep a reference to
     * onUniversityClicked. The popular adapter also gets the extra argument 0.
     */
    val universitiesAdapter = CourseAdapter(::onUniversityClicked)
    val popularAdapter = CourseAdapter(::onUniversityClicked, 0)

    /**
     * Receives the chosen course id and holds the prefs whose subject id entry is cleared on
     * selection.
     */
    @Inject lateinit var preferencesRepository: SessionPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_universities, null, false)
        // The id of the first required view that is missing is reported.
        var missingId = R.id.bttBack
        // Ten views are looked up in a fixed order, with missingId updated before each lookup. If
        // ttPopular is absent, for example, the error names ttPopular and the later lookups are
        // not attempted.
        val bttBack = view.findViewById<ImageView>(R.id.bttBack)
        if (bttBack != null) {
            missingId = R.id.bttClearSearch
            val bttClearSearch = view.findViewById<ImageView>(R.id.bttClearSearch)
            if (bttClearSearch != null) {
                missingId = R.id.bttSearch
                val bttSearch = view.findViewById<LinearLayout>(R.id.bttSearch)
                if (bttSearch != null) {
                    missingId = R.id.bttSearchBack
                    val bttSearchBack = view.findViewById<ImageView>(R.id.bttSearchBack)
                    if (bttSearchBack != null) {
                        missingId = R.id.etSearch
                        val etSearch = view.findViewById<EditText>(R.id.etSearch)
                        if (etSearch != null) {
                            missingId = R.id.ttPopular
                            val ttPopular = view.findViewById<TextView>(R.id.ttPopular)
                            if (ttPopular != null) {
                                missingId = R.id.vLoadingIndicator
                                val vLoadingIndicator = view.findViewById<CircularProgressIndicator>(R.id.vLoadingIndicator)
                                if (vLoadingIndicator != null) {
                                    missingId = R.id.vRecyclerPopular
                                    val vRecyclerPopular = view.findViewById<RecyclerView>(R.id.vRecyclerPopular)
                                    if (vRecyclerPopular != null) {
                                        missingId = R.id.vRecyclerUniversities
                                        val vRecyclerUniversities = view.findViewById<RecyclerView>(R.id.vRecyclerUniversities)
                                        if (vRecyclerUniversities != null) {
                                            missingId = R.id.vSearchIcon
                                            val vSearchIcon = view.findViewById<ImageView>(R.id.vSearchIcon)
                                            if (vSearchIcon != null) {
                                                // The cast expects the layout root to be a
                                                // NestedScrollView. The binding's scrollView is what
                                                // the fragment returns as its view.
                                                val b = SearchListBinding(
                                                    view as NestedScrollView,
                                                    bttBack,
                                                    bttClearSearch,
                                                    bttSearch,
                                                    bttSearchBack,
                                                    etSearch,
                                                    ttPopular,
                                                    vLoadingIndicator,
                                                    vRecyclerPopular,
                                                    vRecyclerUniversities,
                                                    vSearchIcon,
                                                )
                                                binding = b
                                                return b.scrollView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().changeStatusBarColor(R.color.greyx, true)

        // This runs on every resume. With "home" the back icon keeps its layout space but is
        // hidden and disabled, which matches handleBack doing nothing in that case.
        if (navArgs.navigateTo == "home") {
            binding?.backIcon?.apply {
                visibility = View.INVISIBLE
                isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // popularAdapter is attached to the list field and universitiesAdapter to secondaryList.
        binding?.list?.adapter = popularAdapter
        binding?.secondaryList?.adapter = universitiesAdapter
        binding?.searchField?.addTextChangedListener(SearchTextWatcher(this))
        binding?.searchField?.onFocusChangeListener = SearchFocusListener(this)
        binding?.searchField?.setOnEditorActionListener(SearchEditorActionListener)
        // The callback is bound to viewLifecycleOwner, so it is dropped together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = UniversityBackPressHandler(this))
        // Four views share ListClickListener and are told apart by a code: defaultValue (0) for
        // the back icon, 1 for the content view, 2 for the search icon and 3 for the close icon.
        binding?.backIcon?.setOnClickListener(ListClickListener(defaultValue, this))
        binding?.content?.setOnClickListener(ListClickListener(1, this))
        binding?.searchIcon?.setOnClickListener(ListClickListener(2, this))
        binding?.closeIcon?.setOnClickListener(ListClickListener(3, this))
        // The observers stop with the view's lifecycle, so no updates reach a destroyed binding.
        viewModel.filteredCourses.observe(viewLifecycleOwner, ValueConsumer(SetPopularReference(this)))
        viewModel.courses.observe(viewLifecycleOwner, ValueConsumer(SetUniversitiesReference(this)))
        // Loads the universities in the view model's own scope.
        val model = viewModel
        // Because loading runs in viewModelScope, it is cancelled only when the view model is
        // cleared, not when the view is destroyed.
        model.viewModelScope.launch { model.loadUniversities() }
    }

    private fun onUniversityClicked(course: Course) {
        // The course id is stored first. Writing null for SUBJECT_ID then removes any stored
        // subject, as SharedPreferences treats a null string as a removal, and apply commits
        // asynchronously.
        preferencesRepository.courseId = course.id
        preferencesRepository.prefs.edit()
            .putString(SessionPrefs.PrefKey.SUBJECT_ID.name, null)
            .apply()
        // For example, navigateTo "back" sends the user home exactly like "home". Any other value
        // follows the sendToName action to the name step.
        when (navArgs.navigateTo) {
            "home", "back" -> navigateHome()
            else -> findNavController().navigate(ActionOnlyNavDirections(R.id.sendToName))
        }
    }

    fun navigateHome() {
        // The configured home intent is started after clearStack has been called on it.
        val sendToHome = appConfig.sendToHome
        sendToHome.clearStack()
        startActivity(sendToHome)
    }

    /**
     * Puts the screen back in its non-search state: search and close icons hidden, query emptied,
     * the whole list shown again, focus and keyboard released. Does nothing when binding is null.
     */
    fun resetSearch() = binding?.let {
        it.backIcon.visibility = View.VISIBLE
        it.emptyText.visibility = View.VISIBLE
        it.list.visibility = View.VISIBLE
        it.clearIcon.visibility = View.VISIBLE
        it.searchIcon.visibility = View.GONE
        it.closeIcon.visibility = View.GONE
        // Emptying the field and calling search("") with the empty query keeps the text field and
        // the view model's query in step.
        it.searchField.setText("")
        viewModel.search("")
        // clearFocus fires the SearchFocusListener focus-change callback before the keyboard is
        // hidden.
        it.searchField.clearFocus()
        it.searchField.hideKeyboard()
    }

    fun handleBack() {
        // "home" swallows back and "back" finishes the activity. Otherwise a visible search icon
        // is taken to mean search mode, since resetSearch hides it: the first back leaves search
        // and only the next one pops the navigation stack.
        when (navArgs.navigateTo) {
            "home" -> {}
            "back" -> requireActivity().finish()
            else -> {
                if (binding?.searchIcon?.visibility == View.VISIBLE) resetSearch()
                else findNavController().popBackStack()
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0;
    }
}
