/*
 * Coroutine body that reports an exercise's combined progress once when it runs. It adds the
 * current rep count and bonus count, then hands the total and the exercise id to the glyph
 * manager. It does not suspend, so invoke runs it to completion.
 */
package app.anim;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.overlay.GlyphManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RepCounterEffect extends SuspendLambda implements Function2 {
    public final int exerciseId;
    public final MutableState repCount;
    public final MutableState bonusCount;

    public RepCounterEffect(int exerciseId, MutableState repCount, MutableState bonusCount, Continuation continuation) {
        super(2, continuation);
        this.exerciseId = exerciseId;
        this.repCount = repCount;
        this.bonusCount = bonusCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState repState = this.repCount;
        MutableState bonusState = this.bonusCount;
        return new RepCounterEffect(this.exerciseId, repState, bonusState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RepCounterEffect repCounterEffect = (RepCounterEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        repCounterEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown here before any state is read.
        ResultKt.throwOnFailure(obj);
        GlyphManager glyphManager = GlyphManager.INSTANCE;
        int reps = ((Number) this.repCount.getValue()).intValue();
        // The reported value is reps plus bonus; for example, 8 reps and 2 bonus report 10.
        int total = ((Number) this.bonusCount.getValue()).intValue() + reps;
        Integer num = new Integer(total);
        glyphManager.getClass();
        GlyphManager.onProgress(this.exerciseId, num);
        return Unit.INSTANCE;
    }
}
