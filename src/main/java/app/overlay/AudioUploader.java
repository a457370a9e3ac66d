/*
 * Runs one dictation transcription as a coroutine body. It captures the dictation controller, the
 * recorded audio bytes and a voice id, and hands all three to the controller's transcribe call,
 * returning whatever that call returns. create rebuilds the lambda with the same captures for a
 * new continuation, and invoke chains create and invokeSuspend with a Unit argument.
 */
package app.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AudioUploader extends SuspendLambda implements Function2 {
    public final SageDictateOverlay this$0;
    public final byte[] $audio;
    public final String $voiceId;

    public AudioUploader(SageDictateOverlay dictationController, byte[] audio, String voiceId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dictationController;
        this.$audio = audio;
        this.$voiceId = voiceId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AudioUploader(this.this$0, this.$audio, this.$voiceId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioUploader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before transcription starts.
        ResultKt.throwOnFailure(obj);
        return this.this$0.transcribe(this.$audio, this.$voiceId, null);
    }
}
