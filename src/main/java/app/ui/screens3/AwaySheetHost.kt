package app.ui.screens3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.overlay.AccessibilityHelper
import global.tar.greatsage.data.SystemQuest

/**
 * The away quest's sheet (SystemScreen.kt's AwaySheetHost, the shell its content, AwaySheetLambda, shows: a modal
 * bottom sheet whose body, AwaySheetLambda's default kind, lays the glass sheet body around AwayStartSheet). It hands
 * the content what it reads: whether the guard (the accessibility service) is on, read again whenever the screen
 * resumes (its "Turn on the guard first" opens those settings, ApiClient kind 5); the starting flag and the start's
 * error; a coroutine scope and the context for the start (ComposeActionLambda kind 1 -> QuestActivityJob ->
 * questStartHandler -> MastStore.awayStart, then the guard's away block), and [onAway], which runs once the clock has
 * started. The sheet stays while TextRenderer.currentQuest holds the quest: the start, "Not now" (StateInitializer 29)
 * and a dismiss let it go.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AwaySheetHost(quest: SystemQuest, onAway: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val resumed = remember { mutableIntStateOf(0) }
    LifecycleResumeEffect(Unit) {
        resumed.intValue++
        onPauseOrDispose { }
    }
    val guardOn = remember(resumed.intValue) { AccessibilityHelper.isEnabledOrConnected(context) }
    val starting = remember(quest) { mutableStateOf(false) }
    val error = remember(quest) { mutableStateOf<String?>(null) }
    ModalBottomSheet(onDismissRequest = { TextRenderer.currentQuest.value = null }, containerColor = Color.Transparent, dragHandle = null) {
        AwaySheetLambda(guardOn, starting, error, scope, context, quest, onAway, 1).invoke(this, currentComposer, 0)
    }
}
