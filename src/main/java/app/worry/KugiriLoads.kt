package app.worry

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sealed Kugiri sessions, loaded on the IO dispatcher by [SyncKugiri] (which first restores the
 * stored session and retries a seal left unsent). Empty when any step fails.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadSealed(context: Context): List<Kugiri> =
    withContext(Dispatchers.IO, SyncKugiri(context, null) as suspend CoroutineScope.() -> List<Kugiri>)

/**
 * Seals [session] on the IO dispatcher by [SealUnsentKugiri]: the running session is cleared locally, its id kept as
 * "unsent" until the server's `/kugiri/<id>/seal` accepts it (else [SyncKugiri] retries it). A failed request comes
 * back as the failure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun sealSession(context: Context, session: Kugiri): Result<Unit> =
    withContext(Dispatchers.IO, SealUnsentKugiri(context, session, null) as suspend CoroutineScope.() -> Result<Unit>)

/**
 * Settles the parked worry [id] on the IO dispatcher by [SettleItemLambda] (`/worry/items/<id>/settle` with
 * its [outcome], next [action], whom to ask and the [options]); a failed post comes back as the failure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun settleWorry(context: Context, id: Long, outcome: String, action: String, askWho: String, options: String): Result<Unit> =
    withContext(Dispatchers.IO, SettleItemLambda(context, id, outcome, action, askWho, options, null) as suspend CoroutineScope.() -> Result<Unit>)

/**
 * Starts free-form speech recognition on [recognizer]: the first recognised string goes to [onText]
 * and [listening] is cleared when recognition ends or fails (see [SpeechListener]). The listener is
 * attached before listening starts, so results arriving at once find it in place.
 */
fun startListening(recognizer: SpeechRecognizer?, onText: (String) -> Unit, listening: MutableState<Boolean>) {
    if (recognizer == null) return
    recognizer.setRecognitionListener(SpeechListener(onText, listening))
    recognizer.startListening(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
    )
}

/**
 * The worry settings from the server, fetched, parsed and stored on the IO dispatcher by
 * [LoadWorryState], or the failure (the stored settings then stay as they were).
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadWorryState(context: Context): Result<WorryState> =
    withContext(Dispatchers.IO, LoadWorryState(context, null) as suspend CoroutineScope.() -> Result<WorryState>)
