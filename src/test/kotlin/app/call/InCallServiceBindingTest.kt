package app.call

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.InCallService
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The phone app's calls reach it as Telecom finds a default dialer's in-call UI: the package's InCallService, guarded
 * by BIND_INCALL_SERVICE and marked as the in-call UI. The service found is the one CallManager holds as callService
 * once bound (the call island's and call screen's controls go through it).
 */
@RunWith(RobolectricTestRunner::class)
class InCallServiceBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun telecomFindsTheInCallServiceThatTakesTheCalls() {
        val found = context.packageManager.queryIntentServices(
            Intent(InCallService.SERVICE_INTERFACE).setPackage(context.packageName), PackageManager.GET_META_DATA,
        )
        val info = found.singleOrNull()?.serviceInfo
        assertNotNull("Telecom finds no in-call service in the app", info)
        assertEquals(Manifest.permission.BIND_INCALL_SERVICE, info!!.permission)
        assertTrue(info.metaData?.getBoolean(TelecomManager.METADATA_IN_CALL_SERVICE_UI) == true)

        @Suppress("UNCHECKED_CAST")
        val bound = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create()
        try {
            assertSame(bound.get(), CallManager.callService)
        } finally {
            bound.destroy()
        }
    }
}
