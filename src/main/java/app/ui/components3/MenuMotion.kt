package app.ui.components3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

// The menu's motion helpers, used by MenuOverlayKt's tiles and MenuUniverse's orbits; the reveal's
// origin.

/**
 * A loop length for the item at [index]: [base] plus [step] for each place within a cycle of
 * [cycle] items, so that neighbours run at different speeds (index 2 of cycle 5, step 380, base
 * 3600 gives 4360).
 */
fun staggeredDuration(index: Int, cycle: Int, step: Int, base: Int): Int = base + (index.mod(cycle)) * step

/**
 * Where the menu's reveal grows from, in root coordinates, once placed: the nav bar's menu glyph
 * writes its place here (DispatchFunction kind 2, on the glyph's positioning).
 */
object ProgressHive {
    val origin: MutableState<Offset?> = mutableStateOf(null)
}
