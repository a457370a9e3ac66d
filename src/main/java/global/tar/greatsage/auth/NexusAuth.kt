package global.tar.greatsage.auth

import android.content.Context
import android.util.Base64
import app.auth.AuthStore
import org.json.JSONObject

/**
 * The signed-in session as the Sage screens, view models and workers read it: the device token
 * that AuthStore keeps in the "nexus_auth" preferences, its expiry, the cached avatar, and the
 * renewal of the token at the API's /auth/device endpoint.
 */
object NexusAuth {

    /** The stored token, fresh or not; null when nobody signed in on this device. */
    fun getAccessToken(context: Context): String? = AuthStore.getDeviceToken(context)

    /** True while the stored token is more than 30 seconds from its expiry. */
    fun isLoggedIn(context: Context): Boolean = AuthStore.isTokenFresh(context)

    /** True when a token is stored, expired or not, so a renewal can be tried. */
    fun hasStoredSession(context: Context): Boolean = AuthStore.hasDeviceToken(context)

    fun getUserAvatar(context: Context): String? = AuthStore.getUserAvatar(context)

    /** The exp claim of the stored token in epoch milliseconds, or null when it has none. */
    fun getTokenExpiryMs(context: Context): Long? = getAccessToken(context)?.let { expiryMillis(it) }

    private fun expiryMillis(jwt: String): Long? = try {
        val parts = jwt.split(".")
        if (parts.size != 3) null else {
            val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val exp = JSONObject(String(payload, Charsets.UTF_8)).optLong("exp", 0L)
            if (exp == 0L) null else exp * 1000L
        }
    } catch (e: Exception) { null }

    /**
     * Renews the stored token through AuthStore.verifyWithServer (DeviceTokenMinter). true: a new
     * token is stored (or the old one has more than 170 days left). false: the renewal failed for a
     * passing reason while the old token is still valid. null: no token, the server refused it
     * (401/403), or it failed after the token expired; the user has to sign in again.
     */
    suspend fun refreshTokens(context: Context): Boolean? = AuthStore.verifyWithServer(context)
}
