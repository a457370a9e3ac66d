package app.reader;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that releases the owner's player once. The scope argument is unused.
 */
public final class PlayerReleaseAction extends SuspendLambda implements Function2 {
    public final /* synthetic */ PlayerHolder owner;

    public PlayerReleaseAction(PlayerHolder playerHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = playerHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PlayerReleaseAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerReleaseAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlayerHolder playerHolder = this.owner;
        // A null owner or a null player makes this a no-op. The player must be an ExoPlayerHolder,
        // or the cast throws.
        if (playerHolder != null) {
            ExoPlayer exoPlayer = playerHolder.player;
            if (exoPlayer != null) {
                ((ExoPlayer) exoPlayer).release();
            }
        }
        return Unit.INSTANCE;
    }
}
