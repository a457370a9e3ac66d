package app.overlay

import android.content.Context
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** DictationQueue's rules: which files are queued clips and in what order, and when a drain sends nothing and keeps them. */
@RunWith(RobolectricTestRunner::class)
class DictationQueueRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun theQueueListsNumberedClipsNewestFirstWithTheirTargetApp() {
        val dir = DictationQueue.queueDir(context)
        File(dir, "1000.wav").writeBytes(ByteArray(4))
        File(dir, "1000.app").writeText("Notes")
        File(dir, "3000.wav").writeBytes(ByteArray(4))
        File(dir, "2000.wav").writeBytes(ByteArray(4))
        File(dir, "2000.app").writeText("Mail")
        File(dir, "draft.wav").writeBytes(ByteArray(4))
        File(dir, "4000.app").writeText("no clip")

        assertEquals(listOf(3000L to "", 2000L to "Mail", 1000L to "Notes"), DictationQueue.pendingItems(context))
    }

    @Test
    fun aDrainWithNoServiceOrAnotherDrainRunningSendsNothingAndKeepsTheClips() {
        val dir = DictationQueue.queueDir(context)
        File(dir, "1000.wav").writeBytes(ByteArray(4))
        assertNull(SageAccessibilityService.instance)
        assertEquals(0, DictationQueue.drainQueue(context))
        // The flag is let go after the drain.
        assertTrue(!DictationQueue.draining.get())

        DictationQueue.draining.set(true)
        try {
            assertEquals(0, DictationQueue.drainQueue(context))
            assertTrue(DictationQueue.draining.get())
        } finally {
            DictationQueue.draining.set(false)
        }
        assertEquals(listOf(1000L to ""), DictationQueue.pendingItems(context))
    }
}
