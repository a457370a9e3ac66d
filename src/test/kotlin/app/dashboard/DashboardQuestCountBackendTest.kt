package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The dashboard's QUESTS figure: refresh's QuestsLoadJob counts today's daily quests from /system/state, leaving out
 * penalty quests only. A quest that carries no penalty flag counts, and a quest the backend
 * marks "completed" counts as done.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardQuestCountBackendTest {
    @Test
    fun todaysQuestsWithoutAPenaltyFlagAreCounted() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val system = { (vm.state.value as DashboardUiState).system }
        awaitIdle { system() != null }
        // The stand-in issues its two quest templates (neither a penalty) for today, both pending.
        assertEquals(0 to 2, system()!!.done to system()!!.total)
        assertEquals(listOf("Fifty push-ups", "Read twenty pages"), system()!!.pending)
    }

    /** A quest the backend has marked "completed" (as the quest board reads it, beside "done") counts as done. */
    @Test
    fun aCompletedQuestCountsAsDone() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val client = OkHttpClient()
        fun call(path: String, body: String? = null) = client.newCall(Request.Builder()
            .url("https://api.service.example$path?token=h.p.s")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build())
            .execute().use { it.body!!.string() }
        val id = Json.parseToJsonElement(call("/system/state")).jsonObject["quests"]!!.jsonArray.map { it.jsonObject }
            .first { it["title"]?.jsonPrimitive?.content == "Fifty push-ups" }["id"]!!.jsonPrimitive.content
        call("/system/quest/complete", """{"questId":"$id"}""")
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val system = { (vm.state.value as DashboardUiState).system }
        awaitIdle { system() != null }
        assertEquals(1 to 2, system()!!.done to system()!!.total)
        assertEquals(listOf("Read twenty pages"), system()!!.pending)
    }
}
