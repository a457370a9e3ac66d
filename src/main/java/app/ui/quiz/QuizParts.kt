@file:JvmName("QuizParts")

package app.ui.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors

/*
 * Used by the Japanese quiz screen: the plain parts of a quiz page (buttons, dots, cells, choices,
 * the reveal), in the sage colours.
 */

private val correctGreen = Color(0xFF7CD05A)

/** The seal of a finished lesson: a check on green when [passed], a cross on red otherwise. */
@Composable
fun ResultBadge(passed: Boolean) {
    val tint = if (passed) correctGreen else SageColors.statusError
    Box(
        Modifier
            .size(88.dp)
            .clip(CircleShape)
            .background(tint.copy(alpha = 0.14f))
            .border(2.dp, tint, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(if (passed) Icons.Filled.Check else Icons.Filled.Close, null, Modifier.size(40.dp), tint = tint)
    }
}

/** One figure of the results row: [value] large over its [label]. */
@Composable
fun StatCell(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = SageColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = SageColors.textMuted, fontSize = 11.sp)
    }
}

/**
 * One dot per question up to the last answered: green for right, red for wrong, muted for one
 * skipped. The dot at [current] is drawn larger; with [onTap] each dot opens its question.
 */
@Composable
fun ProgressDots(history: List<Boolean?>, current: Int, onTap: ((Int) -> Unit)? = null) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        history.forEachIndexed { index, correct ->
            val size = if (index == current) 12.dp else 8.dp
            Box(
                Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(if (correct == null) SageColors.textMuted else if (correct) correctGreen else SageColors.statusError)
                    .then(if (onTap != null) Modifier.clickable { onTap(index) } else Modifier),
            )
        }
    }
}

/** The main action of a page, full width. While [busy] it shows a spinner and takes no taps. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, busy: Boolean) {
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clip(RoundedCornerShape(26.dp))
            .background(SageColors.accent)
            .clickable(enabled = !busy, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
        } else {
            Text(text, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A quiet secondary action: text only. */
@Composable
fun GhostButton(text: String, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(24.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = SageColors.textSecondary, fontSize = 15.sp)
    }
}

/** A wait: spinner, [title] and [subtitle] (when not blank). */
@Composable
fun LoadingPanel(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(Modifier.size(36.dp), color = SageColors.accent, strokeWidth = 3.dp)
        Spacer(Modifier.height(16.dp))
        Text(title, color = SageColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium)
        if (subtitle.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = SageColors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}

/** A round icon button described by [description]. */
@Composable
fun IconCircleButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(SageColors.bgElevated)
            .border(1.dp, SageColors.borderSubtle, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, Modifier.size(18.dp), tint = SageColors.textPrimary)
    }
}

/** Where the course stands: [completed] of [total] sessions done, session [number] next. */
@Composable
fun SessionProgress(completed: Int, number: Int, total: Int) {
    val share = if (total > 0) (completed.toFloat() / total).coerceIn(0f, 1f) else 0f
    Column(Modifier.fillMaxWidth()) {
        LinearProgressIndicator(
            progress = { share },
            modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
            color = SageColors.accent,
            trackColor = SageColors.borderSubtle,
        )
        Spacer(Modifier.height(4.dp))
        Text("$number / $total", color = SageColors.textMuted, fontSize = 11.sp)
    }
}

/** The hint switch: lit while hints are [shown]; a tap calls [onToggle]. */
@Composable
fun HintToggle(shown: Boolean, onToggle: () -> Unit) {
    Box(
        Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(if (shown) SageColors.accent.copy(alpha = 0.2f) else SageColors.bgElevated)
            .border(1.dp, if (shown) SageColors.accent else SageColors.borderSubtle, CircleShape)
            .clickable(onClick = onToggle),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.Filled.Lightbulb,
            if (shown) "Hide hints" else "Show hints",
            Modifier.size(17.dp),
            tint = if (shown) SageColors.accent else SageColors.textMuted,
        )
    }
}

/** A soft glow of [color] spreading [radius] around the element's bounds, drawn behind it. */
fun Modifier.highlightGlow(color: Color, radius: Dp): Modifier = drawBehind {
    val r = radius.toPx()
    val steps = 4
    for (i in 1..steps) {
        val grow = r * i / steps
        drawRoundRect(
            color = color.copy(alpha = color.alpha / (steps + i)),
            topLeft = androidx.compose.ui.geometry.Offset(-grow, -grow),
            size = androidx.compose.ui.geometry.Size(size.width + 2 * grow, size.height + 2 * grow),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(r + grow),
        )
    }
}

/**
 * One answer choice, numbered. Once [revealed], the [correct] one turns green and a wrongly
 * [selected] one red; before that the selected one is outlined. [reading], when not blank, is shown
 * under the text.
 */
