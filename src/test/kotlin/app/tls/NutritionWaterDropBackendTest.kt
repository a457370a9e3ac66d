package app.tls

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.viewModelScope
import app.dashboard.NutritionViewModel
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer
import kotlinx.coroutines.Job

/**
 * A water drop of the nutrition layer's glass (LambdaDispatch kind 12) launches DelayedEnableLambda: LogWaterJob
 * posts the amount (/health/water), then the day's board loads again and the glass shows the water without the
 * layer being opened again.
 */
@RunWith(RobolectricTestRunner::class)
class NutritionWaterDropBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aGlassDropIsPostedAndTheGlassShowsIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { NutritionScreen(vm) }
        compose.advanceUntil("the day did not load") { vm.lastFetchTime != 0L }
        val glasses = { text: String -> compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.advanceUntil("the empty glass did not show") { glasses("10 glasses to go") }

        compose.onAllNodes(hasText("250 ml", substring = true) and hasClickAction()).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.advanceUntil("the glass did not show the drop") { glasses("9 glasses to go") }
        assertEquals(listOf("250"), Store.list("/health/water").map { it["amountMl"].toString() })
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/health/water") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })
    }

    /** Offline, the drop's failed post (LogWaterJob throws unchecked) reloads nothing and ends no process. */
    @Test
    fun aDropThatCannotBePostedDoesNotCrash() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { NutritionScreen(vm) }
        compose.advanceUntil("the day did not load") { vm.lastFetchTime != 0L }
        val fetched = vm.lastFetchTime
        vm.baseUrl = "https://nowhere.invalid"
        val thrown = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        val job = vm.viewModelScope.coroutineContext[Job]!!
        val running = job.children.count()
        try {
            compose.onAllNodes(hasText("250 ml", substring = true) and hasClickAction()).onFirst()
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.advanceUntil("the drop did not end") { job.children.count() == running }
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertEquals(listOf<Throwable>(), thrown)
        assertEquals(fetched, vm.lastFetchTime)
    }
}
