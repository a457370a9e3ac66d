package panels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.dashboard.FocusUiState
import app.dashboard.SageViewModel2
import app.overlay.AccessibilityHelper
import app.overlay.AwayDndController
import app.scene2.SkyPainter
import app.ui.components2.ThinkingOrbsKt
import app.ui.screens3.StepAwayLambda
import app.actions.ActionLambda
import app.dashboard.SleepViewModel
import app.ui.screens3.SheetContentLambda

/**
 * The wellbeing screen (WellbeingScreen.kt, under this name in ComposeBlocks kind 18, which the root's Sleep, Focus
 * and Wellbeing layers share; its compiled restart, pending ComposeLambda2 kind 19, calls it
 * DictateScreenKt.WellbeingScreen), the shell its content shows: the sleep model's state, loaded when the
 * screen enters (refresh keeps a history younger than five minutes), and the focus model's state feed focus screen
 * (ThinkingOrbsKt.FocusScreen, over the cabin scene), whose extra items are list body, ActionLambda kind 18 (its
 * receiver is FocusScreen's list: the away card, steps, walk or run, last night and the night charts), with the focus
 * section under them. The away card opens the step-away sheet (StepAwaySheet below); the night's row opens the
 * sleep-log sheet, SheetContentLambda kind 1 in a bottom sheet, which a save or a dismiss closes. [onDismiss] is
 * handed on as the focus screen's onBack. The page title and the focus section's head ("Wellbeing", "Focus") are this
 * file's choice; no piece names them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun DetailSheet(sleep: SleepViewModel, focus: SageViewModel2, onDismiss: () -> Unit) {
    val state by sleep.uiFlow.collectAsState()
    val focusState by focus.state.collectAsState()
    LaunchedEffect(Unit) { sleep.refresh(false) }
    val sheetVisible = remember { mutableStateOf(false) }
    val awayVisible = remember { mutableStateOf(false) }
    val sky = remember { SkyPainter() }
    ThinkingOrbsKt.FocusScreen(
        focus, onDismiss, sky, null, focusState as FocusUiState, "Wellbeing",
        ActionLambda({ awayVisible.value = true }, state, { sheetVisible.value = true }, 18) as LazyListScope.() -> Unit,
        "Focus",
    )
    if (sheetVisible.value) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }) {
            SheetContentLambda(sleep, sheetVisible, 1).invoke(this, currentComposer, 0)
        }
    }
    if (awayVisible.value) {
        StepAwaySheet { awayVisible.value = false }
    }
}

/**
 * The step-away sheet (WellbeingScreen.kt's StepAwaySheet, the shell its content, StepAwayLambda, shows: a modal
 * bottom sheet whose body, StepAwayLambda's default variant, lays the glass sheet body around AwayFreeSheet). It
 * hands the content what it reads: whether the guard (the accessibility service) is on and whether Do Not Disturb
 * access is granted, both read again whenever the screen resumes (the sheet's actions open those settings,
 * ApiClient kinds 7 and 8); a coroutine scope and the context for the start (LaunchHandler -> StartQuestCoroutine
 * -> MastStore.awayFree, then the guard's away block); the starting flag and the start's error. A started block,
 * "Not now" and a dismiss close it ([onDismiss]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepAwaySheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val resumed = remember { mutableIntStateOf(0) }
    LifecycleResumeEffect(Unit) {
        resumed.intValue++
        onPauseOrDispose { }
    }
    val guardOn = remember(resumed.intValue) { AccessibilityHelper.isEnabledOrConnected(context) }
    val dndAccess = remember(resumed.intValue) { AwayDndController.isPolicyAccessGranted(context) }
    val starting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.Transparent, dragHandle = null) {
        StepAwayLambda(guardOn, dndAccess, scope, context, onDismiss, starting, error, 1).invoke(this, currentComposer, 0)
    }
}
