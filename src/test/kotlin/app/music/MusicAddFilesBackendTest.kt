package app.music

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The add-music sheet's "Add from your files" runs the upload of the picked files (uploadFilesCoroutine) against the
 * stand-in at https://music-api.example: a file the loft already holds is skipped, and the notice counts it and the
 * songs added.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MusicAddFilesBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the add-music sheet did not get there", idleLooper = false, condition = condition)

    @Test
    fun pickedFilesAreUploadedAndTheNoticeCountsTheSkippedAndTheAdded() {
        val kept = File(context.cacheDir, "old tide.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        assertTrue(MusicStore.upload(context, Uri.fromFile(kept)) is MusicStore.Sent.Started)
        val fresh = File(context.cacheDir, "new tide.mp3").apply { writeBytes(Random(System.nanoTime() + 1).nextBytes(4000)) }
        // The system picker answers with the two files.
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, listOf(Uri.fromFile(kept), Uri.fromFile(fresh)))
                }
            }
        }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { musicScreen() }
        }
        advanceUntil { compose.onAllNodesWithContentDescription("Add music").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add music").performClick()
        advanceUntil { compose.onAllNodesWithText("Add from your files").fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("Add from your files").performScrollTo().performClick()

        val notices = shadowOf(context.getSystemService(NotificationManager::class.java))
        advanceUntil { notices.allNotifications.isNotEmpty() }
        val notice = notices.allNotifications.single()
        assertEquals("One duplicate was skipped", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Already in the loft: no second copy made. 1 added.", notice.extras.getString(Notification.EXTRA_TEXT))
    }
}
