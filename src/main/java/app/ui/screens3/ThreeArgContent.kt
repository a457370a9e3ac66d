// Two steps of the permissive debrief, SceneContentLambda's DebriefStep 8 and 9.
package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.RoomLook
import app.scene3.worldGlass
import global.tar.greatsage.data.PermissiveDebrief
import global.tar.greatsage.data.PermissiveTake
import java.util.Locale
import permissive.TakeComparison

/**
 * A debrief step's content in the form DebriefStep takes (a function of composer and flags), on a glass card of
 * [shape], by [kind]: 13 the redo, the same answer given twice ([first] the take before, [second] the take after)
 * side by side; 14 the next step, the debrief [second]'s next label, tip and why, headed in the room look
 * [first]'s accent, with the session's note and self-repair counts. Used by the permissive debrief of
 * SceneContentLambda.
 */
class ThreeArgContent(
    private val shape: Shape,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        Column(
            Modifier.fillMaxWidth().worldGlass(shape).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            when (kind) {
                13 -> {
                    Text("SAME ANSWER, TWICE", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, letterSpacing = 1.2.sp)
                    TakeComparison(first as PermissiveTake, second as PermissiveTake)
                }
                14 -> {
                    val look = first as RoomLook
                    val debrief = second as PermissiveDebrief
                    Text(
                        "NEXT \u00b7 " + debrief.nextLabel.uppercase(Locale.ROOT),
                        color = Color(look.accent.toULong()),
                        fontSize = 12.sp,
                        letterSpacing = 1.2.sp,
                    )
                    Text(debrief.nextTip, color = Color.White, fontSize = 16.sp, lineHeight = 22.sp)
                    Text(debrief.nextWhy, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    Text(
                        "${debrief.notesTotal} notes \u00b7 ${debrief.selfRepairs} self-repairs",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                    )
                }
                else -> throw IllegalArgumentException("ThreeArgContent kind $kind")
            }
        }
    }
}
