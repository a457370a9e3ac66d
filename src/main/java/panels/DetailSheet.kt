package panels

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.actions.ActionLambda
import app.dashboard.SleepViewModel
import app.ui.screens3.SheetContentLambda

/**
 * The wellbeing screen (the first commit's WellbeingScreen.kt, under this name in ComposeBlocks kind 18, which the
 * root's Sleep, Focus and Wellbeing layers share; its compiled restart, pending ComposeLambda2 kind 19, calls it
 * DictateScreenKt.WellbeingScreen). Lost; written as the shell its content shows: the sleep model's state, loaded
 * when the screen enters (refresh keeps a history younger than five minutes), feeds the first commit's list body,
 * ActionLambda kind 18 (the away card, steps, walk or run, last night and the night charts); the night's row opens
 * the sleep-log sheet, the first commit's SheetContentLambda kind 1 in a bottom sheet, which a save or a dismiss
 * closes. In the first commit the list body is the extra items of the focus screen (its receiver is FocusScreen's
 * list), which takes [focus] and [onDismiss]; that screen (ThinkingOrbsKt.FocusScreen) is not in the build yet, so
 * the list stands alone here, and the away card, which opens the step-away sheet (not in the build yet either),
 * does nothing for now.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun DetailSheet(sleep: SleepViewModel, @Suppress("UNUSED_PARAMETER") focus: ViewModel, @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit) {
    val state by sleep.uiFlow.collectAsState()
    LaunchedEffect(Unit) { sleep.refresh(false) }
    val sheetVisible = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize(), content = ActionLambda({}, state, { sheetVisible.value = true }, 18) as LazyListScope.() -> Unit)
    if (sheetVisible.value) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }) {
            SheetContentLambda(sleep, sheetVisible, 1).invoke(this, currentComposer, 0)
        }
    }
}
