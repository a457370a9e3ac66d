package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import global.tar.greatsage.settle
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Bible layer's Study under the verse of the day (BibleStudyScreen, as the root's ScreenLambda2 kind 12 hosts it)
 * hands the verse to the root's selection (StateUpdater2 kind 13), which opens the verse's study (verseStudyScreen):
 * its first reading is asked of the stand-in (/bible/study) and shown.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class BibleVerseStudyLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun openBibleLayer(context: Context) {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("SIGN IN WITH NEXUS").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("ENTER").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ENTER").performClick()
        compose.waitForIdle()
        compose.mainClock.autoAdvance = false

        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.BibleStudy.key, null, null, 12)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
    }

    @Test(timeout = 300_000)
    fun studyOpensTheVerseOfTheDaysStudy() {
        openBibleLayer(ApplicationProvider.getApplicationContext())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val study = hasText("Study") and hasClickAction()
        compose.settle("the verse of the day shows") { compose.onAllNodes(study).fetchSemanticsNodes().isNotEmpty() }
        val word = compose.onAllNodesWithText("THE WORD") // the layer's header shows, not only its nodes
        assertTrue(word.fetchSemanticsNodes().indices.any { word[it].isDisplayed() })
        compose.onAllNodes(study).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        compose.settle("the verse's study shows its first reading") {
            compose.onAllNodesWithText("[stand-in reply", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("STUDY").assertExists()
        // the stand-in's verse of the day goes round the seeded verses, one a day
        val verses = Store.list("/bible/verses").map { it["reference"].toString().trim('"') }
        val ofTheDay = verses[(java.time.LocalDate.now().toEpochDay() % verses.size).toInt()]
        assertEquals(listOf(ofTheDay), Store.list("/bible/study").map { it["reference"].toString().trim('"') })
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/bible/") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }

    /** Browse lists the app's own topics (BibleStudyScreen's topics); the stand-in's verses are filed under them. */
    @Test(timeout = 300_000)
    fun aBrowsedTopicListsItsVerses() {
        openBibleLayer(ApplicationProvider.getApplicationContext())
        val browse = hasText("Browse") and hasClickAction()
        compose.settle("the layer shows") { compose.onAllNodes(browse).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(browse).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val faith = hasText("Faith", substring = true) and hasClickAction()
        compose.settle("the topics show") { compose.onAllNodes(faith).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(faith).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the topic lists its verses") {
            compose.onAllNodesWithText("PROVERBS 3:5", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
