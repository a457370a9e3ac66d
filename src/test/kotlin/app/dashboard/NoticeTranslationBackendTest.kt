package app.dashboard

import android.os.Looper
import app.system.loadedSystemViewModel
import global.tar.greatsage.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * A reward notice's Japanese title comes from /translate-ja (TranslateCoroutine); the stand-in
 * refuses to translate, so the notice keeps its English title and no Japanese one.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeTranslationBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aRefusedTranslationLeavesTheNoticeInEnglishOnly() {
        val vm = loadedSystemViewModel()
        val quest = vm.uiState.value.quests.first()
        vm.claimReward(20, quest.id)
        awaitIdle { vm.uiState.value.pendingNotice != null }
        val notice = vm.uiState.value.pendingNotice!!
        assertEquals(quest.title, notice.questTitle)
        assertEquals("", notice.questTitleJa)
        assertEquals(emptyList<String>(), notice.achievementsJa)
    }
}
