package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
 * The curse screen's panic overlay, shown while the state's showPanicOverlay is set: the current
 * panic phase (breathing, logging the trigger, through it), a button that moves to the next phase
 * (the view model's cycleMode) and, once through, one that closes the overlay (clearTransientFlags
 * clears showPanicOverlay). Lost from the first commit; written from its callers (ScreenLambda4
 * kind 7, in compiled form, through [PanicOverlayCalls]).
 */
@Composable
fun PanicOverlay(ui: CurseUiState?, viewModel: SageViewModel3?) {
    if (ui == null || viewModel == null) return
    Box(Modifier.fillMaxSize().background(Color(0xE6000000)), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            when (ui.panicPhase) {
                PanicPhase.BREATHING -> Text("Breathe in, breathe out", color = Color.White)
                PanicPhase.LOG_TRIGGER -> {
                    Text("What set it off?", color = Color.White)
                    listOf(ui.triggerType, ui.triggerMood, ui.triggerNote).filter { !it.isNullOrBlank() }
                        .forEach { Text(it, color = Color.White) }
                }
                else -> Text("You got through it", color = Color.White)
            }
            if (ui.panicPhase == PanicPhase.THROUGH) {
                Button(onClick = { viewModel.clearTransientFlags() }) { Text("Close") }
            } else {
                Button(onClick = { viewModel.cycleMode() }) { Text("Next") }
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
}
