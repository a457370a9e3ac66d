/*
 * Coroutine body that sends a DELETE for one address with the device's bearer token, then copies
 * the "emails" array from the JSON reply into shared Compose state. invoke builds a fresh instance
 * through create and calls invokeSuspend directly. The body has no suspension point, so the
 * blocking OkHttp call runs on whichever thread invokes it. Any outcome other than a successful,
 * well-formed reply leaves the state as it was.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlinx.coroutines.CoroutineScope;
import app.auth.AuthStore;
import app.math.UiUtilsKt;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import Y7.B_2;
import okhttp3.ResponseBody;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Removes $email from the account's linked addresses and stores the list the auth service answers with in
 * $emails$delegate.
 */
public final class FetchEmailsCoroutine extends SuspendLambda implements Function2 {
    public final OkHttpClient $authHttp;
    public final String $email;
    public final MutableState<List<String>> $emails$delegate;
    /**
     * Used only to look up the stored device token.
     */
    public final Context $this_viewWithGoogle;

    /**
     * Arity 2 matches the (scope, continuation) shape of invoke.
     */
    public FetchEmailsCoroutine(Context context, String str, OkHttpClient httpClient, MutableState<List<String>> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$this_viewWithGoogle = context;
        this.$email = str;
        this.$authHttp = httpClient;
        this.$emails$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance bound to the given continuation, so each
        // run starts with its own state.
        return new FetchEmailsCoroutine(this.$this_viewWithGoogle, this.$email, this.$authHttp, this.$emails$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and returns Unit; the body's own return value is ignored,
        // and it is always Unit here.
        FetchEmailsCoroutine coroutine = (FetchEmailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if this coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Any exception from token lookup, the network call or JSON parsing is dropped by the
        // catch below, with no retry and no error surfaced.
        try {
            AuthStore authStore = AuthStore.INSTANCE;
            Context context = this.$this_viewWithGoogle;
            authStore.getClass();
            // Without a stored token, no request is sent and the list is left untouched.
            String deviceToken = AuthStore.getDeviceToken(context);
            if (deviceToken == null) {
                return unit;
            }
            Request.Builder httpRequestBuilder = new Request.Builder();
            // The address is form-encoded in UTF-8 before it goes into the path, so "a b+c"
            // becomes "a+b%2Bc".
            httpRequestBuilder.url("https://api.service.example/auth/emails/" + URLEncoder.encode(this.$email, "UTF-8"));
            httpRequestBuilder.delete();
            httpRequestBuilder.header("Authorization", "Bearer ".concat(deviceToken));
            Request okHttpRequest = httpRequestBuilder.build();
            OkHttpClient httpClient = this.$authHttp;
            B_2 res = new B_2(httpClient.newCall(okHttpRequest).execute());
            if (res.isSuccessful()) {
                ResponseBody body = res.body;
                // A null body throws here and ends in the catch below, leaving the state
                // unchanged.
                Intrinsics.checkNotNull(body);
                // string reads the whole body and closes it.
                String bodyText = body.string();
                // The reply must be a JSON object with an "emails" array; any other shape throws
                // into the catch.
                JSONArray jSONArray = new JSONObject(bodyText).getJSONArray("emails");
                MutableState<List<String>> mutableState = this.$emails$delegate;
                // Indices 0 until length map to the array's strings in order, so
                // {"emails":["a","b"]} becomes [a, b]. An empty array sets the state to an empty
                // list.
                IntRange iRangeUntil = UiUtilsKt.rangeUntil(0, jSONArray.length());
                int iSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iRangeUntil, 10);
                ArrayList arrayList = new ArrayList(iSizeOrDefault);
                IntIterator it = iRangeUntil.iterator();
                while (it.hasNext()) {
                    arrayList.add(jSONArray.getString(it.nextInt()));
                }
                ProvidableCompositionLocal providableCompositionLocal = SettingsScreenKt.settingsLocal;
                // The whole list is replaced in one write rather than edited in place.
                mutableState.setValue(arrayList);
            } else if (res.body != null) {
                res.body.close();
            }
        } catch (Exception unused) {
        }
        return unit;
    }
}
