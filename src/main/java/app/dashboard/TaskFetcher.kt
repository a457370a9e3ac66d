/*
 * Performs a blocking GET of the tasks endpoint with the view model's bearer token and returns the
 * body text. On a 401 with a context available, it re-verifies through AuthStore, stores the
 * refreshed token and retries once. Other failures throw an exception carrying the HTTP code.
 */
package app.dashboard

import app.auth.AuthStore
import okhttp3.OkHttpClient
import okhttp3.Request

class TaskFetcher(private val viewModel: TaskViewModel) {
    suspend fun fetch(): String? {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("${viewModel.baseUrl}/tasks")
            .header("Authorization", "Bearer ${viewModel.authToken}")
            .get()
            .build()
        // execute blocks the current thread until the response arrives.
        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            return response.body?.string()
        }
        // The response code is still readable after close, so the 401 check below works.
        response.close()
        // On 401, re-verify the device and retry once with the refreshed token.
        val context = viewModel.context
        if (response.code == 401 && context != null) {
            val ok = AuthStore.verifyWithServer(context)
            if (ok == true) {
                // Keeps the old token if the store returns null, so the retry may send the same
                // token again.
                viewModel.authToken = AuthStore.getDeviceToken(viewModel.context!!) ?: viewModel.authToken
                val retry = OkHttpClient().newCall(
                    Request.Builder().url("${viewModel.baseUrl}/tasks")
                        .header("Authorization", "Bearer ${viewModel.authToken}").get().build()
                ).execute()
                if (retry.isSuccessful) return retry.body?.string()
                retry.close()
                throw Exception("HTTP ${retry.code}")
            }
            throw Exception("HTTP 401")
        }
        throw Exception("HTTP ${response.code}")
    }
}
