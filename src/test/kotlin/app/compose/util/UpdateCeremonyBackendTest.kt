package app.compose.util

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.settle
import global.tar.greatsage.ui.MainActivity
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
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
 * The first start of an installed version plays the update ceremony (the app's RebuildScreenKt.updateCeremonyHost):
 * UpdateInfoLoader marks the version seen and hands the ceremony the installed version's name and the relay's notes
 * for that version (the stand-in's /app/version), which UpdateTtsAnnouncer shows one by one.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCeremonyBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private var served: File? = null

    @After
    fun resetBackend() {
        Store.reset()
        System.clearProperty("stubs.server.files")
        served?.deleteRecursively()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFirstStartOfAVersionPlaysItsNotes() {
        val (info, seen) = startANewVersion()
        // The notes come after the spoken heading, which the speech engine asks the stand-in for in real time while
        // UpdateTtsAnnouncer gives it at most 30 s of the clock: the clock stands still until the heading has ended.
        val tts = SageTTSManager.get()!!
        compose.settle("the ceremony did not speak its heading") { tts.isPlaying.value || shows("The vault's item box") }
        awaitIdle(millis = 60_000) { !tts.isPlaying.value }
        compose.settle("the ceremony did not show the release's notes") { shows("The vault's item box") }
        assertEquals(info.longVersionCode, seen.getLong("code", 0L))
    }

    /** A heading that gets no answer in 30 s of the clock ends the announcer; the ceremony offers its Continue. */
    @Test
    fun aLineWithNoAnswerLeavesTheCeremonyToContinue() {
        startANewVersion()
        compose.mainClock.advanceTimeBy(1_600 + 31_000)
        compose.settle("the ceremony offered no Continue") { shows("Continue") }
    }

    private fun startANewVersion(): Pair<android.content.pm.PackageInfo, android.content.SharedPreferences> {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The relay's release of the installed build, with its notes.
        served = Files.createTempDirectory("updates").toFile()
        System.setProperty("stubs.server.files", served!!.path)
        File(served, "updates").mkdirs()
        File(File(served, "updates"), "sage.apk").writeBytes(ByteArray(1024))
        Store.reset()
        Store.create("/app/releases", JsonObject(mapOf(
            "versionCode" to JsonPrimitive(info.longVersionCode), "versionName" to JsonPrimitive(info.versionName),
            "file" to JsonPrimitive("sage.apk"), "notes" to JsonArray(listOf(JsonPrimitive("The vault's item box"))),
        )))
        // A device that has not started this version yet (TestApplication marks it seen for the other tests).
        val seen = context.getSharedPreferences("sage_update_seen", Context.MODE_PRIVATE)
        seen.edit().clear().commit()

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.settle("the ceremony did not show the version") { shows(info.versionName!!) }
        return info to seen
    }
}
