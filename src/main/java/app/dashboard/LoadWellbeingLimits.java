/*
 * Coroutine body that downloads the app usage limits and converts each entry into a FocusAppRow.
 * It sends an authenticated GET to /wellbeing/limits and returns an empty list when the status is
 * not a success or there is no body. Otherwise it reads the limits array from the JSON object,
 * skipping entries without a package name and defaulting the other fields. A lockedUntil timestamp
 * becomes whole days remaining, the response is closed on every path, and errors are rethrown to
 * the caller.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import okhttp3.Request;
import Y7.B_2;
import okhttp3.ResponseBody;
import java.time.Instant;
import java.util.ArrayList;
import kotlinx.serialization.json.Json;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class LoadWellbeingLimits extends SuspendLambda implements Function2 {
    public final SageViewModel2 this$0;

    public LoadWellbeingLimits(SageViewModel2 sageviewmodel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sageviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadWellbeingLimits(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadWellbeingLimits) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Builder httpRequest = new Builder();
            SageViewModel2 sageViewModel2 = this.this$0;
            httpRequest.url(sageViewModel2.baseUrl + "/wellbeing/limits");
            httpRequest.header("Authorization", "Bearer " + sageViewModel2.authToken);
            httpRequest.build();
            Request request = httpRequest.build();
            B_2 response = sageViewModel2.client.newCall(request).execute();
            Throwable failure = null;
            try {
                // Starts as the shared empty list, which is returned unchanged for the early exits
                // and when the reply has no limits key.
                Object result = EmptyList.INSTANCE;
                if (!response.isSuccessful()) {
                    return result;
                }
                Json json = sageViewModel2.api;
                ResponseBody responseBody = response.body;
                if (responseBody == null) {
                    return result;
                }
                JsonElement limitsElement = (JsonElement) JsonAccess.asObject(json.parseToJsonElement(responseBody.string())).get("limits");
                if (limitsElement != null) {
                    JsonArray limitsArray = JsonAccess.asArray(limitsElement);
                    ArrayList list = new ArrayList();
                    // Once limits exists, the result becomes a fresh list, so an empty array
                    // yields an empty ArrayList rather than the shared instance.
                    result = list;
                    for (JsonElement element : limitsArray) {
                        JsonObject jsonObject = JsonAccess.asObject(element);
                        JsonElement packageElement = (JsonElement) jsonObject.get("packageName");
                        String packageName;
                        FocusAppRow focusAppRow;
                        // packageName is the only required key; an entry without it produces no
                        // row and is dropped below.
                        if (packageElement != null && (packageName = JsonAccess.asString(JsonAccess.asPrimitive(packageElement))) != null) {
                            JsonElement labelElement = (JsonElement) jsonObject.get("appLabel");
                            String appLabel;
                            if (labelElement == null || (appLabel = JsonAccess.asString(JsonAccess.asPrimitive(labelElement))) == null) {
                                appLabel = "";
                            }
                            JsonElement limitElement = (JsonElement) jsonObject.get("dailyLimitMin");
                            // Stays 0 unless a future lockedUntil is parsed.
                            int lockedDays = 0;
                            Integer limitValue;
                            int dailyLimitMin;
                            if (limitElement != null && (limitValue = JsonAccess.asInt(JsonAccess.asPrimitive(limitElement))) != null) {
                                dailyLimitMin = limitValue;
                            } else {
                                dailyLimitMin = 0;
                            }
                            JsonElement lockedElement = (JsonElement) jsonObject.get("lockedUntil");
                            String lockedUntil = lockedElement != null ? JsonAccess.asString(JsonAccess.asPrimitive(lockedElement)) : null;
                            // A missing or blank lockedUntil leaves lockedDays at 0. Text that
                            // Instant.parse rejects is swallowed by the inner catch, also leaving
                            // 0.
                            if (lockedUntil != null && !StringsKt.isBlank(lockedUntil)) {
                                try {
                                    long remainingMillis = Instant.parse(lockedUntil).toEpochMilli() - System.currentTimeMillis();
                                    // Only future instants count. Example: 90,000,000 ms left is
                                    // about 1.04 days and rounds up to 2, while a time now or in
                                    // the past stays 0.
                                    if (remainingMillis > 0L) {
                                        // Whole days left, rounded up
                                        lockedDays = (int) Math.ceil(remainingMillis / 8.64E07);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            JsonElement pendingElement = (JsonElement) jsonObject.get("pendingLimitMin");
                            // Unlike dailyLimitMin, this stays null when absent instead of
                            // becoming 0.
                            Integer pendingLimitMin = pendingElement != null ? JsonAccess.asInt(JsonAccess.asPrimitive(pendingElement)) : null;
                            focusAppRow = new FocusAppRow(packageName, appLabel, dailyLimitMin, null, null, lockedDays, pendingLimitMin, 24);
                        } else {
                            focusAppRow = null;
                        }
                        if (focusAppRow != null) {
                            list.add(focusAppRow);
                        }
                    }
                }
                return result;
            } catch (Throwable t) {
                // The failure is recorded before rethrowing so that closeFinally can attach any
                // close error to it.
                failure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable undeclared) {
            // Everything caught here, including checked I/O errors from execute, leaves unchanged
            // and unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
