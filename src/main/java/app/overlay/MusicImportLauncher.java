/*
 * Starts a background import for a named list of track ids. It first records progress (0, total)
 * in the observable activeImports map under that name, then enqueues a unique WorkManager job. The
 * job's input data holds the name and the ids as a string array. An empty list records nothing and
 * schedules nothing.
 */
package app.overlay;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import global.tar.greatsage.service.MusicImportWorker;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MusicImportLauncher {
    public static final MusicImportLauncher INSTANCE = new MusicImportLauncher();
    public static final SnapshotStateMap<String, Pair<Integer, Integer>> activeImports = SnapshotStateKt.mutableStateMapOf();

    public static void enqueueImport(Context c, String name, List<String> ids) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(name, "name");
        if (ids.isEmpty()) {
            return;
        }
        // Example: four ids store the pair (0, 4). This runs before enqueueing, so observers see
        // the entry at once.
        activeImports.put(name, new Pair<>(0, Integer.valueOf(ids.size())));
        WorkManager workManager = WorkManager.getInstance(c);
        // The work name comes from the name's hash, so every call with the same name maps to the
        // same unique work.
        String str = "music-import-" + name.hashCode();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MusicImportWorker.class);
        Pair[] pairArr = {new Pair("name", name), new Pair("ids", ids.toArray(new String[0]))};
        Data.Builder dataBuilder = new Data.Builder();
        for (int i = 0; i < 2; i++) {
            Pair pair = pairArr[i];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        builder.setInputData(dataBuilder.build());
        // With KEEP, a second call for a name whose work is still pending or running is ignored by
        // WorkManager. The activeImports entry is still reset to zero.
        workManager.enqueueUniqueWork(str, ExistingWorkPolicy.KEEP, builder.build());
    }
}
