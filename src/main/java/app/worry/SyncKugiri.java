/*
 * Brings the local session state in line with the server in two steps. First it restores the
 * stored session and, if an id is recorded under "unsent" in the "kugiri" preferences, posts the
 * seal for it again. Then it fetches "/kugiri", adopts the server's "current" session only when
 * none is active locally, and parses the "sealed" array into a list of sessions. That list is
 * returned, and a failed load yields an empty list instead of a failure value.
 */
package app.worry;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import app.math.UiUtilsKt;
import app.ui.screens2.ScreenComposables;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import okhttp3.ResponseBody;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

//
//  Retries a seal that was left unsent, then loads the current session
//  and the sealed ones.
//
public final class SyncKugiri extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;

    public SyncKugiri(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncKugiri syncKugiri = new SyncKugiri(this.context, continuation);
        syncKugiri.scope = obj;
        return syncKugiri;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SyncKugiri) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object list;
        String str;
        // This empty list is the fallback both when "sealed" is absent and when the whole load
        // fails.
        Object emptyList = EmptyList.INSTANCE;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        KugiriStore kugiriStore = KugiriStore.INSTANCE;
        Context context = this.context;
        kugiriStore.getClass();
        KugiriStore.restoreSession(context);
        SharedPreferences sharedPreferences = this.context.getApplicationContext().getSharedPreferences("kugiri", 0);
        long unsentId = sharedPreferences.getLong("unsent", 0L);
        // Only a positive id counts as pending. getLong gives 0 when the key is absent, so in that
        // case no seal is retried.
        Long pendingId = unsentId > 0 ? new Long(unsentId) : null;
        if (pendingId != null) {
            long longValue = pendingId.longValue();
            Context sealContext = this.context;
            try {
                okhttp3.OkHttpClient httpClient = KugiriStore.httpClient;
                Builder request = KugiriStore.buildAuthorizedRequest(sealContext, "/kugiri/" + longValue + "/seal");
                request.method("POST", RequestBody.Companion.create("{}", KugiriStore.jsonType));
                HttpResponse response = new HttpResponse(httpClient.newCall(request.build()).execute());
                try {
                    if (response.isSuccessful()) {
                        // Only a 2xx status removes the marker, so a non-success reply keeps it
                        // for the next sync.
                        sharedPreferences.edit().remove("unsent").apply();
                    }
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (Throwable rethrown) {
                        ScreenComposables.closeWithSuppressed(response, thrown);
                        throw rethrown;
                    }
                }
                ScreenComposables.closeWithSuppressed(response, null);
            } catch (Throwable failure) {
                // "unsent" stays, so the seal is tried again on the next sync
                ResultKt.createFailure(failure);
            }
        }
        Context loadContext = this.context;
        try {
            // The load runs whether or not the retried seal worked, because a seal failure is
            // swallowed above.
            HttpResponse response = new HttpResponse(KugiriStore.httpClient.newCall(KugiriStore.buildAuthorizedRequest(loadContext, "/kugiri").build()).execute());
            try {
                ResponseBody responseBody = response.body;
                if (responseBody != null) {
                    str = responseBody.string();
                } else {
                    str = null;
                }
                // A missing body, null text and blank text all become "{}", which has neither
                // "current" nor "sealed" and so gives an empty list.
                if (str == null) {
                    str = "";
                }
                if (StringsKt.isBlank(str)) {
                    str = "{}";
                }
                JSONObject json = new JSONObject(str);
                JSONObject current = json.optJSONObject("current");
                // A locally active session takes precedence, so the server's "current" is saved
                // only while activeSession is null.
                if (current != null && KugiriStore.activeSession == null) {
                    KugiriStore.saveSession(loadContext, KugiriStore.parseSession(current), current);
                }
                JSONArray sealed = json.optJSONArray("sealed");
                if (sealed == null) {
                    list = emptyList;
                } else {
                    IntRange range = UiUtilsKt.rangeUntil(0, sealed.length());
                    // IntRange is not a Collection, so the list's initial capacity is the default
                    // of 10, not the array length.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        KugiriStore store = KugiriStore.INSTANCE;
                        // getJSONObject throws if an element is not an object. That sends the
                        // whole load to the failure path, so the caller gets an empty list, not a
                        // partial one.
                        JSONObject sealedJson = sealed.getJSONObject(index);
                        Intrinsics.checkNotNullExpressionValue(sealedJson, "getJSONObject(...)");
                        store.getClass();
                        arrayList.add(KugiriStore.parseSession(sealedJson));
                    }
                    list = arrayList;
                }
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } catch (Throwable rethrown) {
                    ScreenComposables.closeWithSuppressed(response, thrown);
                    throw rethrown;
                }
            }
            ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable failure) {
            list = ResultKt.createFailure(failure);
        }
        // A failure from any part of the load, even a single bad "sealed" entry, is discarded here
        // and replaced by the empty list.
        return !(list instanceof Failure) ? list : emptyList;
    }
}
