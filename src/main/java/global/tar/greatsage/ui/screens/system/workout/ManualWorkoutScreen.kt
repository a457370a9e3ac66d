/*
 * Shows two Compose screens for a workout without a camera: a picker that reports "camera" or
 * "manual" through onPick, and a manual screen that counts taps or elapsed seconds toward a target
 * and reports the result through onComplete. The manual screen keeps running, elapsed, reps and
 * finished as remembered state. START resets the counters and sets running, which starts a
 * one-second ticking effect. Reaching the target or pressing DONE goes through finish, which
 * blocks a second report, plays a sound and vibrates. A SoundPool lives as long as the screen's
 * composition and is released when it leaves.
 */
package global.tar.greatsage.ui.screens.system.workout

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import global.tar.greatsage.R
import app.anim.Exercise
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.theme.SageColors
import kotlinx.coroutines.delay

/**
 * Colours the count once it reaches the target, and fills the DONE button.
 */
private val colorGreen = SageColors.green

/**
 * Near-black label colour for text drawn over the bright BigButton fills.
 */
private val colorBlack = Color(0xFF0D0B1E)

// ── Mode picker ─────────────────────────────────────────────────────────────
// Camera (pose tracking counts reps) vs Manual (tap / hold timer); the choice
// is reported through onPick as "camera" or "manual".

@Composable
fun WorkoutModePicker(
    exercise: Exercise,
    target: Int,
    isHold: Boolean,
    onPick: (mode: String) -> Unit,
    onCancel: () -> Unit,
) {
    // A system back press cancels, the same as the close icon.
    BackHandler { onCancel() }
    Box(
        modifier = Modifier.fillMaxSize().background(SageColors.bgBase),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier.padding(24.dp),
        ) {
            // Underscores become spaces and the text is upper-cased, so a name like jump_rope
            // shows as JUMP ROPE.
            Text(exercise.name.replace('_', ' ').uppercase(),
                color = SageColors.textMuted, fontSize = 12.sp,
                letterSpacing = 3.sp)
            // With a target of 30, a hold shows "30s" and a rep exercise shows "30 reps".
            Text("$target${if (isHold) "s" else " reps"}",
                color = SageColors.textPrimary, fontSize = 40.sp,
                fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            ModeButton("CAMERA", "Pose tracking counts for you") { onPick("camera") }
            ModeButton("MANUAL", "You count. Timer + tap, then done.") { onPick("manual") }
        }
        Icon(CkIcons.Close, contentDescription = "Cancel",
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp)
                .clickable { onCancel() },
            tint = SageColors.textSecondary)
    }
}

/**
 * A full-width choice row with a bold title over a muted subtitle, where the whole row is
 * clickable.
 */
@Composable
private fun ModeButton(title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, SageColors.borderSubtle, Ck.panel)
            .background(SageColors.bgCard)
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        Text(title, color = SageColors.textPrimary, fontSize = 16.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
        Text(subtitle, color = SageColors.textMuted, fontSize = 12.sp)
    }
}

// ── Manual workout screen ───────────────────────────────────────────────────
// No camera. Two modes off the same target:
//   • reps → "TAP PER REP" circle + timer; finishes at the target or on DONE
//   • hold → START runs an elapsed timer; finishes when it reaches the target
//     or on DONE
// Each rep plays rep_tick with a light vibrate; completion plays workout_done
// with a firmer vibrate.

