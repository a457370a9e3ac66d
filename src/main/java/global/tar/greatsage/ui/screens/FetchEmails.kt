/*
 * Loads the user's addresses with a bearer-token GET and writes the reply's emails array into the
 * given state. execute() blocks and no dispatcher is switched here, so the caller's context
 * decides which thread waits.
 */
package global.tar.greatsage.ui.screens

import android.content.Context

import androidx.compose.runtime.MutableState

import global.tar.greatsage.auth.NexusAuth

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

internal suspend fun fetchEmails(
    context: Context,
    baseUrl: String,
    client: OkHttpClient,
    emails: MutableState<List<String>>
) {
    // Any failure is swallowed, leaving the previous list in place.
    try {
        val token = NexusAuth.getAccessToken(context) ?: return
        val req = Request.Builder()
            .url("$baseUrl/auth/emails")
            .addHeader("Authorization", "Bearer $token").build()
        val res = client.newCall(req).execute()
        res.use { if (res.isSuccessful) {
            val json = JSONObject(res.body!!.string())
            val arr = json.getJSONArray("emails")
            emails.value = (0 until arr.length()).map { arr.getString(it) }
        } }
    } catch (_: Exception) {}
}
