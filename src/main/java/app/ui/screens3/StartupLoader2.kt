/*
 * Runs EmailListFetcher's work on the IO dispatcher with the client and the isReady state, and
 * sets isVisible to true only after that work returns.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import okhttp3.OkHttpClient as HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartupLoader2(context: Context, client: HttpClient, isReady: MutableState<List<String>>, isVisible: MutableState<Boolean>) {
    withContext(Dispatchers.IO) { EmailListFetcher(context, client, isReady, null).invokeSuspend(Unit) };
    isVisible.value = true;
}
