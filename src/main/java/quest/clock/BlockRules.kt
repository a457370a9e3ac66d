package quest.clock

import L7.J_2
import L7.U_2
import global.tar.greatsage.data.SystemQuest

/**
 * The quest clock's block rules: which quests are a block on Sage's clock (and for how long), and
 * the quest the block room is open on. Used by the widget's room choice, the quest board's routing
 * and the room's close action.
 */
object BlockRules {

    /** The quest the block room shows; null while the room is closed. */
    @JvmField
    val flow: U_2 = J_2.b(null)

    /**
     * The block a quest asks for, in minutes: a quest of kind "block" (the room's name) gives its
     * minutes, 0 when it leaves the length to the block screen's picker; any other quest null.
     */
    @JvmStatic
    fun blockFor(q: SystemQuest): Int? = if (q.kind == "block") q.minutes else null

    /** Lets go of the room's quest, so the board is read afresh when the room is next opened. */
    @JvmStatic
    fun refresh() {
        flow.value = null
    }
}
