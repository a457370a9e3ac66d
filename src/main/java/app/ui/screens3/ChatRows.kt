package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import global.tar.greatsage.ui.viewmodel.ToolStep

/**
 * Used by InFlightTurnCard, which strips markers from a reply's text segments and draws a row for
 * each tool step. Only the members called.
 */
object ChatRows {
    /** A complete `[[...]]` marker inside a reply's text. */
    @JvmField
    val markerPattern: Regex = Regex("\\[\\[[^\\]]*\\]\\]")

    /** A marker still arriving at the end of the streamed text (opened, not yet closed). */
    @JvmField
    val trailingPattern: Regex = Regex("\\[\\[[^\\]]*$")

    /** One tool step of the turn in flight, drawn as the chat's tool call row. */
    @JvmStatic
    @Composable
    fun toolCallRow(step: ToolStep, modifier: Modifier = Modifier, expanded: Boolean = false) {
        ChatComponents.ToolCallRow(
            app.dashboard.ToolStep(
                step.stepId, step.tool, step.label, step.detail, step.status, step.count,
                step.sources, step.phases, step.brief, step.report, null, null,
            ),
            modifier,
            expanded,
        )
    }

    /** The same row for a step of the chat view model's turn in flight (SageEventCollector's cards). */
    @JvmStatic
    @Composable
    fun toolCallRow(step: app.dashboard.ToolStep, modifier: Modifier = Modifier, expanded: Boolean = false) {
        ChatComponents.ToolCallRow(step, modifier, expanded)
    }
}
