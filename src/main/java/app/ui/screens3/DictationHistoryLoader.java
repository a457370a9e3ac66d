/*
 * Fetches one day's dictation statistics over HTTP and turns the JSON reply into a DictDay, or
 * into null. The coroutine body reads the selected LocalDate from the shared MutableState. It
 * builds a GET for "/dictate/history?day=" plus that date through DictationApiClient and runs it
 * synchronously on the shared OkHttpClient. Fields are read leniently: missing or non-numeric
 * numbers become 0, a missing hours array becomes 24 zeros, and items that are not objects are
 * dropped. A non-success status gives null, and so does any exception thrown inside the request
 * block.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A coroutine lambda with two arguments. invoke calls create for a fresh copy, then runs
 * invokeSuspend on that copy, and the body never suspends.
 */
public final class DictationHistoryLoader extends SuspendLambda implements Function2 {
    public final Context context;
    /**
     * Expected to hold a LocalDate. It is read once, at the start of the body.
     */
    public final MutableState state;

    public DictationHistoryLoader(Context context, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the Function2 shape (CoroutineScope, Continuation).
        super(2, continuation);
        this.context = context;
        this.state = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation, carrying the same
        // context and date state.
        return new DictationHistoryLoader(this.context, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so its return value (a DictDay or null) comes straight
        // back from invoke.
        return ((DictationHistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure. invoke always passes Unit, so this passes
        // through.
        ResultKt.throwOnFailure(obj);
        // The read and cast sit outside the try, so a null or non-LocalDate value throws to the
        // caller instead of yielding null. LocalDate.toString gives the ISO year-month-day form.
        String string = ((LocalDate) this.state.getValue()).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Object result;
        try {
            OkHttpClient client = DictationApiClient.httpClient.client;
            // The date is concatenated without URL encoding. For four-digit years the ISO form
            // holds only digits and hyphens.
            Request.Builder builder = DictationApiClient.buildRequest(this.context, "/dictate/history?day=".concat(string));
            builder.get();
            // execute blocks the calling thread until the response headers arrive, so the
            // dispatcher this runs on decides which thread waits.
            Response response = client.newCall(builder.build()).execute();
            // Stays null unless the success branch finishes. For example, a 404 skips parsing and
            // the method returns null.
            Object history = null;
            try {
                // True only for status codes 200 to 299.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    // A missing body is parsed as "". That, invalid JSON, or a root that is not a
                    // JSON object throws, and the outer catch then turns the whole result into
                    // null.
                    JsonObject json = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text == null ? "" : text));
                    int words = CollectionMappers.intField(json, "words");
                    int dictations = CollectionMappers.intField(json, "dictations");
                    // minutes is parsed from the primitive's text. A number 12.5 and a string
                    // "12.5" both give 12.5, while JSON null has the text "null" and gives 0.0. An
                    // object or array here makes getJsonPrimitive throw, which nulls the whole
                    // day.
                    JsonElement minutesElement = json.get("minutes");
                    Double minutesValue;
                    double minutes;
                    if (minutesElement != null
                            && (minutesValue = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(minutesElement).getContent())) != null) {
                        minutes = minutesValue;
                    } else {
                        minutes = 0.0;
                    }
                    int wpm = CollectionMappers.intField(json, "wpm");
                    JsonElement weekElement = json.get("week");
                    // Only an object counts. An array, primitive or absent "week" leaves weekWords
                    // at 0.
                    JsonObject week = weekElement instanceof JsonObject ? (JsonObject) weekElement : null;
                    JsonElement weekWordsElement;
                    Integer weekWordsValue;
                    int weekWords;
                    if (week != null && (weekWordsElement = week.get("words")) != null
                            && (weekWordsValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(weekWordsElement))) != null) {
                        weekWords = weekWordsValue;
                    } else {
                        weekWords = 0;
                    }
                    JsonElement allTimeElement = json.get("allTime");
                    JsonObject allTime = allTimeElement instanceof JsonObject ? (JsonObject) allTimeElement : null;
                    JsonElement allTimeWordsElement;
                    Integer allTimeWordsValue;
                    int allTimeWords;
                    if (allTime != null && (allTimeWordsElement = allTime.get("words")) != null
                            && (allTimeWordsValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(allTimeWordsElement))) != null) {
                        allTimeWords = allTimeWordsValue;
                    } else {
                        allTimeWords = 0;
                    }
                    JsonElement hoursElement = json.get("hours");
                    JsonArray hoursArray = hoursElement instanceof JsonArray ? (JsonArray) hoursElement : null;
                    ArrayList<Integer> hours;
                    if (hoursArray != null) {
                        // Sized from the array's own length. The list keeps that length, which
                        // need not be 24.
                        hours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hoursArray, 10));
                        for (JsonElement element : hoursArray) {
                            // Entries keep their positions. A non-integer entry becomes 0 rather
                            // than being removed, so hour indexes do not shift.
                            Integer hour = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(element));
                            hours.add(Integer.valueOf(hour != null ? hour.intValue() : 0));
                        }
                    } else {
                        // No hourly data: one zero per hour of the day
                        hours = new ArrayList<>(24);
                        for (int i = 0; i < 24; i++) {
                            hours.add(Integer.valueOf(0));
                        }
                    }
                    JsonElement itemsElement = json.get("items");
                    JsonArray itemsArray = itemsElement instanceof JsonArray ? (JsonArray) itemsElement : null;
                    List items;
                    if (itemsArray != null) {
                        ArrayList<DictItem> parsed = new ArrayList<>();
                        for (JsonElement element : itemsArray) {
                            // Non-object elements become null and are skipped below, so items may
                            // be shorter than the JSON array.
                            JsonObject itemJson = element instanceof JsonObject ? (JsonObject) element : null;
                            DictItem item;
                            if (itemJson == null) {
                                item = null;
                            } else {
                                JsonElement idElement = itemJson.get("id");
                                Integer idValue;
                                int id;
                                // A missing or non-integer id becomes 0, so several malformed
                                // items can share id 0.
                                if (idElement != null && (idValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(idElement))) != null) {
                                    id = idValue;
                                } else {
                                    id = 0;
                                }
                                String createdAt = CollectionMappers.stringField(itemJson, "createdAt");
                                String status = CollectionMappers.stringField(itemJson, "status");
                                String itemText = CollectionMappers.stringField(itemJson, "text");
                                String raw = CollectionMappers.stringField(itemJson, "raw");
                                JsonElement itemWordsElement = itemJson.get("words");
                                Integer itemWordsValue;
                                int itemWords;
                                if (itemWordsElement != null
                                        && (itemWordsValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(itemWordsElement))) != null) {
                                    itemWords = itemWordsValue;
                                } else {
                                    itemWords = 0;
                                }
                                JsonElement durationElement = itemJson.get("durationMs");
                                Integer durationValue;
                                int durationMs;
                                if (durationElement != null
                                        && (durationValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(durationElement))) != null) {
                                    durationMs = durationValue;
                                } else {
                                    durationMs = 0;
                                }
                                String app = CollectionMappers.stringField(itemJson, "app");
                                String error = CollectionMappers.stringField(itemJson, "error");
                                String delivery = CollectionMappers.stringField(itemJson, "delivery");
                                // The argument order must match DictItem's constructor. Swapping
                                // two same-typed strings would compile but mislabel the fields.
                                item = new DictItem(id, createdAt, status, itemText, raw, itemWords, durationMs, app, error, delivery);
                            }
                            if (item != null) {
                                parsed.add(item);
                            }
                        }
                        items = parsed;
                    } else {
                        // A missing or non-array "items" gives the shared empty list, not a
                        // mutable list.
                        items = EmptyList.INSTANCE;
                    }
                    // Only reached after every field has parsed without throwing. Any throw above
                    // leaves history null.
                    history = new DictDay(words, dictations, minutes, wpm, weekWords, allTimeWords, hours, items);
                }
            } catch (Throwable cause) {
                // Closes the response with the parse error attached as a suppressed exception if
                // closing also fails. The error is then rethrown to the outer catch.
                CloseableKt.closeFinally(response, cause);
                throw cause;
            }
            // Normal exit from parsing, including the non-success case, also closes the response.
            CloseableKt.closeFinally(response, null);
            result = history;
        } catch (Throwable failure) {
            // Any throwable from the request, the read or the parse becomes a failure value, which
            // is mapped to null just below.
            result = ResultKt.createFailure(failure);
        }
        // Any failure yields null
        if (result instanceof Result.Failure) {
            result = null;
        }
        // By this point result is either a DictDay or null, so the cast cannot fail.
        return (DictDay) result;
    }
}
