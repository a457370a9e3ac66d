/*
 * Fetches the signed-in device's company expense data over HTTP, parses the JSON reply into a
 * CompanyBoard of today and month maps, company links and expense rows, and returns it boxed as a
 * Result. create makes a fresh instance that carries the context and stores the coroutine scope;
 * invoke calls create and runs invokeSuspend at once. invokeSuspend never suspends: it blocks on
 * the HTTP call and runs to the end in one step. Inside its try block every exception, from a
 * missing token to malformed JSON, becomes a failed Result instead of being thrown.
 */
package app.ui.screens3;

import android.content.Context;

import app.auth.AuthStore;
import kotlinx.coroutines.CoroutineScope;
import app.math.UiUtilsKt;
import app.ui.screens2.ScreenComposables;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import Y7.B_2;
import okhttp3.Request;
import okhttp3.ResponseBody;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ExpenseLinksLoader extends SuspendLambda implements Function2 {
    /**
     * Set by create to the CoroutineScope receiver; invokeSuspend only casts it.
     */
    public Object scope;
    public final Context context;

    public ExpenseLinksLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExpenseLinksLoader expenseLinksLoader = new ExpenseLinksLoader(this.context, continuation);
        expenseLinksLoader.scope = obj;
        return expenseLinksLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpenseLinksLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List lMore;
        // Rethrows if the coroutine resumed with a failure; this runs before the try, so such a
        // failure propagates instead of becoming a failed Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        try {
            AuthStore authStore = AuthStore.INSTANCE;
            authStore.getClass();
            String deviceToken = AuthStore.getDeviceToken(context);
            // Without a device token no request is sent; the catch below turns this into a failed
            // Result whose message is "Not signed in".
            if (deviceToken == null) {
                throw new IllegalStateException("Not signed in");
            }
            Builder httpRequest = new Builder();
            httpRequest.url("https://api.backend.example/company-expenses?days=60");
            // The device token is sent as a bearer credential.
            httpRequest.header("Authorization", "Bearer ".concat(deviceToken));
            Request requestB = httpRequest.build();
            // execute blocks the calling thread until the response arrives.
            B_2 httpResponseG = JsonLoader.client.newCall(requestB).execute();
            JSONObject jSONObject;
            try {
                ResponseBody responseBody = httpResponseG.body;
                // A null body and a blank body both become "{}" so parsing succeeds and the ok
                // check decides; for an empty error response, ok is false, error is blank, and the
                // fallback message is thrown.
                String stringP = responseBody != null ? responseBody.string() : null;
                if (stringP == null) {
                    stringP = "";
                }
                if (StringsKt.isBlank(stringP)) {
                    stringP = "{}";
                }
                jSONObject = new JSONObject(stringP);
                // Success needs both a successful HTTP status and ok set to true in the body; a
                // 200 reply with ok false still fails.
                if (!httpResponseG.isSuccessful() || !jSONObject.optBoolean("ok")) {
                    String strOptString = jSONObject.optString("error");
                    if (StringsKt.isBlank(strOptString)) {
                        strOptString = "Sage didn't answer";
                    }
                    throw new IllegalStateException(strOptString.toString());
                }
            } catch (Throwable th) {
                // The response is closed before the error is rethrown, so it is also released on
                // the failure path.
                ScreenComposables.closeWithSuppressed(httpResponseG, th);
                throw th;
            }
            // The body has already been read into a string, so jSONObject stays usable after the
            // response is closed.
            ScreenComposables.closeWithSuppressed(httpResponseG, null);
            // A missing links array gives an empty list rather than a failure.
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("links");
            if (jSONArrayOptJSONArray != null) {
                // Indexes 0 until length are first turned into JSONObjects, then each one is
                // mapped to a CompanyLink; getJSONObject throws if an element is not an object,
                // which fails the whole load.
                IntRange intRangeA0 = UiUtilsKt.until(0, jSONArrayOptJSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRangeA0, 10));
                IntIterator it = intRangeA0.iterator();
                while (it.hasNext()) {
                    arrayList.add(jSONArrayOptJSONArray.getJSONObject(it.nextInt()));
                }
                lMore = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    JSONObject jSONObject2 = (JSONObject) it2.next();
                    String strOptString2 = jSONObject2.optString("company");
                    Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                    boolean zOptBoolean = jSONObject2.optBoolean("linked");
                    String strOptString3 = jSONObject2.optString("lastOk");
                    Intrinsics.checkNotNull(strOptString3);
                    // org.json's optString returns "" for a missing key and "null" for a JSON
                    // null, so missing, null and blank values all become a Kotlin null.
                    if (StringsKt.isBlank(strOptString3) || strOptString3.equals("null")) {
                        strOptString3 = null;
                    }
                    String strOptString4 = jSONObject2.optString("lastError");
                    Intrinsics.checkNotNull(strOptString4);
                    if (StringsKt.isBlank(strOptString4) || strOptString4.equals("null")) {
                        strOptString4 = null;
                    }
                    // optInt defaults pending to 0 when it is absent; note the constructor order:
                    // pending first, linked last.
                    lMore.add(new CompanyLink(jSONObject2.optInt("pending"), strOptString2, strOptString3, strOptString4, zOptBoolean));
                }
            } else {
                lMore = EmptyList.INSTANCE;
            }
            // With no items array the result keeps the empty list assigned here.
            JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("items");
            List emptyLists = EmptyList.INSTANCE;
            if (jSONArrayOptJSONArray2 != null) {
                IntRange intRangeA02 = UiUtilsKt.until(0, jSONArrayOptJSONArray2.length());
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRangeA02, 10));
                IntIterator it3 = intRangeA02.iterator();
                while (it3.hasNext()) {
                    arrayList2.add(jSONArrayOptJSONArray2.getJSONObject(it3.nextInt()));
                }
                emptyLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    JSONObject jSONObject3 = (JSONObject) it4.next();
                    String strOptString5 = jSONObject3.optString("id");
                    Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
                    String strOptString6 = jSONObject3.optString("company");
                    Intrinsics.checkNotNullExpressionValue(strOptString6, "optString(...)");
                    // optDouble yields NaN when amount or usdAmount is missing or not numeric.
                    double dOptDouble = jSONObject3.optDouble("amount");
                    String strOptString7 = jSONObject3.optString("currency");
                    Intrinsics.checkNotNullExpressionValue(strOptString7, "optString(...)");
                    double dOptDouble2 = jSONObject3.optDouble("usdAmount");
                    String strOptString8 = jSONObject3.optString("category");
                    Intrinsics.checkNotNullExpressionValue(strOptString8, "optString(...)");
                    String strOptString9 = jSONObject3.optString("description");
                    Intrinsics.checkNotNullExpressionValue(strOptString9, "optString(...)");
                    String strOptString10 = jSONObject3.optString("vendor");
                    Intrinsics.checkNotNull(strOptString10);
                    if (StringsKt.isBlank(strOptString10) || strOptString10.equals("null")) {
                        strOptString10 = null;
                    }
                    String strOptString11 = jSONObject3.optString("date");
                    Intrinsics.checkNotNullExpressionValue(strOptString11, "optString(...)");
                    // Here pending is read as a boolean per row, unlike the integer count on each
                    // link.
                    emptyLists.add(new CompanyRow(strOptString5, strOptString6, dOptDouble, strOptString7, dOptDouble2, strOptString8, strOptString9, strOptString10, strOptString11, jSONObject3.optBoolean("pending")));
                }
            }
            JsonLoader jsonLoader = JsonLoader.INSTANCE;
            // The today and month objects are converted through jsonToMap and combined with both
            // lists into a successful Result.
            return compat.kotlin.Result.box(new CompanyBoard(jsonLoader.jsonToMap(jSONObject.optJSONObject("today")), jsonLoader.jsonToMap(jSONObject.optJSONObject("month")), lMore, emptyLists));
        } catch (Throwable th) {
            // Any exception raised after the resume check ends up here as a failed Result.
            return compat.kotlin.Result.box(ResultKt.createFailure(th));
        }
    }
}
