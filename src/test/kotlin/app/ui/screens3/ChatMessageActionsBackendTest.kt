package app.ui.screens3

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageChatViewModel
import app.dashboard.copy
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A Sage message in the chat list (LazyItemsLambda's row -> ChatComponents.swipeableMessage) carries two handlers,
 * ContentEditor kinds 0 and 1: its offered actions show, and a tapped one is recorded on the message as its chosen
 * action and sent; its Translate button shows the translation the stand-in answers with. A long press on the bubble
 * copies its text (copyToClipboardCoroutine), a drag right makes it the message replied to.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun showChat(): SageChatViewModel {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.service.example", 443, true); setAuthToken("t") }
        val vm = SageChatViewModel(repo, SettingsRepository(context), context)
        vm.uiState.value = vm.uiState.value.copy(messages = listOf(ChatMessage(
            content = "Ship the release?", isFromSage = true, timestamp = 1000L,
            actions = listOf(SageEvent.ActionOption("Approve", "yes", "primary")),
        )))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ChatComponents.ChatContent(vm, null, null, 0f, 0f, 0f, null, null)
        }
        return vm
    }

    @Test
    fun aTappedActionIsTheMessagesChoice() {
        val vm = showChat()
        compose.advanceUntil("the message's action shows") { compose.onAllNodesWithText("APPROVE", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("APPROVE").performSemanticsAction(SemanticsActions.OnClick)
        compose.advanceUntil("the choice is recorded") { (vm.uiState.value.messages.first() as ChatMessage).chosenAction != null }
        assertEquals("yes", (vm.uiState.value.messages.first() as ChatMessage).chosenAction)
    }

    @Test
    fun theTranslateButtonShowsTheTranslation() {
        showChat()
        compose.advanceUntil("the Translate button shows") { compose.onAllNodesWithText("Translate", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Translate").performSemanticsAction(SemanticsActions.OnClick)
        compose.advanceUntil("the translation shows") {
            compose.onAllNodesWithText("You said:", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodesWithText("Translate", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aLongPressCopiesTheMessage() {
        showChat()
        compose.advanceUntil("the message shows") { compose.onAllNodesWithText("Ship the release?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ship the release?").performTouchInput { longClick() }
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        compose.advanceUntil("the text is copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "Ship the release?" }
    }

    @Test
    fun aDragRightRepliesToTheMessage() {
        showChat()
        compose.advanceUntil("the message shows") { compose.onAllNodesWithText("Ship the release?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ship the release?").performTouchInput { swipeRight(startX = left + 2f, endX = left + 300f, durationMillis = 400) }
        compose.advanceUntil("the reply bar shows") {
            compose.onAllNodesWithText("Replying to: Ship the release?").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
