/*
 * Runs one email verification request as a coroutine body: it posts the entered address and code
 * with the stored bearer token and applies the JSON reply to Compose state. On success the
 * verified address list replaces the old one, and the code-sent flag, code and address are reset.
 * On a reported failure or any exception, only the error state changes. With no stored token it
 * returns without touching any state.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.auth.AuthStore;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmailVerifier extends SuspendLambda implements Function2 {
    public final Context context;
    public final OkHttpClient httpClient;
    public final MutableState emailState;
    public final MutableState codeState;
    public final MutableState emailsState;
    public final MutableState codeSentState;
    public final MutableState errorState;

    public EmailVerifier(Context context, OkHttpClient httpClient, MutableState emailState, MutableState codeState, MutableState emailsState, MutableState codeSentState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.httpClient = httpClient;
        this.emailState = emailState;
        this.codeState = codeState;
        this.emailsState = emailsState;
        this.codeSentState = codeSentState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation and the same states.
        return new EmailVerifier(this.context, this.httpClient, this.emailState, this.codeState, this.emailsState, this.codeSentState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly and always returns Unit, since the body never suspends.
        EmailVerifier emailVerifier = (EmailVerifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emailVerifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this body was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            String token = AuthStore.getToken(this.context);
            if (token == null) {
                return Unit.INSTANCE;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("email", (String) this.emailState.getValue());
            jSONObject.put("code", (String) this.codeState.getValue());
            Request.Builder httpRequest = new Request.Builder();
            httpRequest.url("https://api.service.example/auth/emails/verify");
            httpRequest.method("POST", RequestBody.Companion.create(jSONObject.toString(), MediaType.get("application/json")));
            httpRequest.addHeader("Authorization", "Bearer ".concat(token));
            // execute blocks the calling thread until the reply arrives, so the dispatcher this
            // runs on must tolerate blocking.
            ResponseBody responseBody = this.httpClient.newCall(httpRequest.build()).execute().body();
            // A missing body throws here and is reported through the catch like any other error.
            Intrinsics.checkNotNull(responseBody);
            // The body is parsed whatever the HTTP status; a non-JSON reply throws and lands in
            // the error state.
            JSONObject response = new JSONObject(responseBody.string());
            if (response.optBoolean("success")) {
                JSONArray jSONArray = response.getJSONArray("emails");
                MutableState mutableState = this.emailsState;
                // Builds the list from index 0 up to the array length; an empty array yields an
                // empty list.
                IntRange indices = RangesKt.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(jSONArray.getString(iterator.nextInt()));
                }
                mutableState.setValue(arrayList);
                this.codeSentState.setValue(Boolean.FALSE);
                this.codeState.setValue("");
                this.emailState.setValue("");
            } else {
                // Falls back to Failed when the reply carries no error text.
                this.errorState.setValue(response.optString("error", "Failed"));
            }
        } catch (Exception e) {
            // getMessage can return null, which then becomes the stored error.
            this.errorState.setValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }

}
