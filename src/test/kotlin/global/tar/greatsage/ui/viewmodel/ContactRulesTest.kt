package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ContactViewModel's reading of the contact list, its search filter, its hand-built bodies and its refusals. */
@RunWith(RobolectricTestRunner::class)
class ContactRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = ContactViewModel().apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun nullAndOddFieldsFallBackAndARefusalKeepsTheListWithItsCode() {
        backend.answer(
            "/contacts",
            200 to """{"contacts":[{"name":"Aiko","telegramChatId":"12x","messageCount":null,"email":null}]}""",
            404 to "",
        )
        val vm = vm()
        vm.refresh()
        awaitIdle { vm.uiState.value.contacts.isNotEmpty() }
        val c = vm.uiState.value.contacts.single()
        assertEquals("", c.id)
        assertEquals("unknown", c.relationship)
        assertEquals(0, c.messageCount)
        assertNull(c.telegramChatId)
        assertNull(c.email)

        vm.refresh()
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("HTTP 404", vm.uiState.value.error)
        assertEquals("Aiko", vm.uiState.value.contacts.single().name)
    }

    @Test
    fun aSearchIsFormEncodedAndARefreshAfterAnEditKeepsIt() {
        backend.answer("/contacts", 200 to """{"contacts":[]}""")
        backend.answer("/contacts/c1", 200 to "{}")
        val vm = vm()
        vm.search("aiko tanaka")
        awaitIdle { backend.hitsOf("/contacts").isNotEmpty() }
        vm.updateContact("c1", mapOf("name" to "Aiko", "phone" to " ")) {}
        awaitIdle { backend.hitsOf("/contacts").size == 2 }
        assertEquals(listOf("search=aiko+tanaka", "search=aiko+tanaka"), backend.hitsOf("/contacts").map { it.query })
        assertEquals("""{"name":"Aiko"}""", backend.hitsOf("/contacts/c1", "PUT").single().body)

        vm.search(" ")
        awaitIdle { backend.hitsOf("/contacts").size == 3 }
        assertNull(backend.hitsOf("/contacts").last().query)
    }

    @Test
    fun aNewContactsBodyEscapesBackslashesAndQuotesAndLeavesOutWhatIsEmpty() {
        backend.answer("/contacts", 200 to """{"contacts":[]}""")
        val vm = vm()
        var done: Boolean? = null
        vm.createContact("Ai \"Boss\" \\ Tanaka", null, null, "555", null, null, null, "work") { done = it }
        awaitIdle { done != null }
        assertTrue(done!!)
        val sent = Json.parseToJsonElement(backend.hitsOf("/contacts", "POST").single().body).jsonObject
        assertEquals("Ai \"Boss\" \\ Tanaka", sent["name"]!!.jsonPrimitive.content)
        assertEquals(setOf("name", "phone", "relationship"), sent.keys)
    }
}
