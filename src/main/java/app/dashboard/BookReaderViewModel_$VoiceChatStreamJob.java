package app.dashboard;

import android.content.Context;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The voice turn BookReaderViewModel.uploadAudio launches: runs BookReaderJobsKt.sendBookReaderVoice
 * with the recorded audio.
 */
public final class BookReaderViewModel_$VoiceChatStreamJob extends SuspendLambda implements Function2 {
    public int label;
    public final BookReaderViewModel viewModel;
    public final Context context;
    public final byte[] audio;

    public BookReaderViewModel_$VoiceChatStreamJob(BookReaderViewModel viewModel, Context context, byte[] audio, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.audio = audio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookReaderViewModel_$VoiceChatStreamJob(this.viewModel, this.context, this.audio, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderViewModel_$VoiceChatStreamJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = BookReaderJobsKt.sendBookReaderVoice(this.viewModel, this.context, this.audio, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Resumed after the job suspended: it has finished.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
