/*
 * Fetches today's schedule as a suspend lambda bound to a Context and turns it into pairs of a
 * lowercased title and a Slot. The server is called only when AuthStore reports a fresh token or a
 * device token and a device token is actually returned. One blocking GET then reads the events
 * array. It keeps events that are neither completed nor cancelled, that recur or start today, and
 * that carry a valid hour and minute after the T. Every failure path, including any exception,
 * returns the empty list.
 */
package app.quest.alarm;

import android.content.Context;

import app.auth.AuthStore;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;


import app.text2.Strings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class ScheduleFetcher extends SuspendLambda implements Function2 {
    public final Context context;

    public ScheduleFetcher(Context context, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance with the same context around the given continuation; invoke runs
        // that new instance rather than this one.
        return new ScheduleFetcher(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduleFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        OkHttpClient httpClient = SystemStateApi.client;
        Object empty = EmptyList.INSTANCE;
        Context context = this.context;
        try {
            if (AuthStore.isTokenFresh(context) || AuthStore.hasDeviceToken(context)) {
                String deviceToken = AuthStore.getDeviceToken(context);
                if (deviceToken != null) {
                    String str = "https://api.tasktracker.example/schedule";
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(str);
                    requestBuilder.header("Authorization", "Bearer ".concat(deviceToken));
                    requestBuilder.get();
                    Request request = requestBuilder.build();
                    // execute blocks the calling thread until the response arrives.
                    Response response = SystemStateApi.client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String text = responseBody.string();
                        boolean successful = response.isSuccessful();
                        // An unsuccessful status leaves the result empty even though the body was
                        // read.
                        if (successful) {
                            JSONArray optJSONArray = new JSONObject(text).optJSONArray("events");
                            if (optJSONArray != null) {
                                // Today's date in the device's default timezone, formatted with
                                // Locale.US so the digits stay ASCII, is matched as a prefix of
                                // startDate.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String format = simpleDateFormat.format(new Date());
                                ArrayList arrayList = new ArrayList();
                                int length = optJSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                    if (optJSONObject != null) {
                                        String optString = optJSONObject.optString("status");
                                        // A missing status reads as an empty string and so counts
                                        // as open.
                                        if (!Intrinsics.areEqual(optString, "completed") && !Intrinsics.areEqual(optString, "cancelled")) {
                                            String optString2 = optJSONObject.optString("startDate");
                                            // one-off events only count on the day they start
                                            if (Intrinsics.areEqual(optJSONObject.optString("recurrence", "none"), "none")) {
                                                // A missing recurrence defaults to none, so such
                                                // events must also carry today's prefix.
                                                if (!StringsKt.startsWith(optString2, format, false)) {
                                                    continue;
                                                }
                                            }
                                            // Example: a time part of 09:30:00 gives hour 9 from
                                            // its first two characters and minute 30 from its
                                            // fourth and fifth. A startDate with no T yields an
                                            // empty time, so that event is skipped.
                                            String time = StringsKt.substringAfter(optString2, 'T', "");
                                            // A one-digit hour such as 7:05 fails here, because 7:
                                            // is not a number.
                                            Integer hourValue = StringsKt.toIntOrNull(StringsKt.take(time, 2));
                                            if (hourValue != null) {
                                                int intValue = hourValue.intValue();
                                                Integer minuteValue = StringsKt.toIntOrNull(StringsKt.take(StringsKt.drop(time, 3), 2));
                                                if (minuteValue != null) {
                                                    int intValue2 = minuteValue.intValue();
                                                    // Numbers that parse but fall outside a clock, such
                                                    // as hour 25 or minute 61, are dropped.
                                                    if (intValue >= 0 && intValue < 24 && intValue2 >= 0 && intValue2 < 60) {
                                                        String optString3 = optJSONObject.optString("title");
                                                        Locale locale = Locale.ROOT;
                                                        // Locale.ROOT keeps the lowercasing independent of
                                                        // the device language; a missing title becomes an
                                                        // empty string.
                                                        String lowerCase = optString3.toLowerCase(locale);
                                                        arrayList.add(new Pair(lowerCase, new Slot(intValue, intValue2)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The list is published only after the whole loop, so an exception
                                // midway returns the empty list rather than a partial one.
                                empty = arrayList;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, whether from the network or from JSON parsing, is logged with its
            // message and not rethrown.
            Strings.logWarning("schedule fetch failed: ", e.getMessage(), "QuestAlarms");
        }
        return empty;
    }
}
