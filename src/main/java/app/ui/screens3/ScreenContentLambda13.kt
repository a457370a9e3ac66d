/*
 * Composable content whose layout is picked by mode, reading both state holders as different types
 * per mode. Mode 0 edits valueState and aboutState as strings through two FormLine fields. Mode 1
 * shows an empty-result notice in a full-width, padded pane. Any other mode treats valueState as a
 * PermissiveCue and aboutState as a nullable Int for a coach moment.
 */
package app.ui.screens3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.compose.ColorPalette
import app.chart.TypographyStyles
import app.coach.PermissiveStageKt
import androidx.compose.runtime.currentComposer
import app.meetings.CardShape as screenPadding
import app.text2.Strings
import app.island.StateUpdater
import app.ui.components2.ThinkingOrbsKt.pane
import global.tar.greatsage.data.PermissiveCue

internal class ScreenContentLambda13(
    private val valueState: MutableState<Any?>,
    private val aboutState: MutableState<Any?>,
    private val mode: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Remembered, so each field keeps one change callback across recompositions
                // instead of a new one per pass.
                val updaterValue = remember { StateUpdater(valueState, 15) }
                // filtered is true only for the name field.
                FormLine("Name", valueState.value as String, hint = "Full name", onValueChange = updaterValue as (String) -> Unit, filtered = true)
                val updaterAbout = remember { StateUpdater(aboutState, 16) }
                FormLine(
                    "About",
                    aboutState.value as String,
                    hint = "Who they are to you",
                    onValueChange = updaterAbout as (String) -> Unit,
                    filtered = false
                )
            }

            1 -> {
                // A non-null list means a search in aboutState found nothing. A null list means
                // nothing is kept at all, so the start-here hint shows whatever aboutState holds.
                val text = if (valueState.value as List<*>? != null) {
                    Strings.concat(
                        "Nothing kept matches \"",
                        aboutState.value as String,
                        "\"."
                    )
                } else {
                    "No meetings kept yet. Start one here, or say \"take notes\" to Sage on the laptop."
                }
                val textStyle = TypographyStyles.bodyLarge
                val colorStrong = ColorPalette.strong

                Text(
                    text = text,
                    modifier = pane(
                        Modifier.fillMaxWidth(1f),
                        screenPadding
                    ).padding(16.dp),
                    color = colorStrong,
                    style = textStyle,
                )
            }

            else -> {
                // Keeps showing the last cue while the visibility animation runs out.
                val permissiveCueRemember =
                    remember {
                        // Seeded from valueState only on first composition. Later non-null cues
                        // overwrite it below, but a null never clears it.
                        mutableStateOf<PermissiveCue?>(valueState.value as PermissiveCue?)
                    }
                (valueState.value as PermissiveCue?)?.let {
                    permissiveCueRemember.value = it
                }
                val activeCue = permissiveCueRemember.value
                // Nothing is drawn until a first non-null cue has been seen.
                if (activeCue != null) {
                    PermissiveStageKt.coachMoment(activeCue, aboutState.value as Int?, null, currentComposer, 0)
                }
            }
        }
    }
}
