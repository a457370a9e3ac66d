/*
 * Runs LauncherAppsLoader on the IO dispatcher and writes its list into the given state only after
 * loading returns, back on the caller's context.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listLoader2(context: Context, listApps2: MutableState<List<Any?>>) {
    val loadApps = Dispatchers.IO;
    @Suppress("UNCHECKED_CAST") val loadedData = withContext(loadApps, LauncherAppsLoader(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<Any?>);
    listApps2.value = loadedData
}
