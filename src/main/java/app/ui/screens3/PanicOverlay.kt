package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3
import global.tar.greatsage.ui.viewmodel.PanicPhase

/**
 * The curse screen's panic overlay, shown while the state's showPanicOverlay is set: the current panic phase (breathing, logging the trigger through
 * [PanicOverlayCalls.panicLogTrigger], through it), while breathing "I'm through it" button and "Skip" text button (ComposableLambdaCache's lambdaFooter and lambdaEmpty,
 * CurseScreen.kt:480 and:486), both moving to the next phase (the view model's cycleMode; the trigger log moves on through its own LOG IT and Skip) and, once through, its "Done"
 * button (lambdaSubtitle, CurseScreen.kt:626) that closes the overlay (clearTransientFlags clears showPanicOverlay). Used by ScreenLambda4 kind 7, in compiled form, through
 * [PanicOverlayCalls].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun PanicOverlay(ui: CurseUiState?, viewModel: SageViewModel3?) {
    if (ui == null || viewModel == null) return
    Box(Modifier.fillMaxSize().background(Color(0xE6000000)), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            when (ui.panicPhase) {
                PanicPhase.BREATHING -> Text("Breathe in, breathe out", color = Color.White)
                PanicPhase.LOG_TRIGGER -> PanicOverlayCalls.panicLogTrigger(ui, viewModel)
                else -> Text("You got through it", color = Color.White)
            }
            if (ui.panicPhase == PanicPhase.THROUGH) {
                Button(onClick = { viewModel.clearTransientFlags() },
                    content = { compat.compose.ComposableCalls.invoke(ComposableLambdaCache.lambdaSubtitle, this, androidx.compose.runtime.currentComposer, 0) })
            } else if (ui.panicPhase != PanicPhase.LOG_TRIGGER) {
                Button(onClick = { viewModel.cycleMode() },
                    content = { compat.compose.ComposableCalls.invoke(ComposableLambdaCache.lambdaFooter, this, androidx.compose.runtime.currentComposer, 0) })
                androidx.compose.material3.TextButton(onClick = { viewModel.cycleMode() },
                    content = { compat.compose.ComposableCalls.invoke(ComposableLambdaCache.lambdaEmpty, this, androidx.compose.runtime.currentComposer, 0) })
            }
        }
    }
}

/** [PanicOverlay] as its compiled caller (ScreenLambda4 kind 7) calls it: with the composer and the change flags. */
object PanicOverlayCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun panicOverlay(ui: CurseUiState?, viewModel: SageViewModel3?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { PanicOverlay(ui, viewModel) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The panic overlay's trigger log (used by its restart lambda, RecomposeDelegate kind 1, and from
     * the curse screen's singletons of its lines and the actions that serve it): three fields for the
     * trigger's type, the feeling and a note (ComposableLambdaCache's "Type of trigger", "How you're
     * feeling" and "Note (optional)" labels, written through FilterUpdateAction kinds 0, 1, 2), then
     * "LOG IT" (EntryDetailAction kind 5: logs what was given, or just moves on when all three are
     * blank) and "Skip" (kind 6: the next phase).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun panicLogTrigger(ui: CurseUiState?, viewModel: SageViewModel3?) {
        if (ui == null || viewModel == null) return
        val fieldColors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White, unfocusedTextColor = Color.White,
        )
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val fields = listOf(
                Triple(ui.triggerType, ComposableLambdaCache.lambdaDialog, 0),
                Triple(ui.triggerMood, ComposableLambdaCache.lambdaBanner, 1),
                Triple(ui.triggerNote, ComposableLambdaCache.lambdaButton, 2),
            )
            fields.forEach { (value, label, kind) ->
                androidx.compose.material3.OutlinedTextField(
                    value = value ?: "",
                    onValueChange = { FilterUpdateAction(viewModel, kind).invoke(it) },
                    label = label as @Composable () -> Unit,
                    colors = fieldColors,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.TextButton(
                    onClick = { EntryDetailAction(viewModel, 6).invoke() },
                    content = { compat.compose.ComposableCalls.invoke(ComposableLambdaCache.lambdaTitle, this, androidx.compose.runtime.currentComposer, 0) },
                )
                Button(
                    onClick = { EntryDetailAction(viewModel, 5).invoke() },
                    content = { compat.compose.ComposableCalls.invoke(ComposableLambdaCache.lambdaIcon, this, androidx.compose.runtime.currentComposer, 0) },
                )
            }
        }
    }

    /**
     * The curse screen's relapse dialog (used by its restart lambda, RecomposeDelegate's default kind,
     * and its content, RelapseDialogLambda): while the state's showRelapseDialog is set, a dialog
     * holding RelapseDialogLambda's surface (mode 1) for the state's CurseState; dismissing it clears
     * the flag (the view model's clearMessages, as its "Not yet" does).
     */
    @JvmStatic
    @Composable
    fun RelapseDialog(ui: CurseUiState?, viewModel: SageViewModel3?) {
        if (ui == null || viewModel == null || !ui.showRelapseDialog) return
        androidx.compose.ui.window.Dialog(onDismissRequest = { viewModel.clearMessages() }) {
            RelapseDialogLambda(ui.state, ui, viewModel, 1).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
