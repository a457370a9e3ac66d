package app.tls

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.content.FileProvider
import app.dashboard.NutritionViewModel
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import java.io.File
import kotlin.math.abs
import kotlinx.serialization.json.jsonPrimitive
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
import stubs.server.Store
import stubs.server.StubServer

/**
 * Scrolls the nutrition body up over the plate scene (NutritionSceneContent leaves at least 180 dp of scene above it)
 * until [node] sits a quarter of the way down the body.
 */
internal fun ComposeTestRule.scrollNutritionBodyTo(node: SemanticsMatcher) {
    val top = onNode(node).fetchSemanticsNode().positionInRoot.y
    val body = onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
    val height = body.fetchSemanticsNode().size.height
    body.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, top - height / 4) }
    mainClock.advanceTimeBy(1_000)
}

/**
 * The nutrition screen's lens is the camera launch (MediaActionHandler mode 0): a capture file shared through
 * the app's file provider goes to the camera app. The photo it takes goes through ActionCallback3 kind 0
 * (decoded, shrunk, posted as a JPEG data URL to https://api.service.example/health/meal-scan by
 * AnalyzePhotoCoroutine) and ActionHandlerLambda mode 1, whose result opens the scan sheet
 * (NutritionSheetLambda); its Retake clears it and opens the camera again.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class NutritionScanSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/health/meal-scan")
    }

    /** Drives the clock by hand until [condition] holds, the loads running meanwhile. */
    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the nutrition screen did not get there", condition = condition)

    /** The lens: the 58 dp round button beside the meal log bar's text field. */
    private val lens = hasClickAction() and hasAnySibling(hasSetTextAction()) and
        SemanticsMatcher("58 dp square, no text") { n ->
            val px = 58 * n.layoutInfo.density.density
            abs(n.size.width - px) < 2 && abs(n.size.height - px) < 2 && !n.config.contains(SemanticsProperties.Text)
        }

    @Test
    fun aPhotoFromTheLensIsPostedAndItsResultOpensTheScanSheet() {
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The app's file provider, as the manifest declares it (Robolectric starts no providers by itself).
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(activity.packageManager.resolveContentProvider("global.tar.greatsage.fileprovider", PackageManager.GET_META_DATA)!!)

        compose.mainClock.autoAdvance = false
        activity.setContent { NutritionScreen(vm) }
        advanceUntil { vm.lastFetchTime != 0L }
        compose.mainClock.advanceTimeBy(100)

        compose.scrollNutritionBodyTo(lens)
        compose.onNode(lens).performClick()
        compose.mainClock.advanceTimeBy(100)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera app's photo, in the capture file the lens shared (the app names it; the camera app makes it).
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val shot = File(File(activity.cacheDir, "captures"), output.lastPathSegment!!)
        val plate = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFC0A060.toInt()) }
        shot.outputStream().use { plate.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        advanceUntil { Store.list("/health/meal-scan").isNotEmpty() && compose.onAllNodes(hasText("WHAT SAGE SEES")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(Store.list("/health/meal-scan").last()["image"]!!.jsonPrimitive.content.startsWith("data:image/jpeg;base64,"))
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/health/meal-scan") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })
        compose.mainClock.advanceTimeBy(1_000)
        val inSheet = hasAnyAncestor(isDialog())
        // The stand-in sees no food (it has no vision model): the sheet says so.
        compose.onNode(hasText("No food or drink in that one.") and inSheet).assertExists()
        compose.onNodeWithText("Say it, or point the lens at your plate. Sage works out the macros.").assertExists()

        compose.onNode(hasText("Retake") and inSheet).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        compose.onNode(hasText("WHAT SAGE SEES")).assertDoesNotExist()
    }
}
