/*
 * Coroutine lambda that takes one streaming speech-to-text SageEvent per call and dispatches it by
 * subtype. Partial-text and speech-start events are passed straight to their callbacks. Ignored,
 * final and two specific error events first change the shared VoiceRecognitionController's
 * listening flag, recorder or pending job, then call back. `create` copies the six callbacks and
 * the controller into a fresh instance that holds the event in `item`. `invoke` then runs
 * `invokeSuspend` on that copy synchronously. Any other event type is dropped.
 */
package app.voice;

import kotlinx.coroutines.Job;

import android.util.Log;

import global.tar.greatsage.data.SageEvent;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Routes streaming-STT events to the turn handler. */
public final class Branch extends SuspendLambda implements Function2<SageEvent, Continuation<? super Unit>, Object> {
    /**
     * Event stored by `create` for this instance; `invokeSuspend` reads it back and casts it to
     * SageEvent.
     */
    public Object item;

    public final Function1<String, Unit> onPartial;

    public final Function0<Unit> onSpeechStart;
    /**
     * Shared controller whose `listening`, `recorder` and `pendingJob` fields this lambda reads
     * and mutates.
     */
    public final VoiceRecognitionController controller;

    public final Function1<String, Unit> onIgnored;

    public final Function1<String, Unit> onFinal;

    public final Function0<Unit> onFallback;

    public Branch(Function1<String, Unit> function1, Function0<Unit> function0, VoiceRecognitionController voiceRecognitionController, Function1<String, Unit> function12, Function1<String, Unit> function13, Function0<Unit> function02, Continuation continuation) {
        // Arity 2 matches the Function2 shape: one event plus the continuation.
        super(2, continuation);
        this.onPartial = function1;
        this.onSpeechStart = function0;
        this.controller = voiceRecognitionController;
        this.onIgnored = function12;
        this.onFinal = function13;
        this.onFallback = function02;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Function1<String, Unit> invoke1 = this.onFinal;
        Function0<Unit> invoke2 = this.onFallback;
        // A new instance per event keeps each invocation's `item` separate from any other call's.
        Branch branch = new Branch(this.onPartial, this.onSpeechStart, this.controller, this.onIgnored, invoke1, invoke2, continuation);
        branch.item = value;
        return (Continuation) branch;
    }

    @Override
    public final Object invoke(SageEvent sageEvent, Continuation<? super Unit> continuation) {
        // The value from `invokeSuspend` is discarded, and `invoke` always returns Unit.
        Branch branch = (Branch) (Continuation) create(sageEvent, continuation);
        Unit unit = Unit.INSTANCE;
        branch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if `result` carries a failure; `invoke` passes Unit, so on that path it never
        // throws here.
        ResultKt.throwOnFailure(result);

        SageEvent event = (SageEvent) this.item;
        if (event instanceof SageEvent.SttPartial) {
            String text = ((SageEvent.SttPartial) event).getText();
            this.onPartial.invoke(text);

            return Unit.INSTANCE;
        } else if (event instanceof SageEvent.SttSpeechStart) {
            this.onSpeechStart.invoke();

            return Unit.INSTANCE;
        } else if (event instanceof SageEvent.SttIgnored) {
            // No transcript for this capture: abort the recorder, report the
            // reason and drop the pending job so listening reopens.
            if (this.controller.listening) {
                // These side effects run only while the controller is listening. An SttIgnored
                // that arrives after listening has already gone false returns without touching
                // anything.
                SageEvent.SttIgnored sttEvent = (SageEvent.SttIgnored) event;
                Log.d("StreamingVoiceTurn", "stt ignored (" + sttEvent.getReason() + ") — reopening listen");
                this.controller.listening = false;
                this.controller.recorder.cancelRecording();
                this.onIgnored.invoke(sttEvent.getReason());
                Job job = this.controller.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.controller.pendingJob = null;
            }
            return Unit.INSTANCE;
        } else if (event instanceof SageEvent.SttFinal) {
            // Unlike SttIgnored, this branch does not check `listening`, and the return value of
            // `stopAndGetWav` is not used here.
            this.controller.listening = false;
            this.controller.recorder.stopAndGetWav();
            String text2 = ((SageEvent.SttFinal) event).getText();
            this.onFinal.invoke(text2);

            return Unit.INSTANCE;
        } else if (event instanceof SageEvent.Error) {
            SageEvent.Error errorCode = (SageEvent.Error) event;
            // `Objects.equals` tolerates a null code. Only these two codes trigger the fallback;
            // every other error is swallowed.
            if (Objects.equals(errorCode.getCode(), "STT_UNAVAILABLE") || Objects.equals(errorCode.getCode(), "STT_FAILED")) {
                Log.w("StreamingVoiceTurn", "streaming stt unavailable (" + errorCode.getCode() + ") — falling back");
                // The controller is stopped before `onFallback` runs, so the fallback path starts
                // with recognition already halted.
                this.controller.stop();
                this.onFallback.invoke();

                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
