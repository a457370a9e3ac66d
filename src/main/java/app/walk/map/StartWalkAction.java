/*
 * Coroutine body that asks the server to start the walk held in WalkQuestManager.stateFlow,
 * applies the reply, then starts WalkService in the foreground. create copies the context into a
 * fresh instance for each launch, and invoke runs that instance to the end in one step, since
 * nothing here suspends. Each outcome, success or failure, is returned boxed as a Result and is
 * never thrown.
 */
package app.walk.map;

import android.content.Context;
import android.content.Intent;

import global.tar.greatsage.ui.screens.walk.WalkService;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import L7.U_2;

// Starts the current walk on the server, then launches the walk service.
public final class StartWalkAction extends SuspendLambda implements Function2 {
  public Object coroutineScope;
  public final Context context;

  public StartWalkAction(Context context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    StartWalkAction action = new StartWalkAction(context, continuation);
    action.coroutineScope = obj;
    return action;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((StartWalkAction)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object result;

    // Rethrows if this step was resumed with a failure, before any request is sent.
    ResultKt.throwOnFailure(obj);

    CoroutineScope scope = (CoroutineScope) this.coroutineScope;

    WalkState walkState = (WalkState) WalkQuestManager.stateFlow.getValue();

    // With no walk in the state flow, nothing is posted and the caller gets a failed Result
    // carrying "No walk".
    if (walkState == null) {
      Object failure = ResultKt.createFailure(new IllegalStateException("No walk"));
      return compat.kotlin.Result.box(failure);
    } else {
      try {
        // Free walks send free, mode and minutes, and quest walks send only questId, but both post
        // to the same endpoint.
        if (walkState.free) {
          WalkQuestManager walkQuestManager = WalkQuestManager.INSTANCE;
          Context context = this.context;

          JSONObject body = new JSONObject()
              .put("free", true)
              .put("mode", walkState.mode)
              .put("minutes", walkState.minutes);
          Intrinsics.checkNotNullExpressionValue(body, "put(...)");
          walkQuestManager.getClass();
          JSONObject response = WalkQuestManager.postJson(context, "/system/walk/start", body);
          result = response;
        } else {
          WalkQuestManager walkQuestManager2 = WalkQuestManager.INSTANCE;

          JSONObject jsonObject = new JSONObject().put("questId", walkState.questId);
          Intrinsics.checkNotNullExpressionValue(jsonObject, "put(...)");
          walkQuestManager2.getClass();
          JSONObject response = WalkQuestManager.postJson(this.context, "/system/walk/start", jsonObject);
          result = response;
        }

        // Reached only when postJson returns; a throw jumps to the catch, so busy, the route and
        // the service are left as they were.
        WalkQuestManager walkQuestManager3 = WalkQuestManager.INSTANCE;
        walkQuestManager3.getClass();
        U_2 busy = WalkQuestManager.busy;
        Boolean falseValue = Boolean.FALSE;
        busy.getClass();
        busy.k(null, falseValue);
        // The reply is applied before WalkService is started, so a throw while applying it also
        // keeps the service from starting.
        WalkQuestManager.applyRouteResponse(walkQuestManager3, (JSONObject)result);

        Context context2 = this.context;
        Intent startWalkService = new Intent(context2, WalkService.class);
        context2.startForegroundService(startWalkService);

        result = Unit.INSTANCE;

      } catch (Throwable th) {
        // Any throwable, including one from startForegroundService, becomes the failed Result and
        // does not escape the coroutine.
        result = ResultKt.createFailure(th);
      }

      return compat.kotlin.Result.box(result);

    }

  }
}
