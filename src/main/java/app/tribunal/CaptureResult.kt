package app.tribunal

import app.util.Pair2
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which quest the tribunal room is open for. Lost from the first commit; written from its caller
 * (TribunalRoomKt.TribunalPage, which shows the room while a quest is set). Holds null while the
 * room is closed. The holder is the first commit's EvidenceJson.state, which QuestSelectAction
 * kind 0 fills when a tribunal quest's room is opened.
 */
object CaptureResult {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val activeQuest: MutableStateFlow<SystemQuest?> = EvidenceJson.state as MutableStateFlow<SystemQuest?>

    /**
     * The three questions the tribunal's pages put, one a page after the evidence, each a heading and
     * its prompt (ScreenContentLambda reads them by page; the third page submits the answers to the
     * judge). Written from that caller: the wording of the first commit's questions is lost.
     */
    @JvmField
    val questions: List<Pair2<String, String>> = listOf(
        Pair2("What happened?", "Tell the court plainly what stood between you and this quest."),
        Pair2("What was in your hands?", "Name what you could have done, and what was truly out of your reach."),
        Pair2("What changes now?", "Say what you will do differently before it comes due again."),
    )
}
