/*
 * Reports an amount of water in millilitres during a broadcast receiver's pending work. When a
 * device token is stored, it POSTs the amount as JSON on a new OkHttpClient and closes the
 * response without reading its status. Exceptions are swallowed, and pendingResult.finish runs
 * once on every path, so the receiver is released whether or not anything was sent.
 */
package app.quest.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.auth.AuthStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.compose.util.RebuildScreenKt;

public final class WaterIntakeSender extends SuspendLambda implements Function2 {
    public final Context context;
    /**
     * Sent as given, with no range check; 250 becomes the body {"amountMl":250}.
     */
    public final int amountMl;
    public final BroadcastReceiver.PendingResult result;

    public WaterIntakeSender(Context context, int amountMl, BroadcastReceiver.PendingResult pendingResult, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.amountMl = amountMl;
        this.result = pendingResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int amountMl = this.amountMl;
        BroadcastReceiver.PendingResult pendingResult = this.result;
        return new WaterIntakeSender(this.context, amountMl, pendingResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WaterIntakeSender waterIntakeSender = (WaterIntakeSender) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        waterIntakeSender.invokeSuspend(unit);
        // invoke runs the body to completion and returns Unit regardless of invokeSuspend's
        // result.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        BroadcastReceiver.PendingResult pendingResult = this.result;
        ResultKt.throwOnFailure(obj);
        try {
            String deviceToken = AuthStore.getDeviceToken(context);
            // Without a device token nothing is sent, but the receiver is still released below.
            if (deviceToken != null) {
                OkHttpClient httpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://api.tasktracker.example/health/water");
                requestBuilder.header("Authorization", "Bearer ".concat(deviceToken));
                String json = "{\"amountMl\":" + this.amountMl + "}";
                MediaType mediaType = RebuildScreenKt.toMediaType("application/json");
                requestBuilder.method("POST", RequestBody.create(json, mediaType));
                // close releases the response; its status is never read.
                httpClient.newCall(requestBuilder.build()).execute().close();
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Throwables that are not Exceptions release the receiver and propagate, skipping the
            // finish call below so it runs only once.
            pendingResult.finish();
            throw th;
        }
        pendingResult.finish();
        return unit;
    }
}
