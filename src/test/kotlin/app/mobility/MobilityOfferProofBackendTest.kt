package app.mobility

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.observe.QuestRepository
import app.ui.kit.OfferResult
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Quests
import stubs.server.Store
import stubs.server.StubServer

/**
 * The mobility room's offer (its "Offer it", offerMobility) hands the held stretch's picture in as the
 * other rooms do: uploaded through UploadProofImage, then the quest completed through its
 * SubmitQuestCompletion with the picture's url and the note as proof, and the award's (id, XP) left in
 * QuestRepository.eventFlow for the quest board to claim.
 */
@RunWith(RobolectricTestRunner::class)
class MobilityOfferProofBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        QuestRepository.eventFlow.value = null
    }

    @After
    fun signOut() {
        QuestRepository.eventFlow.value = null
        AuthStore.writeToken(context, null)
        Store.reset()
    }

    @Test
    fun theHeldStretchsPictureIsUploadedAndTheAwardGoesToTheBoard() {
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val id = Store.create(Quests.QUESTS, JsonObject(mapOf(
            "title" to JsonPrimitive("Stretch"), "stat" to JsonPrimitive("vitality"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "kind" to JsonPrimitive("move"), "subject" to JsonPrimitive("mobility"),
        )))["id"]!!.jsonPrimitive.content
        val quest = SystemQuest(id.toLong(), "vitality", "Stretch", "", 1, "PHOTO_PROOF", "pending", 40, false, kind = "move", subject = "mobility")
        val snapshot = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF406080.toInt()) }

        val result = runBlocking { offerMobility(context, quest, snapshot, "  hips tight  ", listOf(120_000, 90_000)) }

        assertEquals(OfferResult(true, 40, null), result)
        val shot = Store.list("/upload").last()
        assertEquals("quest-$id-mobility.jpg", shot["filename"]!!.jsonPrimitive.content)
        val done = Store.get(Quests.QUESTS, id)!!
        assertEquals("hips tight", done["proofText"]!!.jsonPrimitive.content)
        assertEquals(listOf("upload/" + shot["id"]!!.jsonPrimitive.content),
            done["proofImageUrls"]!!.jsonArray.map { it.jsonPrimitive.content.split("/").takeLast(2).joinToString("/") })
        assertEquals(kotlin.Pair(id.toLong(), 40), QuestRepository.eventFlow.value)
    }
}
