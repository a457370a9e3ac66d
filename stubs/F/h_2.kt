// Stand-in for an R8-merged holder under the short name F.h_2: Modifier.clip (foundation/ui ClipKt),
// the packed Velocity(x, y) of compose-ui-unit, and kotlin.io's Reader.readText.
@file:Suppress("unused", "ClassName")

package F

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Velocity
import java.io.Reader

object h_2 {
    /** Modifier.clip(shape). */
    @JvmStatic fun E(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Velocity(x, y) as its packed long. */
    @JvmStatic fun r(x: Float, y: Float): Long = velocityBits(Velocity(x, y))

    /** The reader's whole text (kotlin.io readText). */
    @JvmStatic fun Q(reader: Reader): String = reader.readText()
}

private fun velocityBits(v: Velocity): Long = (v.x.toRawBits().toLong() shl 32) or (v.y.toRawBits().toLong() and 0xFFFFFFFFL)
