package app.overlay;


import android.content.Context;

import app.files.NameFilter;
import app.quest.alarm.QuestComparator;
import global.tar.greatsage.service.SageAccessibilityService;
import app.format.StringFormat;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * File queue of pending dictations. Each entry is two files:
 *   <ts>.wav — the audio
 *   <ts>.app — target app name
 * Draining sends the entries one by one and deletes both files of each; a PausedState result stops the
 * drain and keeps the remaining files for a later attempt.
 */
public final class DictationQueue {

    public static final DictationQueue INSTANCE = new DictationQueue();
    public static final AtomicBoolean draining = new AtomicBoolean(false);

    /**
     * Created on every call so callers never meet a missing directory; mkdirs on an existing
     * directory just returns false, and that result is ignored.
     */
    public static File queueDir(Context ctx) {
        File dir = new File(ctx.getFilesDir(), "dictate_queue");
        dir.mkdirs();
        return dir;
    }

    /** Replays queued dictations into the focused field. Returns the number of entries removed from the queue. */
    public static int drainQueue(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (!draining.compareAndSet(false, true)) return 0; // another drain is already working
        try {
            SageAccessibilityService service = SageAccessibilityService.instance;
            // Without a running accessibility service nothing is sent and every file stays queued.
            if (service == null) return 0;
            int moved = 0;
            // Entries are replayed in the order pendingItems sorts them.
            for (Object entry : kotlin.collections.CollectionsKt.reversed(pendingItems(ctx))) {
                kotlin.Pair item = (kotlin.Pair) entry;
                long ts = ((Number) item.getFirst()).longValue(); String app = (String) item.getSecond();
                File wav = new File(queueDir(ctx), ts + ".wav");
                // The stem is read as epoch milliseconds and passed on in ISO-8601 UTC form.
                String iso = Instant.ofEpochMilli(ts).toString();
                // On PausedState the current entry and all later ones keep their files; entries
                // sent before it are already deleted.
                if (((SageDictateOverlay) service.serviceLazy.getValue()).transcribe(kotlin.io.FilesKt.readBytes(wav), app, iso) instanceof PausedState) break;
                // Both files go only after a non-paused result. The delete results are ignored.
                wav.delete(); new File(queueDir(ctx), ts + ".app").delete();
                moved++;
            }
            return moved;
        } finally {
            draining.set(false);
        }
    }

    /** Pending clips as (ts, target app) pairs; the app name is "" when no .app file exists. */
    public static List pendingItems(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        File[] files = queueDir(ctx).listFiles(new NameFilter(4));
        // listFiles gives null when the directory can't be read; treat that as an empty queue.
        if (files == null) files = new File[0];
        ArrayList items = new ArrayList();
        for (File file : files) {
            Intrinsics.checkNotNull(file);
            String stem = file.getName(); Intrinsics.checkNotNullExpressionValue(stem, "getName(...)");
            // The stem is cut at the returned index unless it is -1.
            int dot = F7.p_2.O1(6, stem, ".");
            if (dot != -1) stem = stem.substring(0, dot);
            Number ts = kotlin.text.StringsKt.toLongOrNull(stem);
            Object item = null;
            // A stem that yields no number adds no entry.
            if (ts != null) {
                File appFile = new File(queueDir(ctx), StringFormat.fileName(ts.longValue(), ".app"));
                item = new kotlin.Pair(Long.valueOf(ts.longValue()), appFile.exists() ? kotlin.io.FilesKt.readText(appFile, kotlin.text.Charsets.UTF_8) : "");
            }
            if (item != null) items.add(item);
        }
        return kotlin.collections.CollectionsKt.sortedWith(items, new QuestComparator(1));
    }
}
