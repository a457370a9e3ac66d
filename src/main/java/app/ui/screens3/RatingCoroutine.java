/*
 * A coroutine body that loads HapticPlayer's sounds with the captured Context and then calls
 * refresh on the SystemViewModel. It contains no suspension point, so invoke runs it to the end at
 * once and returns Unit.
 */
package app.ui.screens3;

import android.content.Context;

import app.dashboard.SystemViewModel;
import app.ui.components3.HapticPlayer;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RatingCoroutine extends SuspendLambda implements Function2 {
    public final Context label;
    public final SystemViewModel prevUnlocked;

    public RatingCoroutine(Context context, SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.label = context;
        this.prevUnlocked = systemViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same Context and view model, with its own
        // continuation, so one lambda can be launched more than once.
        return new RatingCoroutine(this.label, this.prevUnlocked, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RatingCoroutine ratingCoroutine = (RatingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ratingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failure result handed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        HapticPlayer.INSTANCE.loadSounds(this.label);
        this.prevUnlocked.refresh();
        return Unit.INSTANCE;
    }
}
