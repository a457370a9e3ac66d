package global.tar.greatsage

import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The waits the tests share. [settle] runs the main looper and moves the Compose clock [stepMs] a turn (with
 * `mainClock.autoAdvance = false`) until [until] holds or [millis] pass; given [what], the test fails with it
 * when [until] never held, else the test goes on and checks for itself.
 */
fun ComposeTestRule.settle(
    what: String? = null,
    millis: Long = 30_000,
    stepMs: Long = 50,
    sleepMs: Long = 10,
    until: () -> Boolean,
) {
    val end = System.currentTimeMillis() + millis
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeBy(stepMs)
        Thread.sleep(sleepMs)
    }
    if (what != null) assertTrue(what, until())
}

/**
 * For the tests with no screen: runs the main looper until [until] holds or [millis] pass (on a slow machine a load
 * through the stand-in may take seconds). With [stepMs] the looper's clock moves that far a turn (for a view model that
 * waits before it sends), else only what is due runs.
 */
fun awaitIdle(millis: Long = 30_000, stepMs: Long = 0, until: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!until() && System.currentTimeMillis() < end) {
        if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Drives the Compose clock by hand, [turns] steps of 100 ms (a room may animate without end), until [condition]
 * holds, and fails with [what] when it never does. With [idleLooper] the main looper runs each step too: a view
 * model's loads resume on it, which the hand-driven clock does not run. On a slow machine the turns may run out
 * before a load on another thread has come back, so the steps go on until 30 s have passed on the wall clock too (the
 * parameters stay as they were: a test compiled against them runs unchanged).
 */
fun ComposeTestRule.advanceUntil(
    what: String,
    turns: Int = 100,
    sleepMs: Long = 50,
    idleLooper: Boolean = true,
    condition: () -> Boolean,
) {
    val end = System.currentTimeMillis() + 30_000
    var turn = 0
    while (turn++ < turns || System.currentTimeMillis() < end) {
        if (condition()) return
        mainClock.advanceTimeBy(100)
        if (idleLooper) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(sleepMs)
    }
    assertTrue(what, condition())
}

/**
 * Moves the clock as [settle] does until the first node [matcher] finds has stood at the same place for [stillMs] of
 * wall clock: a load on another thread that lands late (the streak and habits beside a screen's list) moves the rows,
 * and a click given by position while they move lands on something else. Fails with [what] when the node never shows.
 */
fun ComposeTestRule.awaitStill(
    what: String,
    matcher: SemanticsMatcher,
    millis: Long = 30_000,
    stillMs: Long = 1_000,
) {
    val end = System.currentTimeMillis() + millis
    var last: Rect? = null
    var since = System.currentTimeMillis()
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeBy(50)
        val now = onAllNodes(matcher).fetchSemanticsNodes().firstOrNull()?.boundsInRoot
        if (now == null || now != last) {
            last = now
            since = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - since >= stillMs) return
        Thread.sleep(10)
    }
    assertTrue(what, onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty())
}
