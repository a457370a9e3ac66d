/*
 * Coroutine body that hands a captured key and the string id of a captured ZoneId to a
 * two-argument callback. create copies the callback, key and zone into a fresh instance for each
 * run, and invoke runs that instance's invokeSuspend at once with Unit.
 */
package app.ui.screens3;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ZoneIdSyncCoroutine extends SuspendLambda implements Function2 {
    public final Function2 $callback;
    public final String $key;
    public final ZoneId $zoneId;

    public ZoneIdSyncCoroutine(Function2 callback, String s, ZoneId id, Continuation completion) {
        super(2, completion);
        $callback = callback;
        $key = s;
        $zoneId = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        String str = this.$key;
        ZoneId zoneId = this.$zoneId;
        return new ZoneIdSyncCoroutine($callback, str, zoneId, c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoneIdSyncCoroutine zoneIdSyncCoroutine = (ZoneIdSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so the callback has finished by the time invoke
        // returns.
        zoneIdSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String id = $zoneId.getId();
        // getId's result is checked as non-null before it reaches the callback, and the key is
        // passed through unchanged as the first argument.
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        $callback.invoke($key, id);
        return Unit.INSTANCE;
    }
}
