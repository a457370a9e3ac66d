/*
 * Imports picked files one at a time and shows each one as a FileRow in the shared list. It
 * updates that row as the file moves on. Each file is inspected and uploaded. If the server starts
 * a job, that job is polled every 700 ms until it reaches done, failed or duplicate. Rows are
 * addressed by the index they had when added, and every write checks that this index still exists.
 * importing is set false at the start and true only after the loop, followed by a notice that sums
 * up the duplicates.
 */
package app.music

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.overlay.MusicNotifications
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
internal suspend fun uploadFilesCoroutine(
    error: MutableState<String?>,
    importing: MutableState<Boolean>,
    ctx: Context,
    finished: SnapshotStateList<FileRow>,
    it: List<Uri>,
) {
    error.value =
        null
    importing.value =
        false
    for (uri in it) {
        // A file that cannot be read is skipped.
        val picked =
            runCatching {
                // If inspection throws, the file gets no row at all.
                withContext(Dispatchers.IO, InspectTrackCoroutine(ctx, uri, null) as suspend CoroutineScope.() -> MusicStore.Picked)
            }.getOrNull() ?: continue
        // The new row goes at the current size; for example, with 3 rows already present its index
        // is 3.
        val index = finished.size
        finished.add(FileRow(picked.name, "uploading", 0f, null))
        val sentResult =
            runCatching {
                // UploadTrackCoroutine gets the shared list and index, so each write below
                // checks the index is still in range.
                withContext(Dispatchers.IO, UploadTrackCoroutine(ctx, uri, index, finished, null) as suspend CoroutineScope.() -> MusicStore.Sent)
            }
        val failure = sentResult.exceptionOrNull()
        // When the upload fails, the row turns failed, keeps its progress and shows the exception
        // message; the getOrNull below then moves on to the next file.
        if (failure != null && index >= 0 && index < finished.size) {
            finished[index] = finished[index].let { row -> FileRow(row.name, "failed", row.progress, failure.message) }
        }
        val sent = sentResult.getOrNull() ?: continue
        when (sent) {
            is MusicStore.Sent.Duplicate -> {
                if (index >= 0 && index < finished.size) {
                    finished[index] =
                        finished[index].let { row -> FileRow(row.name, "duplicate", 1f, sent.title) }
                }
            }
            is MusicStore.Sent.Started -> {
                if (index >= 0 && index < finished.size) {
                    // The upload itself has finished, so progress is 1; the row now waits on the
                    // server job.
                    finished[index] = finished[index].let { row -> FileRow(row.name, "reading", 1f, row.detail) }
                }
                var job = sent.job
                // Poll until the job reaches a final state; a failed poll keeps the last known job.
                while (job.state != "done" && job.state != "failed" && job.state != "duplicate") {
                    delay(700L)
                    job =
                        runCatching {
                            withContext(Dispatchers.IO, LoadJobStartedCoroutine(ctx, sent, null) as suspend CoroutineScope.() -> MusicStore.Job?)
                        }.getOrNull() ?: job
                }
                // Only a done job that has a song is kept; if keeping it fails, runCatching drops
                // the error and the row still takes the job's state.
                if (job.state == "done" && job.song != null) {
                    runCatching {
                        withContext(Dispatchers.IO, KeepUploadedCoroutine(ctx, uri, kotlin.jvm.internal.Ref.ObjectRef<MusicStore.Job>().apply { element = job }, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
                // The row takes the job's final state string, so the counts after the loop see its
                // done or duplicate.
                val finish: (FileRow) -> FileRow = { row -> FileRow(row.name, job.state, row.progress, row.detail) }
                if (index >= 0 && index < finished.size) {
                    finished[index] = finish(finished[index])
                }
            }
        }
    }
    importing.value =
        true
    // The counts cover the whole list, including rows that were already there before this call.
    val duplicates = finished.count { row -> row.state == "duplicate" }
    val added = finished.count { row -> row.state == "done" }
    // With no duplicates there is no notice; for example, 2 duplicates and 3 done rows give "2
    // duplicates were skipped" and end the text with " 3 added."
    if (duplicates > 0) {
        MusicNotifications.postNotification(
            MusicNotifications.INSTANCE,
            ctx,
            if (duplicates == 1) "One duplicate was skipped" else "$duplicates duplicates were skipped",
            "Already in the loft: no second copy made." + (if (added > 0) " $added added." else ""),
        )
    }
}
