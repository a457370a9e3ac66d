/*
 * Runs a manual workout set, either counting reps by button press or timing a hold in seconds,
 * plus the pickers that choose how a set is counted. ManualWorkoutScreen keeps four pieces of
 * state (running, counter, repCount, fired) that its buttons and a one-second loop update. build
 * marks the set finished exactly once, sets running to false, plays the finish sound and vibrates.
 * Setting fired then starts an effect that animates and reports the final count through
 * onComplete. HoldRing draws timed progress, LiftChain shows the sequence of lifts, and ModeCard
 * is the tappable row the pickers use.
 */
@file:JvmName("ManualWorkoutScreenKt")
package app.anim

import app.theme.compose.ThemeColors
import app.chart.compose.ColorPalette
import app.ui.components3.SurfaceStyle
import app.chart.TypographyStyles
import app.chart.Veil
import app.ui.icons.NavigationIcons
import app.ui.icons.StatusIcons
import app.ui.surface.styledSurface
import app.anim.ExerciseIcons.parseExercise
import app.anim.ExerciseIcons.displayName
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.delay

/**
 * Fixed orange used for the rep count numeral on the counting screen, separate from the theme's
 * scheme colors.
 */
@get:JvmName("accentColor")
val accentColor = Color(0xFFFFA24A)

val defaultIndex: Int = 0

/**
 * Draws a 232dp ring whose arc fills clockwise from the top in proportion to current/target, for
 * example current 15 and target 30 give a half ring. Each change of current starts a new
 * animation, and a change that arrives mid-animation cancels the previous one. The ring and number
 * switch from accent to strong once current reaches target. The label reads HOLD IT while
 * isHolding is true and READY otherwise.
 */
@Composable
@JvmName("holdRing")
fun HoldRing(current: Int, target: Int, isHolding: Boolean) {
    val sheet = remember { Animatable(0f) }
    LaunchedEffect(current) {
        sheet.animateTo((current.toFloat() / target).coerceIn(0f, 1f))
    }
    val ringColor = if (current >= target) ThemeColors.activeScheme.strong else ThemeColors.activeScheme.accent
    Box(modifier = Modifier.size(232.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawArc(
                color = ringColor,
                startAngle = -90f,
                sweepAngle = 360f * sheet.value,
                useCenter = false,
                style = Stroke(width = 10.dp.toPx())
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "${current}s", color = ringColor, style = TypographyStyles.headlineLarge.copy(fontSize = 60.sp, lineHeight = 64.sp))
            Text(text = if (isHolding) "HOLD IT" else "READY", color = ColorPalette.soft, style = TypographyStyles.bodyEmphasis)
        }
    }
}

/**
 * Shows the lifts as a row of chips, but only when there are at least two. Done steps get a check
 * icon and the tone1 color, the current step gets the base color and semibold text, and the rest
 * use tone3. Each label is the lift name followed by its target.
 */
@Composable
fun LiftChain(steps: List<LiftStep>, modifier: Modifier = Modifier) {
    if (steps.size < 2) return
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        steps.forEach { step ->
            val color = when {
                step.done -> ColorPalette.tone1
                step.current -> ColorPalette.base
                else -> ColorPalette.tone3
            }
            Row(modifier = Modifier.styledSurface(SurfaceStyle.Chip).padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (step.done) {
                    Icon(imageVector = StatusIcons.check, contentDescription = null, modifier = Modifier.size(12.dp), tint = ColorPalette.tone1)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // Unknown keys fall back to a readable form, e.g. "push_up" -> "Push up"
                val label = parseExercise(step.exercise)?.let { displayName(it) }
                    ?: step.exercise.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
                Text(
                    text = "$label ${step.target}",
                    color = color,
                    style = TypographyStyles.caption.copy(fontWeight = if (step.current) FontWeight.SemiBold else FontWeight.Normal)
                )
            }
        }
    }
}

/**
 * Counting screen for one set, either timed (isTimed) or counted by taps. The Start or +1 button
 * feeds running or repCount, and Done calls build directly. onComplete receives the elapsed
 * seconds for a timed set or the tapped count otherwise.
 */
