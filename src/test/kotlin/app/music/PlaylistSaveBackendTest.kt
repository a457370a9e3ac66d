package app.music

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The playlist page's save pill runs the save tap (ShadedPaletteSource kind 8), against the stand-in at
 * https://music-api.example; the save it queues (MusicSaveWorker) keeps the songs on the phone.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlaylistSaveBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        // A WorkManager of this test's application, so the save it runs writes where this test looks.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the music screen did not get there", idleLooper = false, condition = condition)

    @Test
    fun theSavePillQueuesThePlaylistsSave() {
        val file = File(context.cacheDir, "dawn.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        val playlist = MusicStore.savePlaylist(context, null, "Dawn Walk", listOf(song.id))

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        advanceUntil { compose.onAllNodesWithContentDescription("Playlists").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Playlists").performClick()
        advanceUntil { compose.onAllNodesWithText("Dawn Walk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dawn Walk").performClick()
        advanceUntil { compose.onAllNodesWithText("Download").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Download").performClick()
        compose.mainClock.advanceTimeBy(100)

        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("music-save-" + playlist.id).get()
        assertTrue("the playlist's save was not queued", queued.isNotEmpty())

        // MusicSaveWorker runs the save: the playlist's song is kept on the phone.
        var info = queued.single()
        val end = System.currentTimeMillis() + 20_000
        while (!info.state.isFinished && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            info = WorkManager.getInstance(context).getWorkInfoById(info.id).get()!!
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertNotNull(MusicStore.local(context, song))
    }
}
