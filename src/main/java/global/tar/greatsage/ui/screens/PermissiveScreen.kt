/*
 * Shows the permissive speaking practice overview, or the live practice pane in its place once a
 * session has started. On first composition it prepares feedback sounds and asks the view model to
 * load sessions, then reads sessions and vocabulary count from the collected UI state. The
 * overview shows a fluency arc for the latest session, three stat rings, a start button and up to
 * ten recent sessions. The start button asks the view model for a new session id and stores it in
 * local state; that id swaps the whole screen to PermissiveSessionScreen, whose back action clears
 * the id and reloads the list.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.PermissiveSessionRow
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageFeedback
import global.tar.greatsage.ui.screens.system.ArcGauge
import global.tar.greatsage.ui.screens.system.RingDial
import global.tar.greatsage.ui.screens.system.SystemGlassBackdrop
import global.tar.greatsage.ui.screens.system.permissive.PermissiveSessionScreen
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.doto
import global.tar.greatsage.ui.viewmodel.SystemViewModel

/**
 * Brand accent shared by the header mic icon and the start button background.
 */
private val Orange = Color(0xFFF26522)

/**
 * Permissive practice overview.
 *
 * Tapping START opens the live practice screen in place via an `activeSessionId` toggle.
 */
@Composable
fun PermissiveScreen(viewModel: SystemViewModel, repository: SageRepository? = null) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so it runs once while this call stays in composition; it sits above the early
    // return, so leaving the live pane does not rerun it, which is why onBack reloads sessions
    // itself.
    LaunchedEffect(Unit) {
        SageFeedback.init(context)
        viewModel.loadPermissive()
    }

    // Null means the overview is shown; a non-null id selects the live pane. Kept with remember,
    // so it lasts across recompositions but not beyond this composable's lifetime.
    var activeSessionId by remember { mutableStateOf<Long?>(null) }
    // Set only when a start attempt returns no id; cleared at the start of every tap.
    var startError by remember { mutableStateOf(false) }

    // Session active → hand off to the live practice pane, back returns here + refreshes.
    val sid = activeSessionId
    // Both values are required, so with a null repository the overview stays on screen even after
    // a session id has been stored.
    if (repository != null && sid != null) {
        PermissiveSessionScreen(
            viewModel = viewModel,
            repository = repository,
            sessionId = sid,
            onBack = {
                activeSessionId = null
                viewModel.loadPermissive()
            },
        )
        return
    }

    val sessions = uiState.permissiveSessions
    // The first row is taken as the most recent session; null for an empty list, which selects the
    // NO SESSIONS YET tag.
    val lastScore = sessions.firstOrNull()?.fluencyScore
    // Animates from the last shown score to the new one over 900 ms; with no sessions the arc
    // settles at 0.
    val animatedScore by animateIntAsState(
        targetValue = lastScore ?: 0,
        animationSpec = tween(900),
        label = "fluency",
    )
    // Integer division drops partial minutes, so 150000 ms of speech in total shows as 2.
    val totalMinutes = sessions.sumOf { it.spokenMs } / 60000
    // Mean of at most the seven leading scores, truncated: 80, 75 and 90 give 81.67, shown as 81.
    // The empty check returns 0 when there are no sessions.
    val last7Mean = sessions.take(7).map { it.fluencyScore }.let { s ->
        if (s.isEmpty()) 0 else s.average().toInt()
    }

    Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars), contentAlignment = Alignment.TopStart) {
        SystemGlassBackdrop()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // HEADER
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                imageVector = IoIcons.Mic,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Orange,
            )
            Spacer(Modifier.width(8.dp))
            Text("PERMISSIVE", color = SageColors.textPrimary, style = SageType.monoHeader)
            Spacer(Modifier.weight(1f))
            // Shows a prompt until a session exists, then the seven-session mean.
            Text(
                if (sessions.isEmpty()) "SPEAK. SAGE COACHES." else "MEAN $last7Mean",
                color = SageColors.textMuted,
                style = SageType.monoSmall,
            )
        }

        // HERO — fluency arc from the most recent session
        Card {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                ArcGauge(
                    value = animatedScore,
                    max = 100,
                    size = 180.dp,
                    label = "FLUENCY",
                )
                // Based on lastScore, not animatedScore, so the tag changes at once while the arc
                // is still moving. 85 and above is sharp, 70 to 84 is solid and lower is rough, so
                // 72 gives SOLID.
                val tag = when {
                    lastScore == null -> "NO SESSIONS YET"
                    lastScore >= 85 -> "SHARP. KEEP THE EDGE."
                    lastScore >= 70 -> "SOLID. PUSH THE PACE."
                    else -> "ROUGH CUT. TALK MORE."
                }
                Text(tag, color = SageColors.textMuted, style = SageType.monoSmall)
            }
        }

        // QUICK READ — micro-dials for sessions, minutes and vocabulary
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each ring fills against a fixed target of 30 sessions, 120 minutes or 500 words, so
            // 12 sessions gives 0.4. StatRing clamps larger counts to a full ring.
            StatRing("SESSIONS", sessions.size, sessions.size.toFloat().div(30f), Modifier.weight(1f))
            StatRing("MINUTES", totalMinutes, totalMinutes.toFloat().div(120f), Modifier.weight(1f))
            StatRing("VOCAB", uiState.permissiveVocabCount, uiState.permissiveVocabCount.toFloat().div(500f), Modifier.weight(1f))
        }

        // CTA — opens the live pane
        Text(
            text = "START SESSION",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Orange)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        SageFeedback.play(context, SageFeedback.Feedback.Tap)
                        startError = false
                        val linked = viewModel.consumePendingPermissiveQuest()
                        viewModel.startPermissive(questId = linked) { newId ->
                            if (newId != null) {
                                // The callback gets the new id or null. A non-null id triggers a
                                // recomposition that takes the early-return branch into the live
                                // pane. Any pending quest id read from the view model before the
                                // call is passed on as questId.
                                activeSessionId = newId
                            } else {
                                // Null is reported to the user as the server being unreachable.
                                startError = true
                            }
                        }
                    },
                )
                .padding(vertical = 16.dp),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = SageType.monoLabel,
        )

        // The message stays until the next tap clears it, even if later recompositions happen.
        if (startError) {
            Text(
                text = "COULD NOT START — SERVER UNREACHABLE. TRY AGAIN.",
                modifier = Modifier.fillMaxWidth(),
                color = SageColors.red,
                textAlign = TextAlign.Center,
                style = SageType.monoSmall,
            )
        }

        // RECENT — last ten sessions with their fluency rings
        if (sessions.isNotEmpty()) {
            Text("RECENT", modifier = Modifier.fillMaxWidth(), color = SageColors.textMuted, style = SageType.monoLabel)
            // Caps the list at ten rows, taken in the order the view model supplies.
            sessions.take(10).forEach { s -> SessionRow(s) }
        }

        // Extra empty space at the end of the scroll content, so the last row can scroll up past
        // the bottom edge.
        Spacer(Modifier.height(96.dp))
        }
    }
}

