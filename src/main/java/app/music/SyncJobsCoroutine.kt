/*
 * Imports either a single link or a whole list, then enqueues the jobs that come back and tracks
 * their progress. When loadJob is non-null the list branch runs and loadLink is ignored. If both
 * are null, the function only clears error, sets progress to 0.02 and returns. When the import
 * step fails, its message goes into error and progress is cleared. Cancellation is rethrown so the
 * caller's scope still stops. onDone runs when no error is left after tracking, or when the list
 * had nothing new.
 */
package app.music

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.MusicImportLauncher
import app.overlay.MusicNotifications
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncJobsCoroutine(
    loadJob: ListFind?,
    ctx: Context,
    onDone: () -> Unit,
    loadLink: LinkFind?,
    error: MutableState<String?>,
    progressValue: MutableState<Float?>,
    loadJobName: MutableState<String>,
    importJobId: MutableState<Boolean>,
    failMessage: MutableState<Boolean>,
    importJobs: MutableState<Set<String>?>,
) {
    error.value = null
    // A non-null value marks the sync as running before any job exists; null is what failures and
    // the nothing-new case leave behind.
    progressValue.value = 0.02f
    if (loadJob == null) {
        val link = loadLink ?: return
        // Single link: import it as one job, then track that job's progress.
        val job = runCatching {
            withContext(Dispatchers.IO, ImportSongCoroutine(ctx, link, loadJobName, importJobId, failMessage, null) as suspend CoroutineScope.() -> MusicStore.Job)
        }.onFailure {
            if (it is kotlinx.coroutines.CancellationException) throw it
            error.value = it.message
            progressValue.value = null
        }.getOrNull() ?: return
        // A blank label, such as " ", falls back to link.source for the import name.
        val name =
            job.label.ifBlank {
                link.source
            }
        MusicImportLauncher.enqueueImport(ctx, name, listOf(job.id))
        // error is passed into tracking, so the check below sees anything written there while the
        // job ran.
        trackJobProgress(progressValue, ctx, error, job)
        if (error.value == null) onDone()
    } else {
        // Whole playlist: enqueue every new job, then track all of them.
        val addList =
            runCatching {
                withContext(Dispatchers.IO, ImportListCoroutine(ctx, loadJob, loadJobName, importJobId, failMessage, null) as suspend CoroutineScope.() -> MusicStore.ListImport?)
            }.onFailure {
                if (it is kotlinx.coroutines.CancellationException) throw it
                error.value = it.message
                progressValue.value = null
            }.getOrNull() ?: return
        // Every entry is already stored, so nothing is enqueued or tracked; a notice is posted and
        // the sync counts as done.
        if (addList.jobs.isEmpty()) {
            progressValue.value = null
            val label = loadJobName.value
            MusicNotifications.postNotification(
                MusicNotifications.INSTANCE,
                ctx,
                "Nothing new in " + (if (label.isBlank()) loadJob.title else label),
                "All ${loadJob.entries.size} songs are already in the loft.",
            )
            onDone()
            return
        }
        val importName =
            loadJobName.value.ifBlank {
                loadJob.title
            }
        val ids = addList.jobs.map { it.id }
        MusicImportLauncher.enqueueImport(ctx, importName, ids)
        // The set of ids removes duplicates before tracking, while the enqueue above gets the full
        // list in order.
        trackJobsProgress(progressValue, ctx, importJobs, error, addList.jobs.map { it.id }.toSet())
        if (error.value == null) onDone()
    }
}
