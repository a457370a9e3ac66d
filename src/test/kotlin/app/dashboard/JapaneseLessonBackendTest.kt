package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.JapaneseQuizScreen
import app.voice.VoiceRecorder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The quest board's Japanese lesson through SystemViewModel: a lesson on a topic, its answers and the spoken check. */
@RunWith(RobolectricTestRunner::class)
class JapaneseLessonBackendTest {
    private val vm = SystemViewModel().apply { authToken = "h.p.s" }

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    private fun lesson(topic: String): Pair<List<JaTopicQuestion>?, String?> {
        var out: Pair<List<JaTopicQuestion>?, String?>? = null
        vm.generateJapaneseLesson(ApplicationProvider.getApplicationContext(), topic, setOf("travel")) { q, e -> out = q to e }
        val end = System.currentTimeMillis() + 30_000
        while (out == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return out!!
    }

    /** The answers go through QuizResultSubmitter: the word in Japanese and English, the drill, the verdict. */
    @Test
    fun aLessonAsksTheTopicsWordsAndRightAnswersMoveAWordOnToRecall() {
        val (questions, _) = lesson("Greetings")
        assertEquals(listOf("おはよう", "こんにちは", "ありがとう"), questions!!.map { it.prompt })
        val first = questions.first()
        assertEquals("recognition" to "good morning", first.type to first.answer)
        assertTrue(first.answer in first.choices)

        repeat(2) { vm.recordJapaneseAnswer(first, true) }
        val end = System.currentTimeMillis() + 30_000
        while (Store.list("/japanese/quiz-result").size < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("おはよう", "good morning", "true", "recognition"),
            Store.list("/japanese/quiz-result").first().let { r -> listOf("japanese", "english", "correct", "drill_type").map { r[it].toString().trim('"') } })
        val again = lesson("greetings").first!!.first { it.answer == "おはよう" }
        assertEquals("production" to "good morning", again.type to again.prompt)
    }

    /** A skipped question stays open: the answer to the next one is kept under that one's own place. */
    @Test
    fun anAnswerAfterASkippedQuestionIsKeptUnderItsOwnQuestion() {
        val questions = lesson("Greetings").first!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        val history = mutableStateListOf<Boolean?>()
        val ready = mutableStateOf(false)
        val screen = JapaneseQuizScreen(
            vm, { _, _ -> }, setOf("travel"), mutableStateOf("quiz"), context, mutableStateOf(null), {}, mutableStateOf(null),
            mutableStateOf(null), history, mutableStateMapOf(), mutableStateMapOf(), mutableStateOf(questions), mutableStateOf(0),
            mutableStateOf(0), mutableStateOf(null), ready, mutableStateOf(null), mutableStateOf(0), mutableStateOf(0), mutableStateOf(0),
            object : FocusManager {
                override fun clearFocus(force: Boolean) {}
                override fun moveFocus(focusDirection: FocusDirection) = false
            },
            mutableStateOf(""), mutableStateOf(false), VoiceRecorder(context),
            object : ActivityResultLauncher<String>() {
                override fun launch(input: String, options: ActivityOptionsCompat?) {}
                override fun unregister() {}
                override val contract get() = ActivityResultContracts.RequestPermission()
            },
            MainScope(), context.getSharedPreferences("japanese_quiz_test", 0), mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), mutableFloatStateOf(0f),
        )
        fun call(name: String, vararg args: Any) =
            JapaneseQuizScreen::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(screen, *args)
        call("skipQuestion")
        call("chooseAnswer", questions[1].answer, questions[1])
        assertEquals(listOf(null, true), history.toList())
        call("goToQuestion", 0)
        assertFalse(ready.value)
    }

    /** The refusal's own words reach the screen (quizGenerateCoroutine reads a non-2xx "error"). */
    @Test
    fun aTopicWithNoWordsFailsTheLesson() {
        assertEquals(null to "no words on astrophysics, travel", lesson("astrophysics"))
    }

    @Test
    fun aSpokenAnswerCountsByItsRomaji() {
        val q = JaTopicQuestion("speak", "thank you", "", ArrayList<String>(), ArrayList<String>(), "ありがとう", "ありがとう", "arigatou", false)
        assertEquals(true to "Arigatou", runBlocking { vm.checkJapaneseSpeech(q, "Arigatou") }.let { it.first to it.second })
        val (ok, _, feedback) = runBlocking { vm.checkJapaneseSpeech(q, "konnichiwa") }
        assertEquals(false to "Expected ありがとう.", ok to feedback)
    }

    /**
     * The speaking question's check goes through SpeakCheckCall: the server's own transcript and
     * feedback come back; a check the server refuses (no expected word) comes back unmatched with
     * the heard text and the retry line.
     */
    @Test
    fun theSpokenCheckReadsTheServersVerdictAndARefusalAsksForAnotherTry() {
        val q = JaTopicQuestion("speak", "good morning", "", ArrayList<String>(), ArrayList<String>(), "おはよう", "おはよう", "ohayou", false)
        assertEquals(Triple(true, "ohayou", "Heard おはよう."), runBlocking { vm.checkJapaneseSpeech(q, "ohayou") })
        val blank = JaTopicQuestion("speak", "good morning", "", ArrayList<String>(), ArrayList<String>(), "おはよう", "", "ohayou", false)
        assertEquals(Triple(false, "ohayou", "Could not send. Try again"), runBlocking { vm.checkJapaneseSpeech(blank, "ohayou") })
    }
}
