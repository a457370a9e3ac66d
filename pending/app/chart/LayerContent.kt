/*
 * Renders one of five composables chosen by kind, with the two secondary constructors fixing kind
 * at 1 for a view-hosted layer and 4 for a widget. Primary and secondary are untyped, so each
 * branch casts them to what its kind expects, and a mismatched pairing fails with a cast exception
 * during composition. Kind 1 measures layout padding into a remembered state, provides it through
 * LocalLayerPad, and then builds a kind 0 instance with the same flag and content but with that
 * state as secondary. That kind 0 instance reads the state and pads the body, so each new
 * measurement recomposes it.
 */
package app.chart

import app.ui.screens3.PlayPauseIcon
import app.ui.screens3.ProgressLevel
import app.meetings.MeetingIsland
import app.meetings.Meeting
import app.music.MusicIslandAction
import app.widget.VerseWidget
import app.widget.Widgets
import app.overlay.MusicPlayer
import app.island.IslandColors
import app.island.IslandSurface
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import global.tar.greatsage.data.SystemQuest
import androidx.compose.ui.layout.onGloballyPositioned

// Composable content picked by kind: 0 padded layer body, 1 layer host, 2 meeting island,
// 3 music island, 4 widget layout.
class LayerContent(
    private val flag      : Boolean,
    private val primary   : Any?,
    private val secondary : Any?,
    private val kind      : Int,
) {

    /**
     * The content lambda goes into primary and the view into secondary, which kind 1 later casts
     * back to View as the host it measures against.
     */
    constructor(view: View, flag: Boolean, content: @Composable () -> Unit) : this(flag, content, view, 1)

    /**
     * The widget and quest go into primary and secondary, matching the casts in the final branch,
     * which also handles any kind above 3.
     */
    constructor(widget: VerseWidget, quest: SystemQuest, flag: Boolean) : this(flag, widget, quest, 4)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {   // layer body, padded by the measured LayerPad when enabled
                @Suppress("UNCHECKED_CAST") val ui = primary as @Composable () -> Unit
                if (flag) {
                    // Reading through the delegate reads State.value during composition, so each
                    // padding update from the host recomposes this branch.
                    @Suppress("UNCHECKED_CAST") val padding by (secondary as State<LayerPad>)
                    // Top and bottom are applied as dp counts, so a LayerPad of top 24 and bottom
                    // 0 insets the body by 24dp at the top only.
                    Box(Modifier.fillMaxSize().padding(top = padding.top.dp, bottom = padding.bottom.dp)) { ui() }
                } else ui()
            }
            1     -> {  // layer host: measures the padding and provides it to the body
                val view = LocalView.current
                // Keyed on the view, so the observation restarts if LocalView changes and is
                // cancelled when this content leaves composition.
                LaunchedEffect(view) { observeLayerView(view) }
                val density = LocalDensity.current
                // Remembered without keys, so one holder survives recompositions and is shared by
                // the measuring callback and the body, starting from a default LayerPad.
                val padding = remember { mutableStateOf(LayerPad()) }
                val hostView = secondary as View
                // A new callback is built only when the view, host view or density changes, so
                // each one writes into the same padding holder.
                val onLayout = remember(view, hostView, density) { LayerPadMeasure(view, hostView, density, padding, 0) }
                Box(Modifier.fillMaxSize().onGloballyPositioned(onLayout)) {
                    CompositionLocalProvider(LocalLayerPad provides padding.value) {
                        // The holder itself, not its value, is passed as secondary, because kind 0
                        // casts it to State<LayerPad>, and flag decides whether the padding is
                        // applied at all.
                        LayerContent(flag, primary, padding, 0)()
                    }
                }
            }
            2   -> {   // meeting island
                val mtg by (secondary as State<*>)
                @Suppress("UNCHECKED_CAST")
                MeetingIsland.renderStack(mtg as Meeting, 30, flag, primary as () -> Unit, 4)
            }
            3 -> {     // music island: progress bars, spacer, play/pause button
                val p = IslandSurface.islandProgress(0f, 100f, 100_000)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The level object is rebuilt only when flag or the progress value changes,
                    // not on every recomposition.
                    val level = remember(flag, p) { ProgressLevel(flag, p, 3) }
                    // Flag selects between the playing and paused colors, so the bars always match
                    // the icon passed the same flag below.
                    IslandSurface.Bars(level, if (flag) IslandColors.playing else IslandColors.paused, 5, 24, 16)
                    Spacer(androidx.compose.foundation.layout.c_2.s(Modifier, 8.dp))
                    val player = primary as MusicPlayer
                    val context = secondary as Context
                    // Remembered per player and context, so recomposition keeps the same click
                    // handler instance.
                    val onClick = remember(player, context) { MusicIslandAction(player, context, 0) }
                    IslandSurface.Swap(IslandColors.button, 28.dp, onClick) { PlayPauseIcon(flag) }
                }
            }

            else -> {
                val w = primary as VerseWidget
                val q = secondary as SystemQuest
                when (w.shape) {
                    "square" -> Widgets.square(q, flag)
                    "card"   -> Widgets.card(q, flag)
                    "tower"  -> Widgets.tower(q, flag)
                    else      -> Widgets.hero(q, flag)     // any other shape
                }
            }
        }
    }
}
