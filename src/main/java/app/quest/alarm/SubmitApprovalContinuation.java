/*
 * Sends a yes or no answer for one approval during a broadcast receiver's pending work, then
 * releases the receiver. When a device token is stored, it POSTs a small JSON body to the path for
 * approvalId on a new OkHttpClient. A successful status cancels that approval's notification. Any
 * Exception is swallowed, and pendingResult.finish runs once on every path.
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
import okhttp3.Response;

import app.compose.util.RebuildScreenKt;
import androidx.core.app.NotificationManagerCompat;

public final class SubmitApprovalContinuation extends SuspendLambda
        implements Function2 {
    public final Context context;
    /**
     * Used both in the request path and to derive the notification id.
     */
    public final long approvalId;
    public final boolean yes;
    /**
     * The receiver's pending result; finish must be called once when the work ends.
     */
    public final BroadcastReceiver.PendingResult result;

    public SubmitApprovalContinuation(Context context, long j, boolean z, BroadcastReceiver.PendingResult pendingResult, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.approvalId = j;
        this.yes = z;
        this.result = pendingResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.yes;
        BroadcastReceiver.PendingResult pendingResult = this.result;
        return new SubmitApprovalContinuation(this.context, this.approvalId, z, pendingResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitApprovalContinuation submitApprovalContinuation = (SubmitApprovalContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs to completion here, and invoke returns Unit whatever invokeSuspend
        // returns.
        submitApprovalContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j = this.approvalId;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        BroadcastReceiver.PendingResult pendingResult = this.result;
        ResultKt.throwOnFailure(obj);
        try {
            String deviceToken = AuthStore.getDeviceToken(context);
            if (deviceToken != null) {
                String str = "https://api.tasktracker.example/desk/approval/" + j;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(str);
                requestBuilder.header("Authorization", "Bearer ".concat(deviceToken));
                // Built by concatenation, so the body is {"yes":true} or {"yes":false}.
                String json = "{\"yes\":" + this.yes + "}";
                MediaType mediaType = RebuildScreenKt.toMediaType("application/json");
                RequestBody requestBody = RequestBody.create(json, mediaType);
                requestBuilder.method("POST", requestBody);
                // The response is closed right away, and the notification is cancelled only
                // when the status is successful.
                Response response = new OkHttpClient().newCall(requestBuilder.build()).execute();
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    NotificationManagerCompat notifier = NotificationManagerCompat.from(context);
                    // Example: approvalId 1234 gives 1234 % 200 = 34 and id 7634. Ids from 0
                    // upward map into 7600 to 7799, while a negative id such as -5 keeps its sign
                    // and gives 7595.
                    notifier.cancel((int) ((j % 200) + 7600));
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Throwables that are not Exceptions still release the receiver before propagating,
            // and they skip the finish call below, so it never runs twice.
            pendingResult.finish();
            throw th;
        }
        pendingResult.finish();
        return unit;
    }
}
