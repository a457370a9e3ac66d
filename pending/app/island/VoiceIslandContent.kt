/*
 * Builds the voice island's three regions from the assistant state and the orb model: an orb with
 * a status line, a level wave, and a words area. The words area remembers, across recompositions,
 * which flow step is on show, when it appeared, and whether the flow is held back while speaking.
 * Effects keyed on the step restart when it changes. Leaving the thinking and speaking states
 * resets that memory, so the next turn starts again at the first step.
 */
package app.island

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.AssistantState
import app.ui.PartnerPanelContent
import app.ui.components3.IcarusCardView
import app.ui5.TextComposable

// The three animated regions of the voice island: identity, wave and words.

@Composable
internal fun VoiceIslandIdentity(model: VoiceOrbArgs, state: AssistantState) {
    voiceOrb(model, 26)
    // SPEAKING, IDLE and any other state without its own branch fall through to "Sage".
    val status = when (state) {
        AssistantState.LISTENING -> "Listening"
        AssistantState.THINKING -> VoiceStatus.statusText(model)
        AssistantState.ERROR -> "Something went wrong"
        else -> "Sage"
    }
    // SPEAKING and IDLE get the translucent colour; every other state takes its colour from the
    // model.
    val color = if (state !== AssistantState.SPEAKING && state !== AssistantState.IDLE) VoiceStatus.statusColor(model) else IslandColors.Translucent
    val fontSize = PartnerPanelContent.toSp(13.5)
    TextComposable(
        text = status,
        color = color,
        fontSize = fontSize,
        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
        maxLines = 1
    )
}

@Composable
internal fun VoiceIslandWave(state: AssistantState, model: VoiceOrbArgs) {
    if (state == AssistantState.LISTENING) {
        VoiceWave(model.level, barCount = 26)
    } else if (state == AssistantState.SPEAKING) {
        // Steady level while the reply is spoken
        val level = remember { { 0.6f } }
        VoiceWave(level, IslandColors.SpeakingWave, 4, 20)
    }
}

@Composable
internal fun VoiceIslandWords(model: VoiceOrbArgs, state: AssistantState) {
    val steps = model.steps()
    val speaking = state == AssistantState.SPEAKING
    val thinking = state == AssistantState.THINKING
    val active = thinking || speaking

    // Index of the flow step on show, -1 while none is
    val shownStep = remember { mutableStateOf(-1) }
    val shownAt = remember { mutableStateOf(0L) }
    val step: Int? = if (active && steps.isNotEmpty()) {
        // An index out of range restarts at step 0 and stamps the time, e.g. -1 after a reset, or
        // 3 after the list shrank to two steps.
        if (shownStep.value < 0 || shownStep.value > steps.lastIndex) {
            shownStep.value = 0
            shownAt.value = System.currentTimeMillis()
        }
        // Keyed on the index and the list, so the effect is cancelled and relaunched whenever the
        // shown step moves or the steps change.
        LaunchedEffect(shownStep.value, steps) {
            AutoAdvanceEffect(steps, shownStep, shownAt)
        }
        shownStep.value
    } else {
        // The guard skips the state write when the index is already -1.
        if (shownStep.value != -1) {
            shownStep.value = -1
        }
        null
    }

    // While speaking, the flow stays visible until it is held back
    val flowHeld = remember { mutableStateOf(false) }
    val showFlow = if (speaking && step != null) {
        LaunchedEffect(step, steps) {
            ItemReadyEffect(step, steps, flowHeld)
        }
        // Once flowHeld is set the flow is hidden, and the branch below shows the card and the
        // reply caption instead.
        !flowHeld.value
    } else {
        if (flowHeld.value) {
            flowHeld.value = false
        }
        false
    }

    val spokenWords = model.spokenWords
    val reply = model.reply
    // Thinking always shows the current step; speaking shows it only until the flow is held.
    if (step != null && (thinking || showFlow)) {
        Spacer(Modifier.height(8.dp))
        FlowStep(steps[step], null)
        if (steps.size > 1) {
            Spacer(Modifier.height(10.dp))
            StepDots(steps, step)
        }
        if (speaking && !reply().isBlank()) {
            Spacer(Modifier.height(8.dp))
            VoiceCaption(reply(), spokenWords(), true, false)
        }
    } else {
        if (speaking && steps.size > 1) {
            Spacer(Modifier.height(6.dp))
            StepDots(steps)
        }
        val card = model.card()
        if (card != null && speaking) {
            Spacer(Modifier.height(8.dp))
            IcarusCardView(card, compact = true)
        }
        val transcript = model.transcript
        val caption = when (state) {
            AssistantState.LISTENING -> transcript()
            AssistantState.SPEAKING, AssistantState.ERROR -> reply()
            else -> transcript().takeUnless { it.isBlank() }?.let { "\u201c$it\u201d" } ?: ""
        }
        if (!caption.isBlank()) {
            Spacer(Modifier.height(6.dp))
            // Outside speaking, -1 is passed as the spoken-word position.
            VoiceCaption(caption, if (speaking) spokenWords() else -1, speaking, thinking)
        }
    }
}
