package app.dashboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.ContentEditor
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A chat message's translation (the chat's ContentEditor kind 0 -> TranslateTextTask -> SageRepository.quickChat)
 * asks the stand-in's /chat/quick as NutritionViewModel does ("message" in, "reply" out), so the callback gets the
 * reply, not "[Translation failed]".
 */
@RunWith(RobolectricTestRunner::class)
class ChatTranslateBackendTest {
    @Test
    fun aTranslationGetsTheQuickReply() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.service.example", 443, true); setAuthToken("t") }
        val vm = SageChatViewModel(repo, SettingsRepository(context), context)
        var result: String? = null
        ContentEditor(vm, 0).invoke("おはよう", { it: String -> result = it })
        awaitIdle(stepMs = 100) { result != null }
        assertTrue(result, result!!.contains("おはよう") && result != "[Translation failed]")
    }
}
