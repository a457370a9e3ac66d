package global.tar.greatsage.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app updater's rules (AppUpdater): a newer release is Available with the patch published for
 * exactly the installed code, and only when the release carries the APK hash the patched result is
 * checked against; an odd `patches` object never fails the check, but a failed check (an error
 * reply, no url) goes back to Idle; no recheck runs while a download is in flight and a second tap
 * starts no second download; a download that is short, corrupt or not the release is dropped and
 * the job ends Failed; a ready file that is gone is dropped and the relay asked again.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterRulesBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = ScriptedBackend()
    private var held: CountDownLatch? = null
    private val hash = "a".repeat(64)

    @After
    fun stop() {
        held?.countDown()
        AppUpdater.cancel()
        backend.stop()
    }

    private fun checked(installed: Long): AppUpdater.State {
        AppUpdater.checkNow(backend.url, installed)
        ScriptedBackend.awaitIdle { AppUpdater.state.value !is AppUpdater.State.Checking }
        return AppUpdater.state.value
    }

    private fun version(sha: String, patches: String) = 200 to """{"versionCode":7,"versionName":"1.7",
        "url":"${backend.url}/apk","sizeBytes":10,"notes":["faster"],"sha256":"$sha","patches":$patches}"""

    @Test
    fun theCheckPicksThePatchForTheInstalledCodeAndFailsBackToIdle() {
        backend.answer("/app/version", version(hash, """{"5":{"url":"p5","sizeBytes":"4","sha256":"$hash"},
            "six":{"url":"px","sha256":"$hash"},"6":{"url":"p6"}}"""))
        val from5 = checked(5) as AppUpdater.State.Available
        assertEquals("p5", from5.patch?.url)
        assertEquals(listOf("faster"), from5.release.notes)
        // A patch with no hash is no patch; a non-numeric key is skipped, not a failure.
        assertNull((checked(6) as AppUpdater.State.Available).patch)
        assertEquals(AppUpdater.State.UpToDate, checked(7))

        // No (valid) APK hash: nothing to check a patched APK against, so the full download.
        backend.answer("/app/version", version("abc", """{"5":{"url":"p5","sha256":"$hash"}}"""))
        val noHash = checked(5) as AppUpdater.State.Available
        assertNull(noHash.release.sha256)
        assertNull(noHash.patch)
        // A malformed patches value degrades to no patches.
        backend.answer("/app/version", version(hash, "[1,2]"))
        assertNull((checked(5) as AppUpdater.State.Available).patch)

        // An error reply, or a release with no url, fails the check: back to Idle.
        backend.answer("/app/version", 503 to """{"versionCode":9,"url":"u"}""")
        assertEquals(AppUpdater.State.Idle, checked(5))
        backend.answer("/app/version", 200 to """{"versionCode":9}""")
        assertEquals(AppUpdater.State.Idle, checked(5))
    }

    private fun downloadEnds(release: AppUpdater.Release): AppUpdater.State {
        AppUpdater.cancel()
        AppUpdater.startDownload(context, release)
        ScriptedBackend.awaitIdle {
            AppUpdater.state.value.let { it is AppUpdater.State.Failed || it is AppUpdater.State.ReadyToInstall }
        }
        return AppUpdater.state.value
    }

    @Test
    fun aDownloadIsNotDisturbedAndOneThatIsNotTheReleaseIsDropped() {
        val body = "not an apk"
        backend.answer("/apk", 200 to body)
        backend.answer("/app/version", version(hash, "{}"))
        val release = AppUpdater.Release(7, "1.7", "${backend.url}/apk", body.length.toLong(), emptyList())
        held = backend.hold("/apk")
        AppUpdater.startDownload(context, release)
        ScriptedBackend.awaitIdle { backend.hitsOf("/apk").isNotEmpty() }
        assertTrue(AppUpdater.state.value is AppUpdater.State.Downloading)
        // In flight: a recheck is not started and a second tap starts no second download.
        AppUpdater.checkNow(backend.url, 5)
        AppUpdater.startDownload(context, release)
        ScriptedBackend.settle()
        assertTrue(AppUpdater.state.value is AppUpdater.State.Downloading)
        assertTrue(backend.hitsOf("/app/version").isEmpty())
        assertEquals(1, backend.hitsOf("/apk").size)

        // The file arrives whole but is no APK of version 7: dropped, and the job fails.
        held!!.countDown()
        ScriptedBackend.awaitIdle { AppUpdater.state.value is AppUpdater.State.Failed }
        assertEquals(AppUpdater.State.Failed("stale download (got -1) — tap check"), AppUpdater.state.value)
        val apk = File(context.cacheDir, "updates/sage-7.apk")
        assertFalse(apk.exists())

        // Short of the published size, or not the published hash: dropped before any other check.
        assertEquals(AppUpdater.State.Failed("download incomplete"), downloadEnds(release.copy(sizeBytes = 99)))
        assertFalse(apk.exists())
        assertEquals(AppUpdater.State.Failed("download corrupt"), downloadEnds(release.copy(sha256 = hash)))
        assertFalse(apk.exists())
    }

    @Test
    fun aReadyFileThatIsGoneIsDroppedAndTheRelayAskedAgain() {
        backend.answer("/app/version", version(hash, "{}"))
        val release = AppUpdater.Release(7, "1.7", "${backend.url}/apk", 10, emptyList())
        val gone = File(context.cacheDir, "updates/sage-7.apk")
        val result = AppUpdater.installChecked(context, AppUpdater.State.ReadyToInstall(gone, release, false), backend.url)
        assertEquals("stale download", result.exceptionOrNull()?.message)
        ScriptedBackend.awaitIdle { AppUpdater.state.value !is AppUpdater.State.Checking }
        assertEquals(1, backend.hitsOf("/app/version").size)
        // Version 7 is behind the installed build: the fresh answer, not the stale ready file.
        assertEquals(AppUpdater.State.UpToDate, AppUpdater.state.value)
    }
}
