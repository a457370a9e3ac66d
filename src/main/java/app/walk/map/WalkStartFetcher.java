/*
 * Picks up a walk the server reports as active and turns it into a fresh Ready WalkState. Steps
 * run in this order: check the local phase, fetch /system/walk synchronously, read the body, close
 * the response, and parse the "walk" object. The new state and route are then applied, and the
 * foreground service is started last. Any network, read or JSON failure ends the body with Unit,
 * leaving the state unchanged.
 */
package app.walk.map;

import android.content.Context;
import android.content.Intent;

import global.tar.greatsage.ui.screens.walk.WalkService;

import org.json.JSONObject;

/**
 * Fetches an active server-side walk session, applies it to the state and starts the foreground
 * service. Does nothing while a walk is already in progress.
 */
public final class WalkStartFetcher extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final Context context;
	public Object scope;
	public WalkStartFetcher(Context context, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.context = context;
	}
	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		WalkStartFetcher fetcher = new WalkStartFetcher(context, completion);
		fetcher.scope = value;
		return fetcher;
	}
	@Override
	public final Object invoke(Object value, Object value1) {
		WalkStartFetcher fetcher = (WalkStartFetcher)create(value, (kotlin.coroutines.Continuation)value1);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		fetcher.invokeSuspend(unit);
		return unit;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		L7.U_2 stateFlow = WalkQuestManager.stateFlow;
		WalkState existing = (WalkState)stateFlow.getValue();
		WalkPhase existingPhase = existing != null ? existing.phase : null;
		WalkPhase activePhase = WalkPhase.Walking;
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		if (existingPhase == activePhase) {
			return unit;
		}
		Context context = this.context;
		Y7.B_2 response;
		try {
			okhttp3.OkHttpClient client = WalkQuestManager.httpClient;
			// execute blocks the calling thread until the response arrives, so this body has to
			// run off the main thread.
			response = new Y7.B_2(client.newCall(WalkQuestManager.buildRequest(context, "/system/walk").build()).execute());
		} catch (Throwable err) {
			kotlin.ResultKt.createFailure(err);
			return unit;
		}
		String responseBodyString;
		try {
			Y7.D_2 responseBody = response.W;
			if (responseBody != null) {
				responseBodyString = responseBody.p();
			} else {
				responseBodyString = null;
			}
		} catch (Throwable readError) {
			// On a read failure the response is closed with the error attached, and the rethrown
			// error lands in the inner catch, which returns Unit.
			try {
				app.ui.screens2.ScreenComposables.closeWithSuppressed(response, readError);
				throw readError;
			} catch (Throwable err) {
				kotlin.ResultKt.createFailure(err);
				return unit;
			}
		}
		try {
			final String json = responseBodyString == null ? "" : responseBodyString;
			// The response is closed before parsing because the body text has already been read.
			app.ui.screens2.ScreenComposables.closeWithSuppressed(response, null);
			JSONObject walk = (new JSONObject(json)).optJSONObject("walk");
			if (walk == null) {
				return unit;
			}
			long questId = walk.optLong("questId");
			String rawTitle = walk.optString("title");
			// Keeps only the text after the first em dash and space, so "Daily, em dash, Park
			// loop" becomes "Park loop"; a title without one is kept whole.
			final String titleClean = kotlin.text.StringsKt.substringAfter(rawTitle, "\u2014 ", rawTitle);
			final String passedString;
			if (kotlin.text.StringsKt.isBlank(titleClean)) {
				passedString = "Walk";
			} else {
				passedString = titleClean;
			}

			// Missing fields default to mode "walk" and 30 minutes; optLong and optBoolean give
			// questId 0 and free false.
			String mode = walk.optString("mode", "walk");
			int minutes = walk.optInt("minutes", 30);
			boolean free = walk.optBoolean("free");
			// 393200 is 0x5FFF0. Bit 0x10 is set, so xp becomes 0, and bit 0x20000 is clear, so
			// the parsed free flag is kept.
			WalkState state = new WalkState(questId, passedString, mode, minutes, 0, free, 393200);
			stateFlow.k(null, state);
			WalkQuestManager.applyRouteResponse(WalkQuestManager.INSTANCE, walk);
			// The service is started only after the state and the route response have been
			// applied.
			context.startForegroundService(new Intent(context, WalkService.class));
			return unit;
		} catch (Throwable err) {
			kotlin.ResultKt.createFailure(err);
			return unit;
		}
	}
}
