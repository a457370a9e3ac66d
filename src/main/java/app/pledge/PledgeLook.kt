package app.pledge

import androidx.compose.ui.graphics.Color
import rooms.RoomState

/**
 * Lost from the first commit; written from its callers (PledgeRoom). The look of one pledge room
 * (the tithe or the grey sparrow): the bucket it follows, its accent and backdrop colours and its
 * lines. The room's fill level shows how much of the bucket has been given. (In pending/ beside
 * PledgeRoom, whose formatMoney it uses and which needs it.)
 */
class PledgeLook(
    /** The bucket this room follows: "tithe" or "grey_sparrow" (the ledger's bucket names). */
    val bucket: String,
    val accent: Color,
    val backdrop: Color,
    /** Shown in the hero once nothing is outstanding. */
    val settledLine: String,
    /** The tier's own owing line (amount outstanding, open months), if it has one. */
    private val owing: ((Double, Int) -> String)? = null,
) {
    fun newRoomState(): RoomState = RoomState()

    /** A newly loaded pledge: the room fills to the share of this bucket given so far. */
    fun onLoaded(state: RoomState, pledge: Pledge) {
        val b = if (bucket == "grey_sparrow") pledge.sparrow else pledge.tithe
        state.level = if (b.owed > 0.0) (b.fulfilled / b.owed).coerceIn(0.0, 1.0).toFloat() else 1f
    }

    /** The hero's line while something is outstanding, e.g. "$120.00 owed on 2 obligations". */
    fun owingLine(outstanding: Double, openCount: Int): String =
        owing?.invoke(outstanding, openCount) ?: "${formatMoney(outstanding)} owed on $openCount obligation${if (openCount == 1) "" else "s"}"
}
