package app.call

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.ui.screens.call.DialerActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dialer's phone room runs the entry prompt (RequestCallPermissions): with calling not allowed, opening
 * the dialer asks for contacts, calling, call log and microphone in one request.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PhoneRoomPermissionTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun openingTheDialerAsksForTheCallPermissions() {
        val activity = Robolectric.buildActivity(DialerActivity::class.java).setup().get()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).lastRequestedPermission != null
        }
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), asked.containsAll(listOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECORD_AUDIO,
        )))
    }

    @Test
    fun grantingContactsWithNoContactsDropsThePeopleNotice() {
        val notice = "Allow contacts access to see your people here"
        val activity = Robolectric.buildActivity(DialerActivity::class.java).setup().get()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).lastRequestedPermission != null &&
                compose.onAllNodesWithText(notice).fetchSemanticsNodes().isNotEmpty()
        }
        // The user grants everything asked; the phone has no contacts, so the list stays empty.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(notice).fetchSemanticsNodes().isEmpty()
        }
    }
}