@Composable
@JvmName("manualWorkoutScreen")
fun ManualWorkoutScreen(exercise: Exercise?, reps: Int, isTimed: Boolean, onComplete: (Int) -> Unit, onCancel: () -> Unit, laterSteps: List<LiftStep>?) {
    val context = LocalContext.current
    // Back presses call onCancel. They never call onComplete, so a set left this way reports no
    // count.
    BackHandler { onCancel() }
    val running = remember { mutableStateOf(false) }
    val counter = remember { mutableStateOf(0) }
    val repCount = remember { mutableStateOf(0) }
    // One SoundPool is created per composition and keeps up to four streams. Its two cue sounds
    // are loaded once through remember, so recomposition does not reload them.
    val pool = remember {
        val attributes = AudioAttributes.Builder().setUsage(13).setContentType(4).build()
        SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build()
    }
    val startSoundId = remember { pool.load(context, 2131755088, 1) }
    val finishSoundId = remember { pool.load(context, 2131755100, 1) }
    // Releases the pool when the screen leaves composition. Any later play call on it would hit a
    // released pool.
    DisposableEffect(Unit) {
        onDispose {
            pool.release()
        }
    }
    val fired = remember { mutableStateOf(false) }
    val doneProgress = remember { Animatable(0f) }
    // Fires only when fired turns true. onComplete runs only after animateTo finishes, so the
    // completion animation delays the callback.
    LaunchedEffect(fired.value) {
        if (fired.value) {
            doneProgress.animateTo(1f)
            onComplete(if (isTimed) readInt(counter) else readInt(repCount))
        }
    }
    // Keyed on running, so setting running to false (which build does) restarts the effect and
    // cancels the loop. The loop's own condition also stops it.
    LaunchedEffect(running.value) {
        if (isTimed && running.value) {
            // Counts held seconds until the target is reached
            while (running.value && !fired.value) {
                delay(1000)
                counter.value = readInt(counter) + 1
                // For a 30-second hold, the 30th tick brings counter to 30 and calls build. With
                // reps at zero or below, the first tick already ends the set.
                if (readInt(counter) >= reps) {
                    build(pool, finishSoundId, fired, running, context)
                }
            }
        }
    }
    Veil(scrimAlpha = 0.55f) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = exercise?.let { displayName(it) }.orEmpty(), color = ColorPalette.base, style = TypographyStyles.bodyLarge)
            Spacer(modifier = Modifier.height(8.dp))
            if (isTimed) {
                HoldRing(readInt(counter), reps, running.value)
            } else {
                Text(text = "${readInt(repCount)}×", color = accentColor, style = TypographyStyles.headlineLarge)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // In timed mode the button only starts the clock, and it stays disabled while the
                // clock runs. In counting mode each press adds one rep. Both modes play the start
                // cue, and the button is disabled after the set finishes.
                OutlinedButton(onClick = {
                    if (isTimed) {
                        running.value = true
                    } else {
                        repCount.value = readInt(repCount) + 1
                    }
                    pool.play(startSoundId, 1f, 1f, 1, 0, 1f)
                }, enabled = !fired.value && !(isTimed && running.value)) { Text(if (isTimed) "Start" else "+1") }
                // Finishes the set early in either mode. build's fired check means extra presses
                // do nothing.
                Button(onClick = {
                    build(pool, finishSoundId, fired, running, context)
                }, enabled = !fired.value) { Text("Done") }
            }
            // Stop calls onCancel just like the back button, so the set ends without a result.
            OutlinedButton(onClick = { onCancel() }) { Text("Stop") }
            laterSteps?.let { LiftChain(it, modifier = Modifier) }
        }
    }
}

/**
 * Reads the current value of an Int state holder. Used everywhere the screen needs the count or
 * the timer.
 */
fun readInt(it: MutableState<Int>) = it.value

// Finishes the set only once, then plays the cue and a short vibration
fun build(pool: SoundPool, soundId: Int, fired: MutableState<Boolean>, counter: MutableState<Boolean>, context: Context) {
    if (!fired.value) {
        fired.value = true
        counter.value = false
        pool.play(soundId, 1f, 1f, 1, 0, 1f)
        val vibrator = context.getSystemService("vibrator") as? Vibrator
        vibrator?.vibrate(VibrationEffect.createOneShot(40, -1))
    }
}

/**
 * The whole row is clickable. The middle column takes weight 1, so the chevron sits at the far end
 * and long titles wrap instead of pushing it off screen.
 */
