/*
 * Ends a walk in a fixed order. The foreground service is stopped first, then the server is told
 * about the session if one was assigned. Last, the shared state is cleared and the second flag is
 * handed FALSE, so observers see no walk. When no state exists, the whole body does nothing.
 */
package app.walk.map;

import android.content.Context;
import android.content.Intent;

import global.tar.greatsage.ui.screens.walk.WalkService;

import org.json.JSONObject;

/**
 * Stops the walk: tears down the service, sends /system/walk/stop, and clears the state flow.
 */
public final class WalkStopper extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final Context context;
	public Object scope;
	public WalkStopper(Context context, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.context = context;
	}
	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		WalkStopper stopper = new WalkStopper(context, completion);
		stopper.scope = value;
		return stopper;
	}
	@Override
	public final Object invoke(Object value, Object value1) {
		WalkStopper stopper = (WalkStopper)create(value, (kotlin.coroutines.Continuation)value1);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		stopper.invokeSuspend(unit);
		return unit;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		WalkState existing = (WalkState)WalkQuestManager.stateFlow.getValue();
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		if (existing == null) {
			return unit;
		}
		Context stopContext = context;
		stopContext.stopService(new Intent(stopContext, WalkService.class));
		long sessionId = existing.sessionId;
		// Only a positive session id is reported; a fresh Ready state from WalkStartFetcher has
		// sessionId 0 and skips the request.
		if (sessionId > 0L) {
			try {
				JSONObject body = new JSONObject().put("id", sessionId);
				WalkQuestManager.postJson(stopContext, "/system/walk/stop", body);
			} catch (Throwable err) {
				// A failed post is caught and dropped, so the local cleanup below still runs and
				// the state is cleared even if the server was not reached.
				kotlin.ResultKt.createFailure(err);
			}
		}
		WalkQuestManager.stateFlow.setValue(null);
		L7.U_2 flagFlow = WalkQuestManager.updatedFlag;
		Boolean f = Boolean.FALSE;
		flagFlow.k(null, f);
		return unit;
	}
}
