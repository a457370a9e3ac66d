package app.auth

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Keeps the device auth token and the signed-in user's profile fields in shared preferences.
 */
object AuthStore {
    private const val PREFS = "nexus_auth"
    private const val KEY_TOKEN = "device_token"
    private const val KEY_EMAIL = "user_email"

    /** Serializes [verifyWithServer] so only one verification runs at a time. */
    private val mutex = Mutex()

    @JvmField val httpClient = run {
        val b = http.HttpClientBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        Y7.s_2(b)
    }

    @JvmStatic fun getDeviceToken(context: Context): String? =
        prefs(context).getString(KEY_TOKEN, null)

    @JvmStatic fun getUserEmail(context: Context): String? =
        prefs(context).getString(KEY_EMAIL, null)

    @JvmStatic fun hasDeviceToken(context: Context): Boolean = getDeviceToken(context) != null

    /** Stores the token when it has the three dot-separated parts of a JWT. */
    fun saveTokenIfValid(context: Context, token: String) {
        val parts = token.split(".")
        // Only the part count is checked; the payload is not decoded here.
        if (parts.size != 3) return
        writeToken(context, token)
    }

    /** exp claim → epoch millis, or null. */
    @JvmStatic fun parseExpiryMillis(jwt: String): Long? = try {
        val parts = jwt.split(".")
        if (parts.size != 3) null else {
            // JWT payloads are unpadded base64url; any decode or JSON failure yields null.
            val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val exp = JSONObject(String(payload, Charsets.UTF_8)).optLong("exp", 0L)
            // A missing or zero exp gives null, so such a token never counts as fresh.
            if (exp == 0L) null else exp * 1000L
        }
    } catch (e: Exception) { null }

    /** True when a token exists and is not obviously past its expiry (30s skew). */
    @JvmStatic fun isTokenFresh(context: Context): Boolean {
        val t = getDeviceToken(context) ?: return false
        val exp = parseExpiryMillis(t) ?: return false
        // Fresh only while expiry is more than 30 seconds ahead: exp 1,700,000,000 s becomes
        // 1,700,000,000,000 ms, so it counts until 1,699,999,970,000 ms.
        return exp > System.currentTimeMillis() + 30_000
    }

    /**
     * DeviceTokenMinter on the IO dispatcher: true when the token is kept or renewed at
     * /auth/device, false when the renewal failed while the token is unexpired, null when there is
     * no token, the server rejects it, or it has expired. Concurrent callers wait on the mutex in
     * turn.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun verifyWithServer(context: Context): Boolean? = mutex.withLock {
        withContext(Dispatchers.IO, DeviceTokenMinter(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean?)
    }

    @JvmStatic fun getUserAvatar(context: Context): String? =
        prefs(context).getString("user_avatar", null)

    // Stores the token, or removes it when null.
    @JvmStatic fun writeToken(context: Context, token: String?) {
        val e = prefs(context).edit()
        if (token == null) e.remove(KEY_TOKEN) else e.putString(KEY_TOKEN, token)
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        e.apply()
    }

    /** The stored device token, under the names the other callers use. */
    @JvmStatic fun token(context: Context): String? = getDeviceToken(context)

    @JvmStatic fun getToken(context: Context): String? = getDeviceToken(context)

    @JvmStatic fun getAccessToken(context: Context): String? = getDeviceToken(context)

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
