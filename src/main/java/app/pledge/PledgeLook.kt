package app.pledge

import androidx.compose.ui.graphics.Color
import rooms.RoomState

/**
 * Used by PledgeRoom and its compiled form (the tiers PledgeScreensKt builds, EdgeEffectState). The look of one
 * pledge room (the tithe or the grey sparrow): the bucket it follows, its accent, its scene's size, its lines, and
 * its scene: [scene] builds it (ActionDispatcher kinds 17 and 18) and [update] sets it from each loaded pledge
 * (SwitchFunction kinds 9 and 11).
 */
class PledgeLook(
    /** The bucket this room follows: "tithe" or "grey_sparrow" (the ledger's bucket names). */
    val bucket: String,
    val accent: Color,
    /** The scene's pixel size (the tier's 216), which RoomFrame hands its scene host. */
    val backdrop: Int,
    /** Shown in the hero once nothing is outstanding. */
    val settledLine: String,
    /** The tier's own owing line (amount outstanding, open months), if it has one. */
    private val owing: ((Double, Int) -> String)? = null,
    private val scene: () -> Any?,
    private val update: (Any?, Any?) -> Any?,
) {
    fun newRoomState(): RoomState = scene() as RoomState

    /** A newly loaded pledge: the tier's scene follows it. */
    fun onLoaded(state: RoomState, pledge: Pledge) {
        update(state, pledge)
    }

    /** The hero's line while something is outstanding, e.g. "$120.00 owed on 2 obligations". */
    fun owingLine(outstanding: Double, openCount: Int): String =
        owing?.invoke(outstanding, openCount) ?: "${formatMoney(outstanding)} owed on $openCount obligation${if (openCount == 1) "" else "s"}"
}
