/*
 * Checks the stored device token inside a coroutine and renews it through the server when its
 * expiry is not far enough away. invokeSuspend reads the token and its expiry from AuthStore. It
 * then posts the device's manufacturer and model with the old token as a bearer credential, and on
 * success writes the returned token back through AuthStore. The result has three values: TRUE when
 * the token is fresh or was renewed, FALSE when renewal failed but the old token has not yet
 * expired, and null when there is no token, the server rejected it, or it expired without renewal.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.Unit;

import kotlin.ResultKt;

import java.util.regex.Pattern;

import compat.kotlin.SuspendLambda;

import org.json.JSONObject;


import app.compose.util.RebuildScreenKt;

import kotlin.io.CloseableKt;

import app.core.CodedException;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokenMinter extends SuspendLambda implements kotlin.jvm.functions.Function2 {

	public final Context context;

	public DeviceTokenMinter(Context applicationContext, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.context = applicationContext;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		// create copies the captured context into a fresh instance for each run, and invoke then
		// starts that instance with Unit.
		return new DeviceTokenMinter(context, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((DeviceTokenMinter) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Boolean ok;
		ResultKt.throwOnFailure(obj);
		AuthStore.INSTANCE.getClass();
		Context context = this.context;
		String token = AuthStore.getDeviceToken(context);
		Boolean bool = null;
		if (token == null) {
			return null;
		}
		Long expiryMillis = AuthStore.parseExpiryMillis(token);
		// A token with no readable expiry counts as expiring at time 0, so the difference is
		// negative and renewal is always attempted.
		long msUntilExpiry = (expiryMillis != null ? expiryMillis.longValue() : 0L) - System.currentTimeMillis();
		// While the token is far from expiry, the server is not contacted at all.
		if (msUntilExpiry > 14688000000L) {
			return Boolean.TRUE;
		}
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("device", Build.MANUFACTURER + " " + Build.MODEL);
			Builder requestBuilder = new Builder();
			requestBuilder.url("https://api.service.example/auth/device");
			requestBuilder.header("Authorization", "Bearer ".concat(token));
			okhttp3.RequestBody.Companion companion = RequestBody.Companion;
			String json = jSONObject.toString();
			Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
			Pattern pattern = MediaType.PATTERN;
			okhttp3.MediaType jsonMedia = RebuildScreenKt.parseMediaType("application/json");
			companion.getClass();
			requestBuilder.method("POST", RequestBody.Companion.create(json, jsonMedia));
			Request request = requestBuilder.build();
			HttpResponse response = AuthStore.httpClient.newCall(request).execute();
			try {
				if (response.isSuccessful()) {
					ResponseBody body = response.body;
					Intrinsics.checkNotNull(body);
					String body2 = body.string();
					JSONObject json2 = new JSONObject(body2);
					AuthStore.writeToken(context, json2.getString("token"));
					ok = Boolean.TRUE;
				} else {
					int code = response.code;
					// 401 and 403 map to null, meaning the token is rejected outright. Any other
					// failing status maps to FALSE, so the expiry check below can still keep the
					// old token.
					ok = (code == 401 || code == 403) ? null : Boolean.FALSE;
				}
			} catch (Throwable th) {
				// The response is closed with the original throwable attached, as Kotlin's use
				// does, and then that throwable is rethrown; an Exception lands in the outer catch
				// and becomes FALSE.
				try {
					throw th;
				} catch (Throwable ex) {
					CloseableKt.closeFinally(response, th);
					throw ex;
				}
			}
			CloseableKt.closeFinally(response, null);
		} catch (Exception ex3) {
			Log.w("SageAuth", "Device token mint failed", ex3);
			ok = Boolean.FALSE;
		}
		if (Intrinsics.areEqual(ok, Boolean.TRUE)) {
			bool = Boolean.TRUE;
		} else {
			if (ok == null) {
				return null;
			}
			if (ok.equals(Boolean.FALSE)) {
				// FALSE survives only while the old token is unexpired. With 10 days left and a
				// 500 reply the result is FALSE, but with an already expired token the same reply
				// gives null.
				if (msUntilExpiry > 0) {
					bool = Boolean.FALSE;
				}
			} else {
				throw new CodedException(false);
			}
		}
		return bool;
	}
}
