package app.call

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The call screen's rules (CallManager): the primary call is a ringing one before any other, else
 * the first that has not ended; a call's time reads m:ss and, from an hour, h:mm:ss, never below
 * zero; a contact's avatar is the server's when it has one, else one derived from its id (or its
 * number when the id is blank), the same however it is spaced or cased, its colour told by its
 * name; a number is dialled with only its digits, +, * and #, through the dialer when the call
 * permission is missing, and not at all when nothing is left.
 */
@RunWith(RobolectricTestRunner::class)
class CallRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun noCalls() {
        CallManager.callsFlow.value = emptyList<SageCall>()
    }

    private fun call(key: String, phase: CallState) = SageCall(key, "555$key", null, null, phase, false, 0L, false, false)

    @Test
    fun thePrimaryCallIsTheRingingOneElseTheFirstStillOn() {
        val ended = call("1", CallState.Ended)
        val held = call("2", CallState.Holding)
        val ringing = call("3", CallState.Ringing)
        CallManager.callsFlow.value = listOf(ended, held, ringing)
        assertEquals(ringing, CallManager.getPrimaryCall())
        CallManager.callsFlow.value = listOf(ended, held)
        assertEquals(held, CallManager.getPrimaryCall())
        CallManager.callsFlow.value = listOf(ended)
        assertNull(CallManager.getPrimaryCall())
    }

    @Test
    fun aCallsTimeAndAvatarFollowTheirRules() {
        assertEquals("59:59", CallManager.formatDuration(3_599_999))
        assertEquals("1:02:05", CallManager.formatDuration(3_725_000))
        assertEquals("0:00", CallManager.formatDuration(-5_000))

        assertEquals("https://cdn/a.png", CallManager.avatarUrl("ab", "https://cdn/a.png", "555"))
        val derived = CallManager.avatarUrl(" AB ", null, "555")
        assertEquals(derived, CallManager.avatarUrl("ab", null, "999"))
        assertEquals(CallManager.avatarUrl("555", null, "1"), CallManager.avatarUrl("  ", null, "555"))
        assertNotEquals(derived, CallManager.avatarUrl("abc", null, "555"))
        assertEquals(true, derived.matches(Regex("https://api\\.avatars\\.example/avatar/n/.{20}\\.svg")))
        // Two names' hues tell their avatars apart.
        assertNotEquals(CallIsland.colorForName("Lin"), CallIsland.colorForName("Ada"))
    }

    @Test
    fun aNumberIsDialledCleanThroughTheDialerWithoutThePermission() {
        val app = shadowOf(context as Application)
        CallManager.placeCall(context, "+1 (555) 010-9999 #2")
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+15550109999#2", dial.data.schemeSpecificPart)
        CallManager.placeCall(context, "call me")
        assertNull(app.nextStartedActivity)

        app.grantPermissions(Manifest.permission.CALL_PHONE)
        CallManager.placeCall(context, "*99#")
        val telecom = shadowOf(context.getSystemService(TelecomManager::class.java))
        assertEquals("*99#", telecom.lastOutgoingCall.address.schemeSpecificPart)
        assertNull(app.nextStartedActivity)
    }
}