@Composable
@JvmName("modeCard")
fun ModeCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().styledSurface(SurfaceStyle.Pane).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(46.dp).styledSurface(SurfaceStyle.Chip), contentAlignment = Alignment.Center) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = ColorPalette.base)
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = ColorPalette.base, style = TypographyStyles.bodyLarge)
            Text(text = subtitle, color = ColorPalette.soft, style = TypographyStyles.caption)
        }
        Icon(imageVector = NavigationIcons.chevron, contentDescription = null, modifier = Modifier.size(14.dp), tint = ColorPalette.soft)
    }
}

/**
 * Lets the user pick either counting toward the target, which passes reps to onPick, or starting
 * without counting, which passes 0. Never mind and the back button both call onCancel.
 */
@Composable
@JvmName("workoutModePicker")
fun WorkoutModePicker(exercise: Exercise?, reps: Int, isTimed: Boolean, onPick: (Int) -> Unit, onCancel: () -> Unit, laterSteps: List<LiftStep>?) {
    BackHandler { onCancel() }
    Veil(scrimAlpha = 0.5f) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = exercise?.let { displayName(it) }.orEmpty(), color = ColorPalette.base, style = TypographyStyles.bodyLarge)
            Spacer(modifier = Modifier.height(16.dp))
            ModeCard(icon = StatusIcons.check, title = if (isTimed) "Hold" else "Count", subtitle = if (isTimed) "${reps}s" else "$reps", onClick = {
                onPick(reps)
            })
            Spacer(modifier = Modifier.height(8.dp))
            Button(onClick = { onPick(0) }, modifier = Modifier.fillMaxWidth()) { Text("Start set without counting (+1 manual add)") }
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedButton(onClick = { onCancel() }, modifier = Modifier.fillMaxWidth()) { Text("Never mind") }
            Spacer(modifier = Modifier.height(8.dp))
            laterSteps?.let { LiftChain(it, modifier = Modifier) }
        }
    }
}

/**
 * The lift check's mode picker (ScreenContentLambda kind 0, the system screen's lift check, calls it LiftPicker),
 * its compiled body is WorkoutModePickerContent (ManualWorkoutScreen.kt:102), which runs here in the veil: back, the
 * lift position, the stick-figure athlete (StickAthleteKt), the lift and its target, the lift chain and the two mode
 * cards, which hand the chosen mode to [onMode] ("camera" or "manual", IndexedClickAction kinds 14 and 15). The
 * athlete needs a known exercise; with none (a lift name the app does not know) the picker shows the same parts
 * without the figure.
 */
@Composable
fun LiftPicker(exercise: Exercise?, reps: Int, hold: Boolean, onMode: (String) -> Unit, onBack: () -> Unit, lifts: List<LiftStep>?) {
    // Back is handled once here for both branches below.
    BackHandler { onBack() }
    // With a known exercise the whole picker body comes from WorkoutModePickerContent, which is
    // invoked with the current composer inside the veil. The return prevents the fallback layout
    // below from also being composed.
    if (exercise != null) {
        Veil(scrimAlpha = 0.5f) {
            WorkoutModePickerContent(exercise, hold, reps, lifts ?: emptyList(), onMode, onBack).invoke(this, currentComposer, 0)
        }
        return
    }
    Veil(scrimAlpha = 0.5f) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = exercise?.let { displayName(it) }.orEmpty().uppercase(java.util.Locale.ROOT), color = ColorPalette.strong, style = TypographyStyles.caption)
            Spacer(modifier = Modifier.height(2.dp))
            // The headline reads, for example, "45s hold" when hold is true and "12 reps"
            // otherwise, using the same reps value.
            Text(text = if (hold) "${reps}s hold" else "$reps reps", color = ColorPalette.base, style = TypographyStyles.headlineLarge)
            Spacer(modifier = Modifier.height(8.dp))
            // The lift chain appears only when lifts is non-null and, because of LiftChain's own
            // check, holds at least two steps.
            lifts?.let { LiftChain(it, modifier = Modifier) }
            Spacer(modifier = Modifier.height(16.dp))
            ModeCard(icon = app.ui.components3.Icons.cameraIcon, title = "Camera", subtitle = "Set the phone down. Pose tracking counts every rep.", onClick = { onMode("camera") })
            Spacer(modifier = Modifier.height(8.dp))
            // The By hand subtitle changes with hold, describing the ring timer for holds and the
            // pad for counted reps.
            ModeCard(icon = StatusIcons.check, title = "By hand", subtitle = if (hold) "A ring timer runs the hold for you." else "Press the pad each rep, or hold it down and it counts for you.", onClick = { onMode("manual") })
        }
    }
}
