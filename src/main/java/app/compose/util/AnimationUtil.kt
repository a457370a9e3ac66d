package app.compose.util

import http.HttpRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request building shared by the sign-in calls: [buildRequest] gives the builder [method] with
 * [content] as its body, typed [contentType], and builds the request (the request-body companion
 * the compiled call hands in is not needed for that).
 */
object AnimationUtil {
    @JvmStatic
    fun buildRequest(
        contentType: String,
        @Suppress("UNUSED_PARAMETER") bodies: Any?,
        content: String,
        builder: HttpRequest,
        method: String,
    ): Request = builder.method(method, content.toRequestBody(contentType.toMediaType())).build()
}
