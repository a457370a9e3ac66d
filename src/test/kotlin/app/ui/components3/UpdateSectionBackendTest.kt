package app.ui.components3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import app.ui.screens3.SettingsScreen
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.settle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.nio.file.Files
import kotlin.random.Random

/**
 * The settings' Update tile opens the update section (ScreenContentLambda6 kind 8 -> StringComposeLambda kind 3 ->
 * UpdateSectionUi): it shows the installed version, checks the relay by itself (the stand-in's /app/version, over a
 * release whose file it serves), offers the newer release with its notes, downloads and verifies it on UPDATE, and on
 * INSTALL hands the file to the system's package installer (a device's job from there).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class UpdateSectionBackendTest {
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
    fun theUpdatePageChecksDownloadsAndHandsTheReleaseToTheInstaller() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pm = context.packageManager
        // The relay's release: a newer build than the one installed, its file served from the stand-in's updates.
        val installed = pm.getPackageInfo(context.packageName, 0).longVersionCode
        val code = installed + 1
        served = Files.createTempDirectory("updates").toFile()
        System.setProperty("stubs.server.files", served!!.path)
        File(served, "updates").mkdirs()
        File(File(served, "updates"), "sage-next.apk").writeBytes(Random(7).nextBytes(3 * 1024 * 1024 / 2))
        Store.reset()
        Store.create("/app/releases", JsonObject(mapOf(
            "versionCode" to JsonPrimitive(code), "versionName" to JsonPrimitive("9.0.0"),
            "file" to JsonPrimitive("sage-next.apk"), "notes" to JsonArray(listOf(JsonPrimitive("The vault's item box"))),
        )))
        // What a device's package manager reads off the downloaded archive and the installed app: this package, the
        // release's build, signed by the installed app's certificate.
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("0a0b0c")))
        shadowOf(pm).getInternalMutablePackageInfo(context.packageName).signingInfo = signing
        val download = File(File(context.cacheDir, "updates"), "sage-$code.apk")
        shadowOf(pm).setPackageArchiveInfo(download.absolutePath, PackageInfo().apply {
            packageName = context.packageName
            longVersionCode = code
            signingInfo = signing
        })
        shadowOf(pm).setCanRequestPackageInstalls(true)

        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val home = HomeViewModel(repo, SettingsRepository(context))
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle { shows("Update") }

        compose.onNodeWithText("Update").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The installed version, then what the relay offers: 1.5 MB shows as 1 MB, with the release's notes.
        compose.settle { shows(pm.getPackageInfo(context.packageName, 0).versionName!!.uppercase()) }
        compose.onNodeWithText(pm.getPackageInfo(context.packageName, 0).versionName!!.uppercase()).assertExists()
        compose.settle("the update section did not get there") { shows("9.0.0 AVAILABLE · 1 MB") }
        compose.onNodeWithText("The vault's item box").assertExists()

        compose.onNode(hasText("UPDATE") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the update section did not get there") { shows("READY TO INSTALL") }
        assertTrue(download.isFile)

        compose.onNode(hasText("INSTALL") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(100)
        val installer = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("global.tar.greatsage.fileprovider", installer.data!!.authority)
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
