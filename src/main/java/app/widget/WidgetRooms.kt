package app.widget

import app.system.ListUtils
import app.ui.screens3.QuestSelectAction
import app.walk.map.WalkQuestManager
import org.json.JSONObject

/**
 * A widget tap's room opened on its quest: the receiving end of [WidgetIntents.buildIntent]'s "room", "quest" and
 * "mode" extras; used by the intents the widgets build. A quest the tap carries is handed to its
 * room as the quest board's pill hands it (QuestSelectAction of the room [WidgetIntents.widgetFor] named: the Tribunal,
 * the stretches, before-and-after, the block, the Word, the walk or run, a call); the walk widget's Walk and Run with
 * no quest ("walk_free") start a free walk or run of that mode.
 */
object WidgetRooms {
    @JvmStatic
    fun open(room: String, quest: String?, mode: String?) {
        if (room == "walk_free") {
            WalkQuestManager.startFreeSession(mode ?: "walk")
            return
        }
        val kind = ListUtils.roomKinds[room] ?: return
        val q = quest?.let { runCatching { WidgetIntents.jsonToQuest(JSONObject(it)) }.getOrNull() } ?: return
        QuestSelectAction(q, kind).invoke()
    }
}
