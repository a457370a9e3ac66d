package app.walk.map

import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The walk screen runs the entry prompt (PermissionRequester): with location not granted, opening a walk
 * asks for location and activity recognition in one request.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class WalkPermissionPromptTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun clearWalk() {
        WalkQuestManager.stateFlow.value = null
    }

    @Test
    fun openingAWalkAsksForLocationAndActivity() {
        WalkQuestManager.startFreeSession("walk")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WalkPage() }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).lastRequestedPermission != null
        }
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), asked.containsAll(listOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION,
        )))
    }
}
