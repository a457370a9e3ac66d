package global.tar.greatsage.ui.viewmodel

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Uploads raw image bytes to the backend's /upload endpoint; returns the image URL, or null on failure. */
internal suspend fun SystemViewModel.uploadProofImage(filename: String, mimeType: String, bytes: ByteArray): String? =
    withContext(Dispatchers.IO) {
        // Any exception, including a malformed content type or response JSON, yields null.
        try {
            // Replace unsafe characters, then URL-encode the name for the query string
            val safe = filename.replace(Regex("[^a-zA-Z0-9._-]"), "_")
            // The same type goes in the header and the body's media type.
            val contentType = mimeType.ifBlank { "image/jpeg" }
            // E.g. "my photo (1).png" becomes "my_photo__1_.png", which encoding then leaves
            // unchanged.
            val req = Request.Builder()
                .url("$baseUrl/upload?filename=${URLEncoder.encode(safe, "UTF-8")}")
                .header("Authorization", "Bearer $authToken")
                .header("Content-Type", contentType)
                .post(bytes.toRequestBody(contentType.toMediaType()))
                .build()
            val resp = httpLong.newCall(req).execute()
            val body = resp.body?.string()
            // A non-2xx status, a missing body or a missing "url" field gives null.
            if (!resp.isSuccessful || body == null) null
            else json.parseToJsonElement(body).jsonObject["url"]?.jsonPrimitive?.contentOrNull
        } catch (e: Exception) { null }
    }
