/*
 * Holds a composable's arguments so Compose can rerun it on recomposition. Each call forwards
 * these stored values, plus the composer and flags it is given, to curseScreenLambda28.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda that re-invokes the composable with its captured arguments.
internal class CurseScreenLambda28(
    private val modifier: Modifier,
    private val color: Long,
    private val segments: Float,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // The nullable p1 and p2 are passed on unchanged.
        curseScreenLambda28(modifier, color, segments, content, changed, default, p1, p2)
    }
}
