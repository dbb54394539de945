/*
 * Connects LoadUserTypeFlow to the settings panel view model's userTypeData, querying with the
 * subscription id "UNIVERSITY".
 */
package app.settings.panel

import app.data.remote.LoadUserTypeFlow
import com.elvevo.core.data.model.UserType
import com.elvevo.settings.ui.SettingsPanelViewModel
import kotlinx.coroutines.flow.channelFlow

suspend fun loadUserType(viewModel: SettingsPanelViewModel): Unit = with(viewModel) {
    // Suspends until the flow completes, writing every emitted user type into userTypeData.
    channelFlow<UserType?> {
        // producerScope is the channelFlow's own scope, so whatever load sends reaches the collect
        // below.
        LoadUserTypeFlow(
            repository = this@with.userTypeRepository,
            subscriptionId = "UNIVERSITY",
            producerScope = this
        ).load()
    }
        .collect { userType -> userTypeData.value = userType }
}
