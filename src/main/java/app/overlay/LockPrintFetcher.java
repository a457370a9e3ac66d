/*
 * Downloads the account's lock voice print and stores it locally. With a device token, it runs a
 * blocking authenticated GET on WavEncoder's shortClient and parses the JSON body. When the body's
 * "print" array holds exactly 192 numbers, they become a float array paired with the sample count
 * "n", and the pair goes to VoicePrintStore.saveLockPrint. When there is no token, the status is
 * not a success, the body is missing or malformed, or anything throws, nothing is saved. In those
 * cases the body returns null instead of Unit.
 */
package app.overlay;

import android.content.Context;

import app.auth.AuthStore;
import app.ui.screens2.ScreenComposables;
import app.voice.VoicePrintStore;
import app.voice.WavEncoder;

import global.tar.greatsage.service.LockSageActivity;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LockPrintFetcher extends SuspendLambda implements Function2 {
    public final LockSageActivity $activity;
    public final VoicePrintStore $printStore;

    public LockPrintFetcher(LockSageActivity lockSageActivity, VoicePrintStore voicePrintStore, Continuation continuation) {
        super(2, continuation);
        this.$activity = lockSageActivity;
        this.$printStore = voicePrintStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LockPrintFetcher(this.$activity, this.$printStore, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LockPrintFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context applicationContext = this.$activity.getApplicationContext();
        // This throws if the activity has no application context.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String token = AuthStore.getDeviceToken(applicationContext);
        Unit result = null;
        Pair pair;
        // Without a device token no request is made, and the result stays null.
        if (token == null) {
            pair = null;
        } else {
            Object fetched;
            try {
                Request.Builder builder = new Request.Builder();
                builder.url("https://service.example/voice/lockprint");
                builder.header("Authorization", "Bearer ".concat(token));
                builder.get();
                Request request = builder.build();
                Response response = WavEncoder.shortClient.newCall(request).execute();
                try {
                    // fetched starts as null, so every branch that does not reach the Pair below
                    // leaves nothing to save.
                    fetched = null;
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            JSONObject json = new JSONObject(body.string());
                            JSONArray array = json.optJSONArray("print");
                            // A lock print is accepted only as a full 192-value embedding
                            if (array != null && array.length() == 192) {
                                float[] print = new float[192];
                                for (int i = 0; i < 192; i++) {
                                    print[i] = (float) array.getDouble(i);
                                }
                                // A missing "n" defaults to 1; for example, a body holding only a
                                // 192-item print is saved with count 1.
                                fetched = new Pair(print, Integer.valueOf(json.optInt("n", 1)));
                            }
                        }
                    }
                } catch (Throwable e) {
                    // On any error the response is closed with that error attached, then rethrown
                    // to the outer catch, which turns it into a failure value.
                    ScreenComposables.closeWithSuppressed(response, e);
                    throw e;
                }
                // On the normal path the response is closed with no pending error.
                ScreenComposables.closeWithSuppressed(response, null);
            } catch (Throwable e) {
                fetched = ResultKt.createFailure(e);
            }
            // Any failure collapses to null, which the caller sees the same way as "no print on
            // the server".
            pair = (Pair) (fetched instanceof Result.Failure ? null : fetched);
        }
        if (pair != null) {
            float[] print = (float[]) pair.getFirst();
            int count = ((Number) pair.getSecond()).intValue();
            this.$printStore.saveLockPrint(print, count);
            result = Unit.INSTANCE;
        }
        // Unit means a print was saved; null means nothing changed.
        return result;
    }
}
