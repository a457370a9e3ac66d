package app.ui.forge

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.code.ui.ImageToDataUri
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.readUris(uris: List<Uri>, context: Context, output: SnapshotStateList<String>) {
    for (uri in uris) {
        val result = ImageToDataUri(context, uri, null).invokeSuspend(Unit) as String?
        // Null results are skipped; the rest are appended in uri order to existing output.
        result?.let { output.add(it) }
    }
}

/**
 * The launched block of [readUris] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class UriTextReader(
    private val uris: List<Uri>,
    private val context: Context,
    private val output: SnapshotStateList<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        scope.readUris(uris, context, output)
    }
}
