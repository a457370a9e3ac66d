package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3
import app.dialog.SkyRenderer
import app.ui.kit.curseContent
import app.ui.screens3.LifecycleLaunchSuspend
import app.ui.screens3.PanicOverlayCalls
import app.ui.screens3.ScreenLambda7
import kotlinx.coroutines.CoroutineScope

/**
 * The curse screen, the shell its content shows (the root's screen switch and the compiled restart hand it
 * the curse view model): the body, ScreenLambda7 kind 1 (CurseScreen.kt:124, an AnimatedVisibility content: the
 * isle header, today's line, the run, record and stage panes, the grid and trigger cards, HoldToRelapse,
 * the panic disc, the error snackbar and the panic overlay), hosted with the scroll state, the scaffold's
 * padding, the spacer after today's line, the screen's sky (its skyAlpha, set by [curseContent]'s
 * DaysProgressCoroutine, is the run pane's smoulder), the view model and its state; the sky
 * ([curseContent]) is drawn behind it, and [PanicOverlayCalls.RelapseDialog] shows while showRelapseDialog
 * is set. On entry LifecycleLaunchSuspend hands the page's load (RestoreStateCoroutine: state, grid and
 * trigger feed, cached for the next start) to the view model's scope.
 */
@Composable
fun curseScreen(viewModel: SageViewModel3) {
    val uiState = viewModel.uiState.collectAsState()
    val ui: CurseUiState by uiState
    val scroll = rememberScrollState()
    val sky = remember { SkyRenderer() }
    LaunchedEffect(viewModel) { (LifecycleLaunchSuspend(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
    Scaffold(containerColor = Color.Transparent) { padding ->
        Box(Modifier.fillMaxSize()) {
            curseContent(sky, ui)
            AnimatedVisibility(true) { ScreenLambda7(scroll, padding, 4f, sky, viewModel, uiState).invoke(this, currentComposer, 0) }
        }
    }
    PanicOverlayCalls.RelapseDialog(ui, viewModel)
}
