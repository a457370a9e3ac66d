package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The launched block of an e-mail row's remove mark as ActionHandler (kind 3) constructs it: the context, the
 * row's address, the HTTP client and the state the e-mail list goes to, then the (unused, always null)
 * continuation of the compiled lambda form. Its body runs FetchEmailsCoroutine (the address's removal, whose
 * answer is the new list) on IO, as StartupLoader2 runs EmailListFetcher. Used by its caller and
 * FetchEmailsCoroutine.
 */
class LaunchSageSession(
    private val ctx: Context,
    private val email: String,
    private val client: okhttp3.OkHttpClient,
    private val emails: MutableState<List<String>>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { FetchEmailsCoroutine(ctx, email, client, emails, null).invokeSuspend(Unit) }
    }
}
