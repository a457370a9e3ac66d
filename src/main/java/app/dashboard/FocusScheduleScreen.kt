@file:JvmName("FocusScheduleScreenKt")

package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.ui.compose.UiHelpers
import app.ui.screens3.LambdaDispatcher

/**
 * The schedule screen of the app.ui3 root (used by the root's schedule route in app.actions.ComposeLambda and
 * ComposableSwitchRouter's restart): [viewModel]'s events on UiHelpers.SchedulePage, reloaded on entry when stale; a
 * quick add posts through QuickScheduleCall (LambdaDispatcher kind 0), and OK clears the error, keeping the loading
 * flag.
 */
@Composable
fun ScheduleScreen(viewModel: FocusViewModel) {
    val state = viewModel.eventsState.collectAsState().value as ScheduleUiState
    // RefreshCoroutine: the events reload on entry when stale.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, app.ui.screens3.RefreshCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val quickAdd = remember(viewModel) { LambdaDispatcher(viewModel, 0) }
    UiHelpers.SchedulePage(
        state,
        { title, date, type -> quickAdd.invoke(title, date, type) },
        {
            val current = viewModel.eventsState.value as ScheduleUiState
            viewModel.eventsState.value = ScheduleUiState.copy(current, false, null, 2)
        },
        1.0,
    )
}
