/*
 * Loads the email list for the signed-in device from the backend and publishes it into a Compose
 * state. invoke builds a fresh instance with create and runs invokeSuspend. That method reads the
 * device token from AuthStore, sends a blocking GET with a bearer header, parses the "emails"
 * array of the JSON body into a list of strings and sets it on $emailsState. With no token, a
 * non-success status or any exception, the state keeps its previous value.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.auth.AuthStore;
import app.math.UiUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmailListFetcher extends SuspendLambda implements Function2 {

    public final Context $context;
    public final OkHttpClient $httpClient;
    /**
     * Receives a new list only after a successful response; this code never clears it.
     */
    public final MutableState $emailsState;

    public EmailListFetcher(Context context, OkHttpClient httpClient, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$httpClient = httpClient;
        this.$emailsState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmailListFetcher(this.$context, this.$httpClient, this.$emailsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured context, client and state into a new instance. invokeSuspend
        // has no suspension points, so the whole request finishes before invoke returns Unit.
        EmailListFetcher fetcher = (EmailListFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the coroutine resumes with is a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            AuthStore.INSTANCE.getClass();
            Context context = this.$context;
            // A null token means no request is made and nothing changes.
            String deviceToken = AuthStore.getDeviceToken(context);
            if (deviceToken != null) {
                Request.Builder httpRequest = new Request.Builder();
                httpRequest.url("https://api.backend.example/auth/emails");
                httpRequest.addHeader("Authorization", "Bearer " + deviceToken);
                // OkHttp's execute is synchronous and blocks the calling thread until the response
                // arrives.
                Response response = this.$httpClient.newCall(httpRequest.build()).execute();
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    // Expects a body of the form {"emails": [...]}; a missing key or a body that
                    // is not JSON throws JSONException, which the catch below swallows.
                    JSONArray jSONArray = new JSONObject(responseBody.string()).getJSONArray("emails");
                    // Indices run from 0 up to, but not including, the array length, so an empty
                    // array yields an empty list that still replaces the state.
                    IntRange indices = UiUtilsKt.rangeUntil(0, jSONArray.length());
                    ArrayList emails = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    IntIterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        emails.add(jSONArray.getString(iterator.nextInt()));
                    }
                    ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                    this.$emailsState.setValue(emails);
                }
                response.close();
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
