package app.widget

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SystemQuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The widgets' rules (WidgetIntents): the room a quest opens is the first that fits, in order
 * (Tribunal, mobility before walk, walk/run only with proof, a people quest only when its title
 * ends in "— call"); a tap's intent carries its room and quest in a data URI of its own, and the
 * default bits drop the quest or the extra; a quest survives the trip through the intent's JSON; the
 * stored room list keeps only quests that still fit a room and is empty when unreadable.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetIntentsRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun quest(title: String, kind: String?, subject: String? = null, verify: String = "photo", verse: String? = null) =
        SystemQuest(3L, "agility", title, "", 2, verify, "pending", 15, false, kind = kind, subject = subject, verseText = verse)

    private fun room(q: SystemQuest) = WidgetIntents.widgetFor(q)?.let { it.key to it.action }

    @Test
    fun aQuestOpensTheFirstRoomThatFits() {
        assertEquals("tribunal" to "Open the Tribunal", room(quest("Sit", "tribunal")))
        // Both a mobility and a walk quest: mobility comes first.
        assertEquals("mobility" to "Start the stretches", room(quest("Stretch", "move", "mobility", "PROOF_GPS")))
        assertEquals("walk" to "Start the walk", room(quest("Walk", "move", "walk", "PROOF_GPS")))
        assertEquals("walk" to "Start the run", room(quest("Run", "move", "run", "PROOF_GPS")))
        assertNull(room(quest("Walk", "move", "walk", "photo")))
        assertNull(room(quest("Read", "bible", verse = " ")))
        assertEquals("word" to "Open the Word", room(quest("Read", "bible", verse = "In the beginning")))
        assertEquals("call" to "Call Ana", room(quest("Reach Ana — call", "people")))
        assertEquals("call" to "Call someone", room(quest("Reach One Person — Call", "people")))
        assertNull(room(quest("Reach Ana — callback", "people")))
        assertNull(room(quest("Reach Ana — call", null)))
    }

    @Test
    fun aTapCarriesItsRoomAndQuestAndTheDefaultsDropThem() {
        val q = quest("Reach Ana — call", "people", "friends")
        val full = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "call", q, kotlin.Pair("from", "widget"), 0)
        assertEquals("sage://widget/call/3/widget", full.dataString)
        assertEquals("call", full.getStringExtra("room"))
        assertEquals("widget", full.getStringExtra("from"))
        val back = WidgetIntents.jsonToQuest(org.json.JSONObject(full.getStringExtra("quest")!!))
        assertEquals(q.copy(kind = "people"), back)
        // An empty kind comes back as none; a missing difficulty as 1.
        val bare = WidgetIntents.jsonToQuest(org.json.JSONObject("""{"id":4,"kind":"","title":"t"}"""))
        assertNull(bare.kind)
        assertEquals(1, bare.difficulty)

        val dropped = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "call", q, kotlin.Pair("from", "widget"), 4 or 8)
        assertEquals("sage://widget/call/0/", dropped.dataString)
        assertFalse(dropped.hasExtra("quest"))
        assertFalse(dropped.hasExtra("from"))
        assertFalse(full.filterEquals(dropped))
    }

    @Test
    fun theStoredRoomsKeepOnlyQuestsThatStillFit() {
        val prefs = context.getSharedPreferences("sage_widgets", Context.MODE_PRIVATE)
        val fits = WidgetIntents.questToJson(quest("Sit", "tribunal"))
        val gone = WidgetIntents.questToJson(quest("Read a chapter", null))
        prefs.edit().putString("rooms", "[$gone,$fits]").commit()
        assertEquals(listOf("tribunal"), WidgetIntents.loadRooms(context).map { it.key })
        // One unreadable entry: nothing rather than a part.
        prefs.edit().putString("rooms", "[$fits,1]").commit()
        assertTrue(WidgetIntents.loadRooms(context).isEmpty())
        prefs.edit().clear().commit()
    }
}
