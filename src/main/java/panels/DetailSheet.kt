package panels

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.actions.ActionLambda
import app.dashboard.SleepViewModel

/**
 * The wellbeing screen (the first commit's WellbeingScreen.kt, under this name in ComposeBlocks kind 18, which the
 * root's Sleep, Focus and Wellbeing layers share; its compiled restart, pending ComposeLambda2 kind 19, calls it
 * DictateScreenKt.WellbeingScreen). Lost; written as the shell its content shows: the sleep model's state, loaded
 * when the screen enters (refresh keeps a history younger than five minutes), feeds the first commit's list body,
 * ActionLambda kind 18 (the away card, steps, walk or run, last night and the night charts). In the first commit
 * that body is the extra items of the focus screen (its receiver is FocusScreen's list), which takes [focus] and
 * [onDismiss]; that screen (ThinkingOrbsKt.FocusScreen) is not in the build yet, so the list stands alone here, and
 * the away card and the night's log button, which open the step-away and sleep-log sheets (not in the build yet
 * either), do nothing for now.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DetailSheet(sleep: SleepViewModel, @Suppress("UNUSED_PARAMETER") focus: ViewModel, @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit) {
    val state by sleep.uiFlow.collectAsState()
    LaunchedEffect(Unit) { sleep.refresh(false) }
    LazyColumn(Modifier.fillMaxSize(), content = ActionLambda({}, state, {}, 18) as LazyListScope.() -> Unit)
}
