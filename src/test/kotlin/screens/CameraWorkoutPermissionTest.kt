package screens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.anim.Exercise
import app.anim.LiftStep
import global.tar.greatsage.data.PhysicalLift
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The system screen's lift check (ScreenContentLambda kind 0) in the camera mode: as the camera workout opens
 * without the camera granted, CameraPermissionRequest asks for it, and the veil shows "CAMERA NEEDED TO VERIFY"
 * notice meanwhile; once the answer grants it, the veil shows the coaching notice in its place.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CameraWorkoutPermissionTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theCameraModeAsksForTheCameraAndTheGrantMovesTheVeil() {
        // The test moves the frame clock itself.
        compose.mainClock.autoAdvance = false
        val mode = mutableStateOf<String?>("camera")
        val open = mutableStateOf<Any?>(Unit)
        val steps = arrayListOf(LiftStep(12, "squat", false, true))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box {
                ScreenContentLambda(Exercise.SQUAT, PhysicalLift("squat", 12), false, mode, steps, { _: Any? -> }, open)
                    .invoke(this, currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("CAMERA NEEDED TO VERIFY").fetchSemanticsNodes().isNotEmpty()
        }
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The user grants it: the system's answer comes back through the activity to its result registry.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("CAMERA COACHING UNAVAILABLE · LOG IT MANUALLY").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodesWithText("CAMERA NEEDED TO VERIFY").fetchSemanticsNodes().isEmpty())
    }
}
