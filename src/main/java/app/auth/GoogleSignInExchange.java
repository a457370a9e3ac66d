/*
 * Exchanges a sign-in code for the service's own token inside a coroutine and records the
 * signed-in user. invokeSuspend posts the code with the device's manufacturer and model as JSON
 * and reads a token from the response. It then decodes the token's middle dot-separated segment as
 * JSON claims to build a SageUser. Only after that decode succeeds is the token written through
 * AuthStore and the user's email, avatar and role copied into shared preferences. Every failure
 * reaches the caller as an exception thrown from invokeSuspend.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import kotlin.Unit;

import kotlin.ResultKt;

import java.util.List;
import java.util.regex.Pattern;

import compat.kotlin.SuspendLambda;

import org.json.JSONObject;


import app.compose.util.AnimationUtil;

import text.search.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class GoogleSignInExchange extends SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final String code;
	public final Context context;

	/**
	 * The context serves both token storage and the preferences written after sign-in.
	 */
	public GoogleSignInExchange(Context context, String str, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.code = str;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new GoogleSignInExchange(context, this.code, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((GoogleSignInExchange) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			String str;
			ResultKt.throwOnFailure(obj);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("code", code);
			jSONObject.put("device", Build.MANUFACTURER + " " + Build.MODEL);
			Builder requestBuilder = new Builder();
			requestBuilder.url("https://api.service.example/auth/google/exchange");
			okhttp3.RequestBody.Companion companion = RequestBody.Companion;
			String json = jSONObject.toString();
			Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
			Pattern pattern = MediaType.PATTERN;
			Request request = AnimationUtil.buildRequest("application/json", companion, json, requestBuilder, "POST");
			HttpResponse response = AuthStore.httpClient.newCall(request).execute();
			// A failing status throws with the status code and whatever body text came back, or an
			// empty string when there is no body.
			if (!response.isSuccessful()) {
				ResponseBody body = response.body;
				if (body != null) {
					str = body.string();
				} else {
					str = "";
				}
				throw new Exception("Sign-in failed: " + response.code + " " + str);
			}
			ResponseBody body2 = response.body;
			Intrinsics.checkNotNull(body2);
			String body3 = body2.string();
			String token = new JSONObject(body3).getString("token");
			AuthStore authStore = AuthStore.INSTANCE;
			Intrinsics.checkNotNull(token);
			String[] splitChars = {"."};
			authStore.getClass();
			SageUser parseJwt = null;
			try {
				// A well-formed token has exactly three dot-separated parts; any other count
				// leaves the user null, which is rejected below.
				List parts = StringUtils.split(token, splitChars, 0, 6);
				if (parts.size() == 3) {
					// Only the middle part is decoded into claims.
					byte[] decode = Base64.decode((String) parts.get(1), 11);
					Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
					String json2 = new String(decode, Charsets.UTF_8);
					JSONObject jSONObject2 = new JSONObject(json2);
					// Missing claims default to empty strings, except global_role, which defaults
					// to citizen.
					String optString = jSONObject2.optString("sub", "");
					Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
					String optString2 = jSONObject2.optString("email", "");
					Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
					String optString3 = jSONObject2.optString("username", "");
					Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
					String optString4 = jSONObject2.optString("avatar", "");
					Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
					String optString5 = jSONObject2.optString("global_role", "citizen");
					Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
					parseJwt = new SageUser(optString, optString2, optString3, optString4, optString5);
				}
			} catch (Exception e) {
				// A decode or JSON failure is only logged. The null user then becomes the
				// invalid-token exception, so a malformed token is never written.
				Log.e("SageAuth", "Failed to decode JWT", e);
			}
			if (parseJwt == null) {
				throw new Exception("Invalid token received");
			}
			AuthStore.INSTANCE.getClass();
			Context context = this.context;
			AuthStore.writeToken(context, token);
			String str2 = parseJwt.email;
			String str3 = parseJwt.avatar;
			String str4 = parseJwt.globalRole;
			// apply writes the preferences asynchronously, so the user is returned without waiting
			// for the disk write.
			SharedPreferences prefs = context.getSharedPreferences("nexus_auth", 0);
			prefs.edit().putString("user_email", str2).putString("user_avatar", str3).putString("user_role", str4).apply();
			return parseJwt;
		} catch (Throwable thrown) {
			// Anything thrown, checked or not, is rethrown unchanged through sneakyThrow, because
			// invokeSuspend declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
