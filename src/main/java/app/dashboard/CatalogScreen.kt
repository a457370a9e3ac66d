package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chart.SceneInsets
import app.sheet.LocalSheetPadding
import app.ui.screens3.LifecycleLaunchCoroutine
import app.ui.screens3.SceneHostContent
import kotlinx.coroutines.CoroutineScope

/**
 * The black box screen. The app root hands it the CatalogViewModel and no modifier and the pieces it
 * hosts: on opening it starts the entries' load (LifecycleLaunchCoroutine, which hands EntryLoadJob to
 * the view model's scope), and its body is the black box scene, SceneHostContent (loader, empty card or the
 * entries by day; the new-entry dialog, an entry's sheet and a person's profile over it), given the view
 * model's state, the host's insets, the dialog's and the selected entry's states. The content sits in a
 * plain box over its own gradient.
 */
@Composable
fun CatalogScreen(viewModel: CatalogViewModel, modifier: Modifier?) {
    val state by viewModel.stateFlow.collectAsState()
    val ui = state as BlackBoxUiState
    val showSheet = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<BlackBoxEntry?>(null) }
    val start = remember(viewModel) { LifecycleLaunchCoroutine(viewModel, null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = start as suspend CoroutineScope.() -> Unit)
    val pad = LocalSheetPadding.current
    val insets = SceneInsets(pad.calculateTopPadding(), pad.calculateBottomPadding())
    Box((modifier ?: Modifier).fillMaxSize()) {
        SceneHostContent(insets, ui, viewModel, ui.selectedPerson, false, 16f, showSheet, selected).invoke(this, currentComposer, 0)
    }
}
