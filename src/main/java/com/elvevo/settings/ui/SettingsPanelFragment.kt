/*
 * Builds the settings panel as a RecyclerView list of SettingsItem rows; a tap on a row runs a
 * small action object that holds this fragment. SettingsPanelViewModel supplies the course and the
 * user type, which SetCourseFunction and SetUserTypeFunction apply to the fragment through
 * FunctionConsumer observers. The injected SessionPrefs, AppConfig and FirebaseAuth are public,
 * and so is profileAdapter, where those helpers, which receive the fragment, can reach them.
 * Closing the panel always goes through popBack, which removes the fragment without touching the
 * back stack.
 */
package com.elvevo.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SessionPrefs
import app.settings.item.SettingsItem
import app.settings.panel.FunctionConsumer
import app.settings.panel.NavigateToBuyAction
import app.settings.panel.NavigateToUniversityAction
import app.settings.panel.OpenDiscordAction
import app.settings.panel.OpenFacebookAction
import app.settings.panel.OpenInstagramAction
import app.settings.panel.OpenMessengerAction
import app.settings.panel.OpenNotesAction
import app.settings.panel.OpenWebsiteAction
import app.settings.panel.OpenYoutubeAction
import app.settings.panel.PopBackAction
import app.settings.panel.SetCourseFunction
import app.settings.panel.SetUserTypeFunction
import app.settings.panel.ShareAppAction
import app.settings.panel.SignOutDialogAction
import app.ui.profile.ProfileAdapter
import com.elvevo.R
import com.elvevo.core.data.model.AppConfig
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The settings and profile panel. It sits over the screen below it, in the same container, and
 * popBack() takes it away: on back, or on a tap on the dimmed background around it.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsPanelFragment : Hilt_SettingsPanelFragment() {

    /**
     * Filled by Hilt when the fragment attaches, so they must not be read before onAttach.
     */
    @Inject lateinit var preferences: SessionPrefs
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var auth: FirebaseAuth

    private val viewModel: SettingsPanelViewModel by viewModels()
    /**
     * Created with the fragment, not the view, so it survives view recreation; onViewCreated
     * replaces its items each time.
     */
    val profileAdapter = ProfileAdapter()

    /**
     * commit schedules the removal rather than running it at once, and with no addToBackStack the
     * panel cannot come back through back navigation.
     */
    fun popBack() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_panel, container, false)

    /**
     * The first row closes the panel. The type 3 row and the university entry both run
     * NavigateToUniversityAction, and only the buy and sign-out rows pass a color.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The rows' order follows the refreshes: the profile row at 1, the course row at 3.
        profileAdapter.items = listOf(
            SettingsItem(type = 0, onClick = PopBackAction(this)),
            SettingsItem(type = 4),
            SettingsItem(type = 1),
            SettingsItem(type = 3, onClick = NavigateToUniversityAction(this)),
            SettingsItem(getString(R.string.settings_buy), R.drawable.ic_settings_buy, R.color.orange, onClick = NavigateToBuyAction(this)),
            SettingsItem(getString(R.string.settings_notes), R.drawable.ic_settings_notes, onClick = OpenNotesAction(this)),
            SettingsItem(getString(R.string.settings_university), R.drawable.ic_settings_university, onClick = NavigateToUniversityAction(this)),
            SettingsItem(getString(R.string.settings_website), R.drawable.ic_settings_link, onClick = OpenWebsiteAction(this)),
            SettingsItem(getString(R.string.settings_youtube), R.drawable.ic_settings_link, onClick = OpenYoutubeAction(this)),
            SettingsItem(getString(R.string.settings_facebook), R.drawable.ic_settings_link, onClick = OpenFacebookAction(this)),
            SettingsItem(getString(R.string.settings_instagram), R.drawable.ic_settings_link, onClick = OpenInstagramAction(this)),
            SettingsItem(getString(R.string.settings_messenger), R.drawable.ic_settings_link, onClick = OpenMessengerAction(this)),
            SettingsItem(getString(R.string.settings_discord), R.drawable.ic_settings_link, onClick = OpenDiscordAction(this)),
            SettingsItem(getString(R.string.settings_share), R.drawable.ic_settings_share, onClick = ShareAppAction(this)),
            SettingsItem(getString(R.string.settings_sign_out), R.drawable.ic_settings_sign_out, R.color.red, onClick = SignOutDialogAction(this)),
        )
        // A vertical LinearLayoutManager lists the rows top to bottom in the order built above.
        view.findViewById<RecyclerView>(R.id.vRecycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = profileAdapter
        }
        // Whatever courseData and userTypeData hold reaches the rows through SetCourseFunction and
        // SetUserTypeFunction, and only while the view is alive.
        viewModel.courseData.observe(viewLifecycleOwner, FunctionConsumer(SetCourseFunction(this)))
        viewModel.userTypeData.observe(viewLifecycleOwner, FunctionConsumer(SetUserTypeFunction(this)))
        viewModel.load()
        view.setOnClickListener { popBack() }
        // Added last and tied to the view's lifecycle, so while the panel is shown this callback
        // runs ahead of back callbacks registered earlier.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { popBack() }
    }
}
