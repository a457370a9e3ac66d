package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The Bible screen through BibleViewModel: the day's verse, a topic's verses in order, a study question. */
@RunWith(RobolectricTestRunner::class)
class BibleViewModelBackendTest {
    @Test
    fun theDaysVerseATopicAndAStudyQuestion() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = BibleViewModel()
        vm.setAuthToken("h.p.s")
        vm.loadDailyVerse()
        awaitIdle { !vm.uiState.value.isLoadingDaily }
        val verses = Store.list("/bible/verses")
        val today = verses[(LocalDate.now().toEpochDay() % verses.size).toInt()]
        assertEquals(today["reference"].toString().trim('"'), vm.uiState.value.dailyVerse?.reference)

        vm.loadTopicVerses("peace")
        awaitIdle { !vm.uiState.value.isLoadingTopic }
        assertEquals(listOf("Philippians 4:7", "John 14:27"), vm.uiState.value.topicVerses.map { it.reference })

        vm.studyVerse("John 14:27", vm.uiState.value.topicVerses[1].text, question = "What kind of peace?")
        awaitIdle { !vm.uiState.value.isLoadingStudy }
        assertEquals(null, vm.uiState.value.error)
        assertTrue(vm.uiState.value.studyReply!!.contains("What kind of peace?"))
        val all = seen.toList().filter { it.startsWith("/bible/") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}
