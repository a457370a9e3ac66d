package app.system

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SystemViewModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen runs WidgetUpdateCoroutine: the pending quests that open a room become the widgets' rooms
 * (sage_widgets "rooms", which WidgetIntents reads back for the widgets).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemWidgetRoomsBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aPendingRoomQuestBecomesAWidgetRoom() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Sit the tribunal"), "stat" to JsonPrimitive("discipline"),
            "status" to JsonPrimitive("pending"), "reward_xp" to JsonPrimitive(30),
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive("tribunal"))),
        )))
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Read a chapter"), "stat" to JsonPrimitive("intelligence"),
            "status" to JsonPrimitive("pending"), "reward_xp" to JsonPrimitive(10),
        )))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("sage_widgets", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 30000
        while (prefs.getString("rooms", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        val rooms = app.widget.WidgetIntents.loadRooms(context)
        assertEquals(listOf("tribunal"), rooms.map { it.key })
        assertEquals("Sit the tribunal", rooms.single().quest.title)
    }
}
