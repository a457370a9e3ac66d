package global.tar.greatsage.ui.viewmodel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Posts a JSON body to the given path and returns the raw response. */
suspend fun SystemViewModel.habitPostCall(path: String, body: String): Response =
    httpLong.newCall(
        Request.Builder()
            .url(baseUrl + path)
            .header("Authorization", "Bearer $authToken")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
    ).execute()
