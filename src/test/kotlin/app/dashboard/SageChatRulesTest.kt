package app.dashboard

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.ui.screens3.ChatMessage
import app.ui.screens3.copy
import app.ui.screens3.PendingAttachment
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.data.ThreadMessage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's send rules (SageChatViewModel): action cards answered by typing, the queue while a reply runs, and stored turns read back. */
@RunWith(RobolectricTestRunner::class)
class SageChatRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val repo = SageRepository()
    private val vm = SageChatViewModel(repo, SettingsRepository(context), context)

    @After
    fun close() = repo.disconnect()

    private fun queued(): List<String> = vm.uiState.value.queued.map { (it as QueuedChat).content }

    @Test
    fun typingWhileACardWaitsAnswersEveryOpenCardAndQueuesBehindTheRunningReply() {
        val open = ChatMessage(content = "pick one", isFromSage = true).copy(actions = listOf("a", "b"))
        val answered = open.copy(chosenAction = "a")
        val long = "x".repeat(200)
        vm._uiState.value = vm._uiState.value.copy(
            messages = listOf(open, answered, open),
            streamingText = "still talking",
            pendingActions = listOf("a", "b"),
        )
        vm.submitInput(long)
        val messages = vm.uiState.value.messages.map { it as ChatMessage }
        assertEquals(listOf("\u0000typed:" + "x".repeat(140), "a", "\u0000typed:" + "x".repeat(140)), messages.map { it.chosenAction })
        assertNull(vm.uiState.value.pendingActions)
        // The reply still streams, so the text waits in the queue and no user bubble is added yet.
        assertEquals(listOf(long), queued())
        assertEquals(3, messages.size)
        vm.submitInput("second")
        assertEquals(listOf(1L, 2L), vm.uiState.value.queued.map { (it as QueuedChat).id })
    }

    @Test
    fun aReplyIsPrefixedWithTheStartOfItsMessageAndAnEmptyQueueDrainsNothing() {
        vm._uiState.value = vm._uiState.value.copy(isLoading = true)
        val quoted = ChatMessage(content = "y".repeat(80), isFromSage = true)
        vm.send(context, "   ", emptyList<PendingAttachment>(), quoted)
        assertTrue(queued().isEmpty())
        vm.send(context, "agreed", emptyList<PendingAttachment>(), quoted)
        assertEquals(listOf("[Replying to: " + "y".repeat(50) + "...] agreed"), queued())

        vm._uiState.value = vm._uiState.value.copy(queued = emptyList<Any?>(), isLoading = false)
        vm.drainPending()
        assertTrue(vm.uiState.value.messages.isEmpty())
        assertTrue(!vm.uiState.value.isLoading)
    }

    @Test
    fun aReplyWithoutItsOwnThinkingCarriesNoReasoningFromAnEndedTurn() {
        val collector = SageEventCollector(vm)
        runBlocking {
            for (end in listOf(SageEvent.Done("first"), SageEvent.Error("boom"))) {
                collector.emit(SageEvent.Thinking(true))
                collector.emit(SageEvent.Reasoning("old"))
                collector.emit(end)
                collector.emit(SageEvent.Done("next"))
                val reply = vm.uiState.value.messages.last() as ChatMessage
                assertEquals(listOf<Any?>("next", "", 0L), listOf(reply.content, reply.reasoning, reply.thinkingMs))
            }
        }
    }

    @Test
    fun aStoredTurnReadsBackWithItsTagStrippedItsTimeFilledAndItsStepsDefaulted() {
        val step = Json.parseToJsonElement(
            """{"tool":"search","label":"Looking","detail":{"nested":1},"count":"x"}""") as JsonObject
        val counted = Json.parseToJsonElement("""{"tool":"read","status":"failed","count":"3"}""") as JsonObject
        val before = System.currentTimeMillis()
        val reply = with(vm) {
            ThreadMessage("assistant", "Noted. <memory key=\"tea\">likes green</memory>", 0L, steps = listOf(step, counted)).toChatMessage()
        }
        assertEquals("Noted.", reply.content)
        assertTrue(reply.isFromSage)
        assertTrue(reply.timestamp >= before)
        val steps = reply.toolSteps.map { it as ToolStep }
        assertEquals(listOf(1, 2), steps.map { it.stepId })
        assertEquals(listOf("done", "failed"), steps.map { it.status })
        assertEquals(listOf(null, 3), steps.map { it.count })
        assertNull(steps[0].detail)
        assertNull(reply.images)

        val mine = with(vm) { ThreadMessage("user", "keep <memory/> this", 1234L).toChatMessage() }
        assertEquals("keep <memory/> this", mine.content)
        assertEquals(1234L, mine.timestamp)
    }
}
