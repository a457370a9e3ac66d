/*
 * Runs fetchEmails with the prompt and HTTP client on the IO dispatcher, passing the state that
 * receives its list of strings.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchSageSession(
    ctx: Context,
    tidyPrompt: String,
    onSageRequest: okhttp3.OkHttpClient,
    onSageResponse: MutableState<List<String>>,
) {
    withContext(Dispatchers.IO) { global.tar.greatsage.ui.screens.fetchEmails(ctx, tidyPrompt, onSageRequest, onSageResponse) }
}
