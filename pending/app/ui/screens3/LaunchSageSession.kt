package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchSageSession(
    ctx: Context,
    tidyPrompt: String,
    onSageRequest: HttpClient,
    onSageResponse: MutableState<KidaiReply?>,
) {
    // The fetch runs on the IO dispatcher, and this function returns only after it finishes.
    withContext(Dispatchers.IO) { fetchEmailsCoroutine(ctx, tidyPrompt, onSageRequest, onSageResponse) }
}
