/*
 * Builds backend requests carrying the stored device token and runs sending on the IO dispatcher
 * through one shared OkHttp client.
 */
package app.ui.screens3

import android.content.Context
import app.auth.AuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object SageApi {
    val client = OkHttpClient()

    // Starts a request to the backend, authorized with the stored device token.
    fun newRequest(context: Context, path: String): Request.Builder {
        val builder = Request.Builder()
        // The path is appended as-is, so it should begin with a slash, e.g. "/v1/items".
        builder.url("https://backend.example$path")
        val token = AuthStore.getDeviceToken(context)
        // With no stored token the header is sent as "Bearer " with an empty value.
        builder.header("Authorization", "Bearer ${token ?: ""}")
        return builder
    }

    /**
     * Runs SendRequestBlock on the IO dispatcher.
     */
    suspend fun sendRequest(
        context: Context,
        payload: kotlinx.serialization.json.JsonObject
    ) = withContext(Dispatchers.IO, SendRequestBlock(context, payload))
}
