/*
 * Coroutine body that asks the backend for a line to show or say for an alarm moment. It returns
 * that line, or null. The request is a POST of a JSON body with moment "alarm", the local time and
 * the next alarm text when one is known. It is authorized with the device token. invoke builds a
 * fresh instance through create and runs it at once. Any throwable along the way becomes null.
 */
package app.overlay;

import global.tar.greatsage.service.KitsuneWakeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.auth.AuthStore;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class KitsuneAlarmSayer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public Object L$0;
    public final KitsuneWakeActivity this$0;

    public KitsuneAlarmSayer(KitsuneWakeActivity kitsuneWakeActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = kitsuneWakeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        KitsuneAlarmSayer kitsuneAlarmSayer = new KitsuneAlarmSayer(this.this$0, continuation);
        kitsuneAlarmSayer.L$0 = obj;
        return (Continuation) kitsuneAlarmSayer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Each invoke builds a new instance holding the given scope in L$0, then runs its body.
        return ((KitsuneAlarmSayer) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object result;
        // This rethrows if the coroutine was resumed with a failure. The body contains no
        // suspension points, so it only ever sees the initial Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        KitsuneWakeActivity kitsuneWakeActivity = this.this$0;
        try {
            String deviceToken = AuthStore.getDeviceToken(kitsuneWakeActivity);
            String str = null;
            // With no device token, no request is made and the result stays null.
            if (deviceToken != null) {
                // Locale.ENGLISH keeps day and month names in English whatever the device locale
                // is.
                JSONObject put = new JSONObject().put("moment", "alarm").put("local", new SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(new Date()));
                String nextAlarmText = OverlayController2.getNextAlarmText(kitsuneWakeActivity);
                // The nextAlarm key is added only when a next alarm is known. Otherwise it is left
                // out of the body.
                if (nextAlarmText != null) {
                    put.put("nextAlarm", nextAlarmText);
                }
                // execute blocks the calling thread until the response arrives.
                Response response = kitsuneWakeActivity.getHttpClient().newCall(new Request.Builder().url("https://api.backend.example/kitsune/say").header("Authorization", "Bearer ".concat(deviceToken)).post(RequestBody.create(put.toString(), MediaType.get("application/json"))).build()).execute();
                // closes the response the way Kotlin's use() does
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body != null ? body.string() : null;
                        // A missing body becomes an empty string. JSONObject rejects that, and the
                        // outer catch turns the failure into null.
                        JSONObject jSONObject = new JSONObject(string == null ? "" : string);
                        // A missing key or JSON null skips this branch. A present but blank line
                        // is also mapped to null.
                        if (!jSONObject.isNull("line")) {
                            String line = jSONObject.optString("line");
                            str = StringsKt.isBlank(line) ? null : line;
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                CloseableKt.closeFinally(response, null);
            }
            result = str;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Failures become null, so callers see either a non-blank line or null.
        return !(result instanceof Result.Failure) ? result : null;
    }
}
