/*
 * Coroutine body that warms the sound cache for one room look. Given a context and a RoomLook, it
 * asks SoundPlayer to load the sound of each CueKind in turn. The body has no suspension points,
 * so the whole job runs in a single resumption.
 */
package app.coach;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import compat.kotlin.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyLookCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final RoomLook look;

    public ApplyLookCoroutine(Context context, RoomLook roomLook, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.look = roomLook;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets a fresh instance carrying the same context and look, so
        // this lambda can be launched more than once.
        return new ApplyLookCoroutine(this.context, this.look, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ApplyLookCoroutine applyLookCoroutine = (ApplyLookCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly with Unit as the resume value. Loading therefore
        // happens on the caller's thread, and Unit is returned instead of a suspension marker.
        applyLookCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before any sound is loaded if this continuation was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        SoundPlayer.INSTANCE.getClass();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        RoomLook roomLook = this.look;
        Intrinsics.checkNotNullParameter(roomLook, "look");
        // preload the sound of every cue kind for this look
        for (CueKind cueKind : (Iterable<CueKind>) CueKind.entries) {
            SoundPlayer.INSTANCE.getClass();
            SoundPlayer.loadSoundId(context, roomLook, cueKind);
        }
        return Unit.INSTANCE;
    }
}
