package app.dashboard

import android.content.Context
import global.tar.greatsage.data.SageEvent
import kotlinx.coroutines.flow.Flow

/**
 * Used by SageChatViewModel's init, which runs it in viewModelScope beside the state collector,
 * with the app context. Keeps the last final transcript of the server's speech recogniser, with the
 * time it came, in the "sage_chat" preferences, so the words of a voice turn are not lost when the
 * chat drops the turn; an ignored or blank transcript leaves the stored one as it is.
 */
suspend fun Flow<SageEvent>.runDeepTranscriptFallback(context: Context) {
    val prefs = context.getSharedPreferences("sage_chat", Context.MODE_PRIVATE)
    collect { event ->
        if (event is SageEvent.SttFinal && event.text.isNotBlank()) {
            prefs.edit()
                .putString("last_transcript", event.text)
                .putLong("last_transcript_at", System.currentTimeMillis())
                .apply()
        }
    }
}
