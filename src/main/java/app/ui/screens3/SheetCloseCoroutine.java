/*
 * A coroutine body that asks the AssistantViewModel to load, calling loadIfNeeded(false), only
 * when no BibleVerse was captured. It never suspends, and invoke creates a fresh copy and runs it
 * to completion.
 */
package app.ui.screens3;

import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetCloseCoroutine extends SuspendLambda implements Function2 {
    public final BibleVerse prevUnlocked;
    public final AssistantViewModel label;

    /**
     * The parameter names do not match what they hold: the first is a BibleVerse stored in
     * prevUnlocked, the second the view model stored in label.
     */
    public SheetCloseCoroutine(BibleVerse aCounterState, AssistantViewModel aCurrentSequence, Continuation continuation) {
        super(2, continuation);
        this.prevUnlocked = aCounterState;
        this.label = aCurrentSequence;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance with the same captured verse and view model.
        return new SheetCloseCoroutine(this.prevUnlocked, this.label, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SheetCloseCoroutine sheetCloseCoroutine = (SheetCloseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sheetCloseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is rethrown before the null check.
        ResultKt.throwOnFailure(obj);
        if (this.prevUnlocked == null) {
            this.label.loadIfNeeded(false);
        }
        return Unit.INSTANCE;
    }
}
