/*
 * Drains a JSON-array queue of sleep records, kept in the sage_sleep_clock preferences under
 * "queue", by POSTing each record as its own JSON body with a bearer token from AuthStore. A
 * record is dropped only when its call gets a successful HTTP status. Failed records, plus any
 * appended while the upload ran, are written back. The SleepClock singleton is the lock shared
 * with the tile that appends to the queue. The worker returns success when nothing is left and
 * retry otherwise, so WorkManager runs it again later.
 */
package global.tar.greatsage.service;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.auth.AuthStore;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.overlay.SleepClock;
import app.overlay.SleepSendScheduler;

@StabilityInferred(parameters = 1)
public final class SleepSendWorker extends CoroutineWorker {
    public static final SleepSendScheduler Companion = new SleepSendScheduler();

    public SleepSendWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    // Uploads every queued sleep record; records that fail stay queued for the next retry.
    @Override // androidx.work.CoroutineWorker
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        try {
            // Starts true so that an empty queue ends in success; every branch below sets it again
            // before it is read.
            boolean completed = true;

            SleepClock clock = SleepClock.INSTANCE;
            Context context = getApplicationContext();

            // The SleepClock lock is held only while reading the queue and while rewriting it, so
            // the tile is never blocked by the upload. Records the tile appends mid-upload are
            // carried over when the queue is rewritten.
            String qs;
            synchronized (clock) {
                qs = context.getSharedPreferences("sage_sleep_clock", 0).getString("queue", "[]");
            }
            {
                // A malformed stored queue throws JSONException here, and the outer catch rethrows
                // it unchecked rather than returning retry.
                JSONArray arr = new JSONArray(qs);
                if (arr.length() == 0) {
                    completed = true;
                } else {
                    String jwt = AuthStore.getToken(context);
                    // Without a token nothing can be sent, so the queue is left untouched and the
                    // work retries.
                    if (jwt == null) {
                        completed = false;
                    } else {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(15, TimeUnit.SECONDS);
                        builder.readTimeout(20, TimeUnit.SECONDS);
                        // One client serves the whole run, and its timeouts bound each record's
                        // connect and read; a timeout surfaces as an exception caught per record.
                        OkHttpClient okClient = new OkHttpClient(builder);

                        JSONArray remaining = new JSONArray();
                        int size = arr.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject item = arr.getJSONObject(i);
                            Object success;
                            try {
                                Request.Builder builder2 = new Request.Builder();
                                builder2.url("https://api.backend.example/sleep");
                                builder2.header("Authorization", "Bearer " + jwt);
                                String body = item.toString();
                                builder2.method("POST", RequestBody.create(body, MediaType.get("application/json")));

                                // execute() blocks, which suits the worker's background thread; an
                                // IOException or timeout lands in the catch below and marks only
                                // this record as failed.
                                Response response = okClient.newCall(builder2.build()).execute();
                                try {
                                    boolean ok = response.isSuccessful();
                                    // The response is closed before its status is used, so the
                                    // connection is released on both the normal and the throwing
                                    // path.
                                    CloseableKt.closeFinally(response, null);
                                    success = ok;
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(response, th);
                                    throw th;
                                }
                            } catch (Throwable th2) {
                                success = ResultKt.createFailure(th2);
                            }
                            Boolean bool = Boolean.FALSE;
                            // A caught Throwable became a Kotlin Result failure object above;
                            // mapping it to false means the cast below only ever sees a Boolean.
                            if (success instanceof kotlin.Result.Failure) {
                                success = bool;
                            }
                            if (!((Boolean) success)) {
                                remaining.put(item);
                            }
                        }
                        synchronized (clock) {
                            JSONArray current = new JSONArray(context.getSharedPreferences("sage_sleep_clock", 0).getString("queue", "[]"));
                            // Entries at indexes below size are taken to be the ones just tried,
                            // so this relies on the queue only growing at its end during the
                            // upload. Example: three records are sent, the second gets status 500,
                            // and the tile appends a fourth meanwhile. Then remaining is [second],
                            // current has length 4, j = 3 adds the fourth, and the stored queue
                            // becomes [second, fourth].
                            for (int j = size; j < current.length(); j++) {
                                remaining.put(current.get(j));
                            }
                            context.getSharedPreferences("sage_sleep_clock", 0).edit().putString("queue", remaining.toString()).apply();
                        }
                        // Records appended mid-upload count as remaining, so in the example above
                        // the run returns retry and sends them next time.
                        completed = remaining.length() == 0;
                    }
                }
            }

            if (completed) {
                return ListenableWorker.Result.success();
            }
            return ListenableWorker.Result.retry();
        } catch (JSONException e) {
            // sneakyThrow rethrows the checked exception without wrapping it or declaring it.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
