package app.ui.screens3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * photoBatchUploader as the launched block the photo picker builds (PhotoPickerCallback: `new
 * PhotoBatchUploader(uris, freeSlots, photos, context, quest, viewModel, loading, error, null)`, then
 * launch): uploads the picked photos into the proof list. The trailing continuation is the compiled form's
 * and is not used.
 */
class PhotoBatchUploader(
    private val uris: List<Uri>,
    private val batchLimit: Int,
    private val photos: SnapshotStateList<ProofImage>,
    private val context: Context,
    private val quest: SystemQuest,
    private val api: SystemViewModel,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        photoBatchUploader(uris, batchLimit, photos, context, quest, api, busy, error)
    }
}
