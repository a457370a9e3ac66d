/*
 * Draws a sheet for starting a walk or run from a WalkState, as a composable function object. The
 * public constructor fixes kind to 1 and stores the state, a flag, an optional note and a start
 * callback, which invoke reads on each composition. Open walks, where WalkState.free is true, get
 * goal chips; quest walks show their XP, length and a deadline. The flag chooses both the
 * explanation text and the button label: true offers to start, false asks for location. A
 * pill-shaped button at the bottom runs the callback.
 */
package app.music

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import compat.compose.longcolor.Icon
import compat.compose.longcolor.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.island.ScreenLambda
import app.island.islandOpen
import app.overlay.MusicPlayer
import global.tar.greatsage.ui.components.IoIcons
import app.ui.screens3.IntValueLambda
import app.walk.map.Chip
import app.walk.map.ColorDefaultText
import app.walk.map.ColorDimmedText
import app.walk.map.ColorSuccess
import app.walk.map.ColorWarning
import app.walk.map.DetailTextStyle
import app.walk.map.ScopedCallback
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import app.walk.map.tabularTextStyle
import compose.canvas.Color2
import compose.canvas.ColorFactory
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.ui.unit.sp

// Content of the live music island (kind 0) or of the walk ready sheet (kind 1).
class ScreenContentLambda private constructor(private val kind: Int, private val state: Any, private val flag: Boolean, private val note: Any?, private val callback: Any?) : @Composable () -> Unit {

    /**
     * The note and callback are stored untyped and cast back to String? and () -> Unit inside
     * invoke.
     */
    constructor(state: WalkState, flag: Boolean, note: String?, callback: () -> Unit) : this(1, state, flag, note, callback)


    /**
     * Emits its texts, spacers and rows straight into whatever layout the caller invokes it from,
     * with no container of its own.
     */
    @Composable override fun invoke() {
// For open walks each option is compared with q.minutes, so at most one chip is highlighted, and 0
// is labelled Open; each click lambda is remembered per option value. For quest walks the deadline
// is now plus the route duration plus three minutes, so a 20-minute route reads 23 minutes ahead,
// recomputed on every recomposition. The note appears in the warning colour only when non-null.
// The button's pointerInput is keyed on flag, so its handler restarts when the flag changes, and
// the ScopedCallback is remembered per callback instance.
val q = state as WalkState; val free = q.free; val sub = if (free) "WELLBEING · MOVE" else "PHYSICAL · MOVE"; Text(sub, style = DetailTextStyle); Spacer(Modifier.height(6.dp)); val heading = if (free) "${if (q.isRunMode()) "A run" else "A walk"}" else q.title.replaceFirstChar { it.uppercase() }; Text(heading, style = tabularTextStyle(26.sp, fontWeight = FontWeight.SemiBold, letterSpacing = (-0.5).sp)); Spacer(Modifier.height(6.dp)); Text(if (flag && free) "As long as you like, or pick a goal. Your music keeps playing. If today's Move quest is open, this " + (if (q.isRunMode()) "run" else "walk") + " counts for it when it's long enough." else if (flag) "In one go, outside, phone in your pocket. Sage follows the route and it counts by itself when the time is " + (if (q.isRunMode()) "run" else "walked") + ". Your music keeps playing." else "Sage needs your location to follow the " + (if (q.isRunMode()) "run" else "walk") + ". Nothing leaves the phone but this route.", style = tabularTextStyle(14.sp, fontColor = ColorDimmedText). copy(lineHeight = 20.sp), ); Spacer(Modifier.height(14.dp)); val mins = q.minutes; if (free) { val options = listOf(0, 20, 30, 45, 60); Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) { options.forEach { n -> val selected = mins == n; Chip(label = if (n == 0) "Open" else "$n min", fontColor = if (selected) ColorFactory.fromArgb(0xFF0B0C0E) else ColorDefaultText, icon = if (selected) Color2(Color2.Light) else null, onClick = remember(n) { IntValueLambda(n, 2) }, ) }; } } else { val stake = "+${q.xp} XP"; Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) { Chip(stake, fontColor = ColorSuccess, fill = true); Chip("$mins min"); Chip("Counts by " + WalkQuestManager.formatClock(System.currentTimeMillis() + q.getDurationMillis() + 3 * 60_000), ); } }; (note as String?)?.let { Spacer(Modifier.height(10.dp)); Text(it, style = tabularTextStyle(13.sp, fontColor = ColorWarning)) }; Spacer(Modifier.height(18.dp)); val startLabel = if (!flag) "Allow location" else if (q.isRunMode()) "Start the run" else "Start the walk"; Row(modifier = Modifier.fillMaxWidth().height(56.dp). clip(RoundedCornerShape(28.dp)).background(Color2.Light, ColorFactory.rectangle). pointerInput(flag, remember(callback) { ScopedCallback(callback as () -> Unit, null) }), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically ) { Icon(if (q.isRunMode()) IoIcons.DirectionsRun else Icons.AutoMirrored.Filled.DirectionsWalk, null, Modifier.size(22.dp), ColorFactory.fromArgb(0xFF0B0C0E)); Spacer(Modifier.width(9.dp)); Text(startLabel, style = tabularTextStyle(17.sp, fontColor = ColorFactory.fromArgb(0xFF0B0C0E), fontWeight = FontWeight.SemiBold), ) }

    }

}
