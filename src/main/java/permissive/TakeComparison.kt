// The two-take comparison of ComposeBlocks' permissive debrief.
package permissive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coach.PermissiveStageKt
import global.tar.greatsage.data.PermissiveTake

/** The same answer given twice, side by side: the compiled take bars of the permissive stage (before, after). */
@Composable
fun TakeComparison(before: PermissiveTake, after: PermissiveTake) {
    PermissiveStageKt.takeBars(before, after, currentComposer, 0)
}
