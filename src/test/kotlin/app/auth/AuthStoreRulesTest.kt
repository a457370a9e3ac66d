package app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in token store's rules (AuthStore): only a token of three dot-separated parts is kept;
 * the expiry is the payload's `exp` in seconds, and a token with no readable expiry never counts
 * as fresh (a start with a token that is not fresh has it renewed: SessionRenewalBackendTest).
 */
@RunWith(RobolectricTestRunner::class)
class AuthStoreRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun signOut() = AuthStore.writeToken(context, null)

    private fun jwt(payload: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".s"

    @Test
    fun onlyAThreePartTokenIsKept() {
        AuthStore.saveTokenIfValid(context, "a.b")
        AuthStore.saveTokenIfValid(context, "a.b.c.d")
        assertNull(AuthStore.getDeviceToken(context))
        assertFalse(AuthStore.hasDeviceToken(context))
        AuthStore.saveTokenIfValid(context, "a.b.c")
        assertEquals("a.b.c", AuthStore.getDeviceToken(context))
        // A bad token later does not replace the good one.
        AuthStore.saveTokenIfValid(context, "junk")
        assertEquals("a.b.c", AuthStore.getDeviceToken(context))
    }

    @Test
    fun theExpiryIsReadFromThePayloadAndAnUnreadableOneIsNeverFresh() {
        assertEquals(1_700_000_000_000L, AuthStore.parseExpiryMillis(jwt("""{"exp":1700000000}""")))
        assertNull(AuthStore.parseExpiryMillis(jwt("""{"sub":"x"}""")))
        assertNull(AuthStore.parseExpiryMillis("h.%%%.s"))

        assertFalse(AuthStore.isTokenFresh(context))
        AuthStore.saveTokenIfValid(context, jwt("""{"sub":"x"}"""))
        assertFalse(AuthStore.isTokenFresh(context))
    }
}
