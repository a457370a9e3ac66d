/*
 * Drives a MusicImportWorker. It reads a name and the job ids from input data, then polls
 * MusicStore while the worker runs. Each pass derives done and resolved counts and a progress
 * fraction, and pushes them to MusicImportLauncher.activeImports, the foreground notification and
 * an island keyed by token. The loop ends on completion, after more than 40 consecutive failed
 * reads, or on stop. Every exit clears the activeImports entry and the island and reports success.
 */
package app.overlay

import android.app.NotificationManager
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import app.island.IslandManager
import app.island.ListItemSpec
import app.ui.screens3.ComposableTextLambda
import global.tar.greatsage.R
import global.tar.greatsage.data.MusicStore
import global.tar.greatsage.service.MusicImportWorker
import kotlinx.coroutines.delay

/**
 * Polls the music import jobs, keeps the progress notification and island current,
 * and posts a summary notification once every job is resolved.
 */
class MusicImportLoop(val worker: MusicImportWorker) {
    suspend fun run(): ListenableWorker.Result {
        val ctx = worker.applicationContext
        val name = worker.inputData.getString("name") ?: "Music"
        val ids = (worker.inputData.getStringArray("ids")
            ?: return ListenableWorker.Result.success()).toSet()
        // The token comes from the name's hash, so two imports with the same name share one
        // island.
        val token = "music-import-${name.hashCode()}"
        // Consecutive failed reads of the job list.
        var failures = 0
        while (!worker.isStopped) {
            val jobs = runCatching { MusicStore.jobs(ctx) }.getOrNull()
            if (jobs == null) {
                failures++
                if (failures > 40) break
                delay(5_000)
                continue
            }
            val mine = jobs.filter { it.id in ids }
            val done = mine.count { it.state == "done" }
            val resolved = mine.count { it.state == "done" || it.state == "failed" || it.state == "duplicate" }
            val active = mine.firstOrNull { it.state == "fetching" || it.state == "saving" }
            // Each resolved job counts 1, and only the first active job adds its partial progress.
            // For example, 2 resolved plus one at 0.5 out of 5 ids gives 2.5 / 5 = 0.5.
            val frac = ((resolved + (active?.progress ?: 0f)) / ids.size).coerceIn(0f, 1f)
            MusicImportLauncher.activeImports[name] = done to ids.size
            // A failing foreground update is swallowed so polling continues.
            runCatching {
                worker.setForegroundAsync(MusicImportWorker.buildProgressNotification(ctx, name, done, ids.size, frac))
            }
            IslandManager.showIsland(
                ListItemSpec(token, 1, null, null,
                    composableLambdaInstance(1355788586, true, MusicDownloadsStatusContent(name, done, ids)),
                    composableLambdaInstance(-1775597525, true, ComposableTextLambda(1, frac)), null, null, null, null, 0L, 1996),
            )
            // This finishes when every id is resolved, or when the store has jobs but none of
            // ours. An empty job list keeps polling.
            if (mine.isNotEmpty() && resolved >= ids.size || (mine.isEmpty() && jobs.isNotEmpty())) {
                MusicImportLauncher.activeImports.remove(name)
                IslandManager.removeIsland(token)
                val failed = mine.count { it.state == "failed" }
                val dup = mine.count { it.state == "duplicate" }
                val nm = ctx.getSystemService(NotificationManager::class.java)
                // The text checks failures before duplicates, so any failed job picks the first
                // message.
                val notif = NotificationCompat.Builder(ctx, "music_downloads")
                    .setSmallIcon(R.drawable.pride_playlist_24dp_fill0_wght400_grad0_opsz24)
                    .setContentTitle(name)
                    .setContentText(
                        if (failed > 0) "$done of ${ids.size} came in; $failed were private or removed"
                        else if (dup > 0) "$done new, $dup were already in the loft"
                        else "All ${ids.size} songs are in the loft")
                    .setAutoCancel(true)
                    .build()
                // Kotlin's % keeps the hash's sign, so ids fall between 22152 and 24150.
                nm.notify(name.hashCode() % 1000 + 23151, notif)
                break
            }
            // Reset after a successful read, so only consecutive failures count toward the limit.
            failures = 0
            delay(2_000)
        }
        MusicImportLauncher.activeImports.remove(name)
        IslandManager.removeIsland(token)
        return ListenableWorker.Result.success()
    }
}
