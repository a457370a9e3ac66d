package app.atlas

import L7.J_2
import L7.U_2

/**
 * The Atlas screen's shared pieces. So far: the pending Atlas request. An island action sets it
 * (only when none is pending); the app root collects it, switches to the Atlas layer for any
 * non-null value and clears it again. Null when nothing is asked. A StateFlowImpl stand-in
 * (L7.U_2), as the compiled callers set and clear it (k, j).
 */
object AtlasScreenKt {
    @JvmField
    val nullState: U_2 = J_2.b(null)
}
