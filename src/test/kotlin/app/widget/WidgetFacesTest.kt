package app.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.widget.PeopleWidgetReceiver
import global.tar.greatsage.widget.RoomsWidgetReceiver
import global.tar.greatsage.widget.SnowballWidgetReceiver
import global.tar.greatsage.widget.WalkWidgetReceiver
import global.tar.greatsage.widget.WordCardWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home-screen widgets as their receivers hand them to Glance, composed into the RemoteViews a launcher shows
 * (Glance's own compose, the translation its sessions run). Glance's API 31+ path names layouts only its
 * layout-v31/-v33 folders hold, which the resource table now keeps (every widget failed with NoSuchFieldError
 * box_start_top). With no call or walk quest on the board the people and walk widgets show their plain faces (their
 * room slot was cast as never null); the word card's verse row and the Snowball widget's first-open column cast the
 * Glance row and column they are handed (they cast Compose's and threw ClassCastException).
 */
@RunWith(RobolectricTestRunner::class)
class WidgetFacesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun quest(id: Int, title: String) = JSONObject().put("id", id).put("title", title).put("status", "pending")

    private val walkQuest = quest(41, "Walk \u2014 25-minute walk").put("verifyMethod", "PROOF").put("rewardXp", 30)
        .put("kind", "move").put("subject", "walk")
    private val verseQuest = quest(42, "Read John 3").put("verifyMethod", "MANUAL").put("kind", "bible")
        .put("reference", "John 3:16").put("verseText", "For God so loved the world")

    /** The board as WidgetUpdateCoroutine stores it for the widgets. */
    private fun board(rooms: List<JSONObject>, verse: JSONObject? = null) {
        context.getSharedPreferences("sage_widgets", 0).edit().putString("rooms", JSONArray(rooms).toString())
            .apply { if (verse != null) putString("verse", verse.toString()) }.commit()
    }

    @OptIn(ExperimentalGlanceApi::class)
    private fun texts(widget: androidx.glance.appwidget.GlanceAppWidget): List<String> {
        val views = runBlocking { widget.compose(context, size = DpSize(300.dp, 150.dp)) }.apply(context, FrameLayout(context))
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(views)
        return out
    }

    @Test(timeout = 120_000)
    fun theRoomsWidgetListsTheBoardsRooms() {
        board(listOf(walkQuest, verseQuest))
        assertEquals(
            listOf("TODAY'S ROOMS", "2 open", "Walk \u2014 25-minute walk", "Start the walk", "+30", "Read John 3", "Open the Word"),
            texts(RoomsWidgetReceiver().b()),
        )
    }

    @Test(timeout = 120_000)
    fun thePeopleWidgetWithNoCallQuestShowsItsHeader() {
        board(listOf(walkQuest))
        assertEquals(listOf("PEOPLE"), texts(PeopleWidgetReceiver().b()))
    }

    @Test(timeout = 120_000)
    fun theWalkWidgetWithNoWalkQuestOffersAFreeWalkOrRun() {
        board(listOf(verseQuest))
        assertEquals(listOf("MOVE", "Get outside", "Walk", "Run"), texts(WalkWidgetReceiver().b()))
    }

    @Test(timeout = 120_000)
    fun theWordCardShowsTheDaysVerse() {
        board(listOf(verseQuest), verseQuest)
        val shown = texts(WordCardWidgetReceiver().b())
        assertTrue(shown.toString(), shown.containsAll(listOf("VERSE OF THE DAY", "For God so loved the world", "\u2014 John 3:16")))
    }

    @Test(timeout = 120_000)
    fun theSnowballWidgetAsksForAFirstOpen() {
        assertEquals(listOf("SNOWBALL", "Open Snowball once to bring the world here."), texts(SnowballWidgetReceiver().b()))
    }
}