@Composable
fun ManualWorkoutScreen(
    exercise: Exercise,
    target: Int,
    isHold: Boolean,
    onComplete: (count: Int) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    BackHandler { onCancel() }

    // running decides which buttons show and keys the timer effect, elapsed counts whole seconds
    // since START, and reps counts taps.
    var running  by remember { mutableStateOf(false) }
    var elapsed  by remember { mutableStateOf(0) }
    var reps     by remember { mutableStateOf(0) }

    // Made once per composition and allows up to four overlapping streams, tagged as sonification
    // so it plays as interface feedback.
    val soundPool = remember {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        SoundPool.Builder()
            .setMaxStreams(4).setAudioAttributes(attrs).build()
    }
    // The IDs returned by load are remembered, so each sound is loaded only once per composition
    // and the same ID is used by every play call.
    val sndTick  = remember { soundPool.load(context, R.raw.rep_tick, 1) }
    val sndDone  = remember { soundPool.load(context, R.raw.workout_done, 1) }
    // Frees the pool when the screen leaves the composition, so no play call may run after this.
    DisposableEffect(Unit) {
        onDispose { soundPool.release() }
    }
    // Latches once finish has run, so onComplete fires at most once even if the last tap, the hold
    // timer and DONE all land together.
    var finished by remember { mutableStateOf(false) }

    // Does nothing when the Vibrator service is missing; otherwise vibrates once for ms
    // milliseconds at the default strength.
    fun haptic(ms: Long) {
        val vib = context.getSystemService(Context.VIBRATOR_SERVICE)
            as? Vibrator ?: return
        vib.vibrate(VibrationEffect.createOneShot(
            ms, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    // finished is set before anything else, so a second call returns at once. Clearing running
    // ends the tick loop. A hold reports elapsed seconds and a rep exercise reports reps.
    fun finish() {
        if (finished) return
        finished = true; running = false
        soundPool.play(sndDone, 1f, 1f, 1, 0, 1f)
        haptic(40)
        onComplete(if (isHold) elapsed else reps)
    }

    // Restarts whenever running changes. It ticks only while running is true, and its coroutine is
    // cancelled when running goes false. It ticks in rep mode too, so the timer still advances.
    // For a hold with target 30, the 30th tick makes elapsed 30, which is at least 30, so finish
    // runs and the loop breaks.
    LaunchedEffect(running) {
        while (running) {
            delay(1_000L)
            elapsed += 1
            if (isHold && elapsed >= target) { finish(); break }
        }
    }

    // The number shown and compared against the target: elapsed seconds for a hold, taps
    // otherwise.
    val count = if (isHold) elapsed else reps

    Box(
        modifier = Modifier.fillMaxSize().background(SageColors.bgBase),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = exercise.name.replace('_', ' ').uppercase(),
                color = SageColors.textMuted, fontSize = 12.sp,
                letterSpacing = 3.sp,
            )
            Spacer(Modifier.height(12.dp))
            // Reads "12 / 20" for reps or "12 / 30s" for a hold, and turns green once count
            // reaches the target.
            Text(
                text = "$count / $target${if (isHold) "s" else ""}",
                color = if (count >= target) colorGreen else SageColors.textPrimary,
                fontSize = 64.sp, fontWeight = FontWeight.Bold,
            )
            // Always shows elapsed time, even when the big number is counting reps.
            Text(
                text = "TIMER  ${formatClock(elapsed)}",
                color = SageColors.textMuted, fontSize = 13.sp,
                letterSpacing = 2.sp,
            )

            Spacer(Modifier.height(36.dp))

            // START shows whenever the screen is not running, which includes the time after finish
            // because finish clears running.
            if (!running) {
                BigButton(label = "START", color = SageColors.accentCyan) {
                    // Resets both counters so a new start begins at zero.
                    running = true; elapsed = 0; reps = 0
                }
            } else {
                // The tap circle appears only for rep exercises; a hold shows only DONE while its
                // timer runs.
                if (!isHold) {
                    Box(
                        modifier = Modifier
                            .size(180.dp)
                            .clip(CircleShape)
                            .background(SageColors.bgCard)
                            .border(2.dp, SageColors.accentCyan.copy(alpha = 0.5f), Ck.panel)
                            .clickable {
                                // Each tap adds a rep, plays the tick at 0.7 volume and vibrates
                                // for 25 ms. With a target of 10, the tenth tap makes reps 10 and
                                // calls finish, which reports 10.
                                reps += 1
                                soundPool.play(sndTick, 0.7f, 0.7f, 1, 0, 1f)
                                haptic(25)
                                if (reps >= target) finish()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("TAP\nPER REP", color = SageColors.textSecondary,
                            fontSize = 14.sp, letterSpacing = 2.sp,
                            textAlign = TextAlign.Center)
                    }
                    Spacer(Modifier.height(28.dp))
                }
                // Ends early and reports the current count as it stands.
                BigButton(label = "DONE", color = colorGreen) { finish() }
            }
        }

        Icon(CkIcons.Close, contentDescription = "Cancel",
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp)
                .clickable { onCancel() },
            tint = SageColors.textSecondary)
    }
}

/**
 * A full-width rounded button filled with the given colour, with a dark bold label; the whole area
 * is clickable.
 */
@Composable
private fun BigButton(label: String, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(color)
            .clickable { onClick() }
            .padding(vertical = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = colorBlack, fontSize = 18.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
    }
}

/**
 * Zero-pads minutes and seconds, so 125 becomes "02:05". Minutes are not wrapped into hours, so
 * 3725 becomes "62:05".
 */
private fun formatClock(s: Int): String =
    "${(s / 60).toString().padStart(2, '0')}:${(s % 60).toString().padStart(2, '0')}"
