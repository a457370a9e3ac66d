/*
 * Keeps the running kugiri session both in memory and in shared preferences, and sends sessions to
 * the backend. restoreSession loads the stored JSON into activeSession once per process,
 * saveSession replaces both copies, and getFreshSession hides sealed or stale sessions.
 * uploadSession and submitSession build authorized JSON POST requests through
 * buildAuthorizedRequest and run them on the IO dispatcher with the shared client. They report
 * failures inside a Result rather than throwing. parseSession turns stored or received JSON into a
 * Kugiri.
 */
package app.worry

import android.content.Context
import android.content.Intent
import app.auth.AuthStore
import global.tar.greatsage.ui.screens.kugiri.KugiriActivity
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object KugiriStore {
    @JvmField @Volatile
    var activeSession: Kugiri? = null // running session kept in memory
    @Volatile
    private var restored = false // stored session is restored only once

    /**
     * A single client is shared by both upload methods: connecting may take up to 15 s and reading
     * up to 20 s.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    @JvmField val jsonType = "application/json".toMediaType()

    /**
     * Throws IllegalStateException when no device token exists, which the upload methods turn into
     * a failed Result; path is appended as is, so it must start with a slash.
     */
    @JvmStatic fun buildAuthorizedRequest(context: Context, path: String): Request.Builder {
        val token = AuthStore.getDeviceToken(context) ?: error("Not signed in")
        return Request.Builder()

            .url("https://backend.example$path")
            .header("Authorization", "Bearer $token")
    }

    /**
     * With endsAt = 1,000,000 ms the session stays fresh until the clock reaches 1,900,000
     * (900,000 ms later); a sealed session is never returned.
     */
    @JvmStatic fun getFreshSession(): Kugiri? {
        val session = activeSession ?: return null
        val pastEnd =
            System.currentTimeMillis() >= session.endsAt + 15 * 60 * 1000 // session stays fresh until 15 mins past its end
        if (session.sealedAt != null || pastEnd) {
            return null
        }
        return session
    }

    // restore the running session from shared preferences
    @JvmStatic fun restoreSession(c: Context) {
        if (restored) return
        // The flag is set before reading, so an absent or unreadable entry is not tried again.
        restored = true
        val json = c.applicationContext
            .getSharedPreferences("kugiri", Context.MODE_PRIVATE)
            .getString("running", null) //get current running session JSON

        // Malformed JSON yields null instead of throwing, which leaves activeSession empty.
        val result: Kugiri? = json?.let { runCatching { parseSession(JSONObject(it)) }.getOrNull() } //parse it if present
        activeSession = result // save session in memory
    }

    //also persist it in sharedPrefs
    @JvmStatic fun saveSession(context: Context, session: Kugiri?, json: JSONObject?) {
        // The session and its JSON arrive separately, so the caller keeps them matching; passing
        // null for both clears memory and removes the stored entry, and apply writes in the
        // background.
        activeSession = session
        context.applicationContext
            .getSharedPreferences("kugiri", Context.MODE_PRIVATE)
            .edit()
            .putString("running", json?.toString()) // json string format of the session
            .apply()
    }

    /**
     * Blank text, the literal text null, and anything Instant.parse rejects all become null, so a
     * bad timestamp never throws.
     */
    private fun parseInstant(s: String?): Long? =
        s?.takeUnless { it.isBlank() || it == "null" }?.let {
            runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
        }

    /**
     * NEW_TASK allows starting from a non-activity context, and REORDER_TO_FRONT reuses a running
     * instance instead of stacking a new one.
     */
    fun launchKugiriActivity(c: Context) {
        c.startActivity(
            Intent(c, KugiriActivity::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
        )
    }

    /**
     * Missing numbers become 0 and missing strings become empty, unparseable start and end times
     * become 0, and the last value may stay null.
     */
    @JvmStatic fun parseSession(json: JSONObject): Kugiri = Kugiri(
        json.optLong("id"),
        json.optString("what"),
        json.optInt("griefMin"),
        json.optString("next"),
        parseInstant(json.optString("startedAt")) ?: 0,
        parseInstant(json.optString("endsAt")) ?: 0,
        parseInstant(json.optString("sealedAt", "")),
    )

    // upload kugiri session data on the IO dispatcher
    @JvmName("uploadSession")
    suspend fun uploadSession(context: Context, kugiri: Kugiri): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // A missing token, a network error or a JSON error ends up as Result.failure, so
            // callers check both the Result and its Boolean.
            runCatching {
                val request = buildAuthorizedRequest(context, "/api/kugiri").apply {
                    post(
                        JSONObject().apply {
                            put("what", kugiri.what)
                            put("griefMin", kugiri.griefMin)
                            put("next", kugiri.next)
                            // Epoch millis are sent as ISO-8601 UTC text, so 0 becomes
                            // 1970-01-01T00:00:00Z; id and sealedAt are not sent.
                            put(
                                "startedAt",
                                Instant.ofEpochMilli(kugiri.startedAt).toString()
                            )
                            put("endsAt", Instant.ofEpochMilli(kugiri.endsAt).toString())
                        }.toString().toRequestBody(jsonType)
                    )
                }.build()

                // isSuccessful is true for 2xx codes, and use closes the response.
                httpClient.newCall(request).execute().use { it.isSuccessful }
            }
        }

    @JvmName("submitSession")
    suspend fun submitSession(
        context: Context,
        what: String,
        griefMin: Int,
        next: String
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // Uses the same endpoint as uploadSession but sends no timestamps.
            val request = buildAuthorizedRequest(context, "/api/kugiri").apply {
                post(
                    JSONObject()
                        .put("what", what)
                        .put("griefMin", griefMin)
                        .put("next", next)
                        .toString()
                        .toRequestBody(jsonType)
                )
            }.build()

            httpClient.newCall(request).execute().use { it.isSuccessful }
        }
    }
}
