package app.coach

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Used by the permissive debrief of app.ui.screens3.SceneContentLambda: one numbered step of the debrief column
 * (header, what worked, carry list and cards, focus, stats, redo, next). The steps come in one after another: step
 * [index] fades and slides up [index] x 90 ms after the debrief opens. [content] is the step's composable lambda in
 * compiled form (a function of composer and flags, as the debrief's content classes DebriefSummaryContent,
 * DebriefStatsContent, DebriefCardContent are).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DebriefStep(index: Int, content: Function2<*, *, *>) {
    var shown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(index * 90L)
        shown = true
    }
    AnimatedVisibility(shown, enter = fadeIn() + slideInVertically { it / 6 }) {
        val step = remember(content) { content as Function2<Composer, Int, Any?> }
        step(currentComposer, 0)
    }
}
