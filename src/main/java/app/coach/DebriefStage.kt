// The permissive debrief stage as SceneContentLambda kind 1 calls it.
package app.coach

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import global.tar.greatsage.data.PermissiveReport

/**
 * The debrief of a finished permissive session whose debrief has arrived: the compiled debriefScreen of the
 * permissive stage (report, mission title, done, look key, seconds of the curtain, the optional quest action).
 * Used by SceneContentLambda kind 1.
 */
@Composable
fun DebriefStage(
    report: PermissiveReport,
    missionTitle: String?,
    onDone: () -> Unit,
    lookKey: String?,
    seconds: Int,
    onAction: (() -> Unit)?,
) {
    PermissiveStageKt.debriefScreen(report, missionTitle, onDone, lookKey, seconds, onAction, currentComposer, 0)
}
