/*
 * A coroutine body that adds one speech bubble to a shared label list. When the captured step
 * index is not negative, it picks a phrase from one of two lists in StickAthleteKt and passes it,
 * with the captured level, to addSpeechBubble. It completes in one step without suspending.
 */
package app.anim;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.overlay.OverlayUtilsKt;

public final class StepLabelEffect extends SuspendLambda implements Function2 {
    public final int index;
    public final FigureOptions state;
    public final SnapshotStateList labels;
    public final float level;

    public StepLabelEffect(int idx, FigureOptions state, SnapshotStateList sl, float level, Continuation $completion) {
        super(2, $completion);
        this.index = idx;
        this.state = state;
        this.labels = sl;
        this.level = level;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values into a fresh instance bound to the new continuation.
        return new StepLabelEffect(this.index, this.state, this.labels, this.level, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepLabelEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int currentI = this.index;
        // A negative index adds nothing; an index of zero or more always adds exactly one bubble.
        if (currentI >= 0) {
            // When the figure options are mirrored the phrase comes from strainPhrases, otherwise
            // from huffPhrases.
            List phrases = this.state.mirrored ? StickAthleteKt.strainPhrases : StickAthleteKt.huffPhrases;
            // cyclicGet receives the raw index, so the index is not checked against the phrase
            // count here.
            String text = (String) OverlayUtilsKt.cyclicGet(currentI, phrases);
            SnapshotStateList sl = this.labels;
            float lvl = this.level;
            StickAthleteKt.addSpeechBubble(sl, lvl, text);
        }
        return Unit.INSTANCE;
    }
}
