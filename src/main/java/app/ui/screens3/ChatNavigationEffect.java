/*
 * Runs as a coroutine body that keeps the chat island in step with whether chat is active. When
 * active, it shows an island keyed "chat" whose header and subtitle come from TaskRoomLambdas;
 * otherwise it removes the "chat" and "chat-tool" islands. create makes a fresh instance bound to
 * the given continuation, and invoke starts it. The body has no suspension points, so it finishes
 * in one call.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlinx.coroutines.CoroutineScope;
import app.island.IslandManager;
import app.island.ListItemSpec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class ChatNavigationEffect extends SuspendLambda implements Function2 {
    public final boolean chatActive;
    public final IslandManager islandManager;

    public ChatNavigationEffect(boolean chatActive, IslandManager islandManager, Continuation continuation) {
        super(2, continuation);
        this.chatActive = chatActive;
        this.islandManager = islandManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatNavigationEffect(this.chatActive, this.islandManager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatNavigationEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows any exception carried in the resume result before an island is
        // shown or removed.
        ResultKt.throwOnFailure(result);
        if (this.chatActive) {
            TaskRoomLambdas.INSTANCE.getClass();
            ComposableLambda header = TaskRoomLambdas.sceneHeader;
            ComposableLambda subtitle = TaskRoomLambdas.sceneSubtitle;
            IslandManager.showIsland(this.islandManager, new ListItemSpec("chat", 9, null, null, header, subtitle, null, null, null, null, 0L, 1996), false, 0L, 0L, false, 30);
        } else {
            IslandManager islandManager = this.islandManager;
            islandManager.getClass();
            // Removing both ids clears the "chat-tool" island as well as the main one when chat
            // becomes inactive.
            IslandManager.removeIsland("chat");
            IslandManager.removeIsland("chat-tool");
        }
        return Unit.INSTANCE;
    }
}
