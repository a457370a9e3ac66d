package app.meetings

import app.auth.AuthStore
import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Used by MeetingApi's init loop, which hands every event's text to onMeetingEventJson and opens
 * the stream again 5 seconds after it ends or fails. Opens the meetings event stream (server-sent
 * events) with the signed-in device's token and calls [onEvent] with the data of each event, until
 * the server closes the stream. The token is read through the application context the Application
 * publishes at start; before that, or when not signed in, the call fails and the loop tries again.
 */
private val streamClient = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(0, TimeUnit.SECONDS)
    .build()

suspend fun MeetingApi.eventStream(onEvent: (String) -> Unit) = withContext(Dispatchers.IO) {
    val context = HapticShortcuts.appContext ?: throw IOException("No application context yet")
    val token = AuthStore.getDeviceToken(context) ?: throw IOException("Not signed in")
    val request = Request.Builder()
        .url("https://api.assistant.example/meetings/events")
        .header("Authorization", "Bearer $token")
        .header("Accept", "text/event-stream")
        .build()
    streamClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val source = response.body?.source() ?: throw IOException("Empty stream")
        while (true) {
            val line = source.readUtf8Line() ?: break
            // Only data lines carry an event; comments, ids and blank separators are skipped.
            if (!line.startsWith("data:")) continue
            val payload = line.removePrefix("data:").trim()
            if (payload.isNotEmpty()) onEvent(payload)
        }
    }
}
