package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The launched block of [launchSageSession] as ActionHandler (kind 3) constructs it: the context, the
 * base URL, the HTTP client and the state the e-mail list goes to, then the (unused, always null)
 * continuation of the compiled lambda form.
 * Lost from the first commit; written from its caller and [launchSageSession].
 */
class LaunchSageSession(
    private val ctx: Context,
    private val baseUrl: String,
    private val client: okhttp3.OkHttpClient,
    private val emails: MutableState<List<String>>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchSageSession(ctx, baseUrl, client, emails)
    }
}
