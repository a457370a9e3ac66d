/*
 * Coroutine body of the music save worker. It reads a playlist id from the input data, loads that
 * playlist's name and song list from MusicStore, then saves each song that is not yet stored
 * locally. Each progress update goes to three places: MusicSaveManager.saveStates keyed by the
 * playlist id, a foreground notification, and an island entry with id music-save. At the end the
 * map entry and the island are removed and a completion notification is posted. The work succeeds
 * only when the count of stored songs equals the list size; otherwise it asks to be retried.
 */
package app.overlay;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import app.util.Pair2;
import kotlin.Unit;
import kotlin.ResultKt;
import compat.kotlin.Result;
import kotlinx.coroutines.CoroutineScope;
import app.island.IslandManager;
import app.island.ListItemSpec;
import kotlin.ranges.RangesKt;
import app.music.Playlist;
import app.music.Song;
import notify.CapturedFrame;
import app.ui.screens3.ActionCallback3;
import androidx.work.ListenableWorker;
import androidx.work.ForegroundInfo;
import app.text2.Strings;

import global.tar.greatsage.data.MusicStore;
import global.tar.greatsage.service.MusicSaveWorker;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.work.WorkerParameters;

import android.app.NotificationManager;
import android.content.Context;

import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MusicSaveWork extends SuspendLambda implements Function2 {
    /**
     * Receives the object passed to create; invokeSuspend reads it back as the CoroutineScope and
     * hands it to each save's callback.
     */
    public Object scope;
    public final MusicSaveWorker worker;

    public MusicSaveWork(MusicSaveWorker musicSaveWorker, Continuation continuation) {
        super(2, continuation);
        this.worker = musicSaveWorker;
    }

    /**
     * Publishes one progress snapshot for playlist id str, named str2, to saveStates, the
     * foreground notification and the island. The completed count is read from tapCounter at the
     * time of the call.
     */
    public static final void updateProgress(List list, IntRef tapCounter, String str, MusicSaveWorker musicSaveWorker, String str2, Context context, float f) {
        // Example: with 3 of 8 songs done and f 0.5, the fraction is 3.5 / 8 = 0.4375. An empty
        // list reports 1 instead of dividing by zero, and clamping keeps the result inside 0..1.
        float f2 = list.isEmpty() ? 1.0f : RangesKt.coerceIn((tapCounter.element + f) / list.size(), 0.0f, 1.0f);
        Float valueOf = Float.valueOf(f2);
        MusicSaveManager.INSTANCE.getClass();
        MusicSaveManager.saveStates.put(str, valueOf);
        // A failure while building or setting the foreground notification is caught and dropped,
        // so the snapshot still reaches the island.
        try {
            musicSaveWorker.getClass();
            ForegroundInfo buildSaveNotification = MusicSaveWorker.Companion.buildSaveNotification(context, str2, tapCounter.element, list.size(), f2, str);
            musicSaveWorker.setForegroundAsync(buildSaveNotification);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Playlist playlist = new Playlist(str, str2, list, tapCounter.element, f2);
        musicSaveWorker.getClass();
        // Every snapshot is posted under the id music-save, the same id that is removed when the
        // work finishes. The three MusicSaveIslandContent lambdas share one Playlist and differ
        // only by index 0, 1 and 2.
        IslandManager.showIsland(IslandManager.INSTANCE, new ListItemSpec("music-save", 1, null, null,
                ComposableLambdaKt.composableLambdaInstance(-1252624532, true, new MusicSaveIslandContent(playlist, 0)),
                ComposableLambdaKt.composableLambdaInstance(-1070891283, true, new MusicSaveIslandContent(playlist, 1)), null,
                ComposableLambdaKt.composableLambdaInstance(-707424785, true, new MusicSaveIslandContent(playlist, 2)), null, null, 0L, 1868),
                false, 0L, 0L, false, 30);
    }

    /**
     * Builds a fresh coroutine for each run and keeps the passed object as its scope.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MusicSaveWork musicSaveWork = new MusicSaveWork(this.worker, continuation);
        musicSaveWork.scope = obj;
        return musicSaveWork;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicSaveWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was started with a failure, before any work begins.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ListenableWorker listenableWorker = this.worker;
        Context context = listenableWorker.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        String b = listenableWorker.getInputData().getString("id");
        // Without a playlist id there is nothing to save, so the work fails outright instead of
        // retrying.
        if (b == null) {
            return ListenableWorker.Result.failure();
        }
        Object obj2;
        try {
            obj2 = MusicStore.INSTANCE.manifest(context, b);
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        Throwable manifestFailure = Result.exceptionOrNull(obj2);
        // If loading the manifest throws, any progress entry for this id is cleared and
        // WorkManager is asked to retry later.
        if (manifestFailure != null) {
            MusicSaveManager.INSTANCE.getClass();
            MusicSaveManager.saveStates.remove(b);
            return ListenableWorker.Result.retry();
        }
        kotlin.Pair pair = (kotlin.Pair) obj2;
        String str = (String) pair.getFirst();
        List list = (List) pair.getSecond();
        MusicSaveWorker.Companion.ensureChannel(context);
        IntRef tapCounter = new IntRef();
        int i = 0;
        // Counts the songs already stored locally so progress starts from them. The overflow check
        // stops the count from wrapping past Integer.MAX_VALUE.
        if (list == null || !list.isEmpty()) {
            for (Song song : (List<Song>) list) {
                MusicStore musicStore = MusicStore.INSTANCE;
                if (musicStore.local(context, song) != null && (i = i + 1) < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        tapCounter.element = i;
        // An initial snapshot is published before any download. For example, 5 of 12 songs already
        // local starts the fraction at 5 / 12.
        updateProgress(list, tapCounter, b, this.worker, str, context, 0.0f);
        for (Song song2 : (List<Song>) list) {
            // The loop stops as soon as getStopReason returns anything other than -256, which
            // leaves the unsaved songs for a later run.
            if (listenableWorker.getStopReason() != -256) {
                break;
            }
            MusicStore musicStore2 = MusicStore.INSTANCE;
            // Songs that are already local are skipped, because they were counted before the loop.
            if (musicStore2.local(context, song2) == null) {
                kotlin.jvm.internal.Ref.LongRef progressRef = new kotlin.jvm.internal.Ref.LongRef();
                MusicSaveWorker musicSaveWorker = this.worker;
                CoroutineScope coroutineScope2 = coroutineScope;
                String str2 = b;
                IntRef tapCounter2 = tapCounter;
                Object saveResult;
                try {
                    // Any Throwable from save is captured as a failure, so that song stays
                    // uncounted and the loop moves on to the next one.
                    musicStore2.save(context, song2, new ActionCallback3(progressRef, list, tapCounter, b, coroutineScope, musicSaveWorker, str, context));
                    saveResult = Unit.INSTANCE;
                } catch (Throwable th2) {
                    saveResult = ResultKt.createFailure(th2);
                }
                if (!(saveResult instanceof Failure)) {
                    tapCounter2.element++;
                }
                // A snapshot is published after every attempted song, whether or not the save
                // succeeded.
                updateProgress(list, tapCounter2, str2, this.worker, str, context, 0.0f);
                tapCounter = tapCounter2;
                b = str2;
                coroutineScope = coroutineScope2;
            }
        }
        MusicSaveManager.INSTANCE.getClass();
        MusicSaveManager.saveStates.remove(b);
        IslandManager.INSTANCE.getClass();
        IslandManager.removeIsland("music-save");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        // The remainder keeps the sign of the hash, so ids fall between 22151 and 24149, and a
        // given playlist id always maps to the same notification id.
        int notificationId = (b.hashCode() % 1000) + 23150;
        CapturedFrame builder = new CapturedFrame(context, "music_downloads");
        builder.notification.icon = 2131231158;
        builder.contentTitle = CapturedFrame.cleanText(str);
        // The text depends on whether the count equals the list size. If it does, the all-saved
        // message comes from Strings.plural. Otherwise the saved count and the total are joined by
        // " of ", for example 7 and 10.
        builder.contentText = CapturedFrame.cleanText(tapCounter.element == list.size() ? Strings.plural(list.size(), "All ", " songs are on your phone") : OverlayUtilsKt.concatMixed(" of ", tapCounter.element, list.size(), " saved; the rest will try again"));
        builder.setFlag(16, true);
        notificationManager.notify(notificationId, builder.build());
        // Success only when every song is counted. Any shortfall, including an early stop, returns
        // retry so the remaining songs are attempted again.
        return tapCounter.element == list.size() ? ListenableWorker.Result.success() : ListenableWorker.Result.retry();
    }
}
