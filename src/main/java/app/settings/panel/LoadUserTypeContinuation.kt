package app.settings.panel

import app.data.remote.LoadUserTypeFlow
import com.elvevo.settings.ui.SettingsPanelViewModel
import kotlinx.coroutines.flow.channelFlow

suspend fun loadUserType(viewModel: SettingsPanelViewModel): Unit = with(viewModel) {
    // Suspends until the flow completes, writing every emitted user type into userTypeData.
    channelFlow(
        LoadUserTypeFlow(
            userTypeRepository = this@with.userTypeRepository,
            universityId = "UNIVERSITY",
            completion = null
        )
    )
        .collect { userType -> userTypeData.value = userType }
}