/**
 * Rounded panel used for the hero section. The clip comes before the background, so the fill
 * follows the 18 dp corners, and the border uses the same shape.
 */
@Composable
private fun Card(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, RoundedCornerShape(18.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Small card with a progress ring that shows the raw value in its centre and a label below it.
 */
@Composable
private fun StatRing(label: String, value: Int, fraction: Float, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, RoundedCornerShape(16.dp))
            .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clamping keeps the ring between empty and full, so 45 sessions against a target of 30
        // still shows a full ring while the text reads 45.
        RingDial(fraction = fraction.coerceIn(0f, 1f), size = 52.dp, stroke = 5.dp) {
            Text(
                text = "$value",
                color = SageColors.textPrimary,
                fontFamily = doto,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(label, color = SageColors.textMuted, style = SageType.monoSmall)
    }
}

/**
 * One line in the recent-sessions list: date, mode, spoken duration and turns on the left, and a
 * fluency ring on the right.
 */
@Composable
private fun SessionRow(s: PermissiveSessionRow) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, Ck.panel)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The duration is built from spokenMs with integer math: 125000 ms gives 2M from the
        // division by 60000 and 5S from the whole seconds modulo 60.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Shows the first ten characters of startedAt; a shorter string is shown in full.
            Text(s.startedAt.take(10), color = SageColors.textPrimary, style = SageType.monoLabel)
            Text(
                "${s.mode.uppercase()} · ${s.spokenMs / 60000}M ${((s.spokenMs / 1000) % 60)}S · ${s.turns} TURNS",
                color = SageColors.textMuted,
                style = SageType.monoSmall,
            )
        }
        // Float division turns the score into the ring's fill, so 72 fills 0.72 of the ring.
        RingDial(fraction = s.fluencyScore / 100f, size = 34.dp, stroke = 4.dp) {
            Text("${s.fluencyScore}", color = SageColors.textPrimary, fontFamily = doto, fontSize = 11.sp)
        }
    }
}
