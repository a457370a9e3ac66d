package app.tribunal

import app.util.Pair2
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which quest the tribunal room is open for. Used by TribunalRoomKt.TribunalPage, which shows the
 * room while a quest is set. Holds null while the room is closed. The holder is EvidenceJson.state,
 * which QuestSelectAction kind 0 fills when a tribunal quest's room is opened.
 */
object CaptureResult {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val activeQuest: MutableStateFlow<SystemQuest?> = EvidenceJson.state as MutableStateFlow<SystemQuest?>

    /**
     * The three questions the tribunal's pages put, one a page after the evidence, each a heading and
     * its prompt (ScreenContentLambda reads them by page; the third page submits the answers to the
     * judge): the heading and hint of EvidenceJson.prompts, whose short labels the room's steps show.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val questions: List<Pair2<String, String>> =
        (EvidenceJson.prompts as List<Triple<String, String, String>>).map { Pair2(it.first, it.second) }
}