@Composable
fun ChoiceOption(
    number: Int,
    text: String,
    reading: String,
    revealed: Boolean,
    selected: Boolean,
    correct: Boolean,
    onClick: () -> Unit,
) {
    val edge = when {
        revealed && correct -> correctGreen
        revealed && selected -> SageColors.statusError
        selected -> SageColors.accent
        else -> SageColors.borderSubtle
    }
    val shape = RoundedCornerShape(14.dp)
    Row(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (revealed && (correct || selected)) edge.copy(alpha = 0.1f) else SageColors.bgCard)
            .border(1.dp, edge, shape)
            .clickable(enabled = !revealed, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$number", color = SageColors.textMuted, fontSize = 13.sp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(text, color = SageColors.textPrimary, fontSize = 17.sp)
            if (reading.isNotBlank()) {
                Text(reading, color = SageColors.textSecondary, fontSize = 12.sp)
            }
        }
        if (revealed && (correct || selected)) {
            Icon(if (correct) Icons.Filled.Check else Icons.Filled.Close, null, Modifier.size(16.dp), tint = edge)
        }
    }
}

/** The right [answer] with its [reading], in a green-edged box of [shape]. */
@Composable
fun AnswerReveal(answer: String, reading: String, shape: Shape) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(correctGreen.copy(alpha = 0.1f))
            .border(1.dp, correctGreen, shape)
            .padding(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(answer, color = SageColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        if (reading.isNotBlank()) {
            Text(reading, color = SageColors.textSecondary, fontSize = 13.sp)
        }
    }
}

/**
 * The speaking question's panel: a microphone button that listens in Japanese through the system
 * speech recogniser while the caller's recorder meters the voice ([level], 0..1), and hands the
 * best hearing to [onHeard]. Without the microphone permission the button asks for it
 * ([onAskPermission]). [onPrepare] runs before each listening (the caller readies its speech side),
 * [onStart] / [onStop] start and stop the caller's recorder, [onCancel] drops a take, and [onEnded]
 * runs when the recogniser has finished by itself. The panel is fresh for each [key] (question and
 * attempt); once [ready] (answered) or while [checking] it only shows where things stand. With
 * [autoPlay] the panel starts listening by itself when a new question opens.
 */
@Composable
fun SpeakPanel(
    key: Int,
    ready: Boolean,
    checking: Boolean,
    autoPlay: Boolean,
    listening: Boolean,
    level: Float,
    onAskPermission: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onCancel: () -> Unit,
    onEnded: () -> Unit,
    onPrepare: () -> Unit,
    onHeard: (String) -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val heardState = androidx.compose.runtime.remember(key) { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val recognizer = androidx.compose.runtime.remember {
        if (android.speech.SpeechRecognizer.isRecognitionAvailable(context)) android.speech.SpeechRecognizer.createSpeechRecognizer(context) else null
    }
    // Leaving the panel destroys the recogniser: RecognizerEffectFactory (variant 1, MonitoredEffect).
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.DisposableEffect(
        recognizer,
        app.ui.screens3.RecognizerEffectFactory(recognizer, 1) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
    )
    val currentOnHeard = androidx.compose.runtime.rememberUpdatedState(onHeard)
    val currentOnEnded = androidx.compose.runtime.rememberUpdatedState(onEnded)
    androidx.compose.runtime.DisposableEffect(recognizer, key) {
        recognizer?.setRecognitionListener(object : android.speech.RecognitionListener {
            override fun onResults(results: android.os.Bundle?) {
                val best = results?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                currentOnEnded.value()
                if (!best.isNullOrBlank()) {
                    heardState.value = best
                    currentOnHeard.value(best)
                }
            }
            override fun onError(error: Int) { currentOnEnded.value() }
            override fun onReadyForSpeech(params: android.os.Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: android.os.Bundle?) {}
            override fun onEvent(eventType: Int, params: android.os.Bundle?) {}
        })
        onDispose { recognizer?.cancel() }
    }
    val listen: () -> Unit = {
        val granted = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        if (!granted) {
            onAskPermission()
        } else {
            heardState.value = null
            onPrepare()
            onStart()
            if (recognizer == null) currentOnEnded.value()
            recognizer?.startListening(
                android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "ja-JP"),
            )
        }
    }
    androidx.compose.runtime.LaunchedEffect(key) {
        if (autoPlay && !ready && !listening) listen()
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        when {
            checking -> {
                CircularProgressIndicator(Modifier.size(28.dp), color = SageColors.accent, strokeWidth = 2.dp)
                Spacer(Modifier.height(8.dp))
                Text("Checking\u2026", color = SageColors.textMuted, fontSize = 13.sp)
            }
            ready -> heardState.value?.let { Text("\u201c$it\u201d", color = SageColors.textPrimary, fontSize = 16.sp) }
            else -> {
                Box(
                    Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(if (listening) SageColors.accent else SageColors.bgElevated)
                        .border(1.dp, SageColors.accent, CircleShape)
                        .clickable { if (listening) { recognizer?.stopListening(); onStop() } else listen() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(if (listening) "\u25A0" else "\u25CF", color = if (listening) SageColors.bgElevated else SageColors.accent, fontSize = 26.sp)
                }
                Spacer(Modifier.height(10.dp))
                if (listening) {
                    LinearProgressIndicator(progress = { level.coerceIn(0f, 1f) }, modifier = Modifier.width(120.dp), color = SageColors.accent)
                    Spacer(Modifier.height(6.dp))
                    Text("Cancel", color = SageColors.textMuted, fontSize = 13.sp, modifier = Modifier.clickable { recognizer?.cancel(); onCancel() })
                } else {
                    Text("Tap and say it in Japanese", color = SageColors.textMuted, fontSize = 13.sp)
                }
            }
        }
    }
}
