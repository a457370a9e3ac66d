/*
 * Runs as a coroutine effect that starts loading topics only when none are held yet. If the
 * captured topics list is null, it builds a TopicLoader for the view model and the captured topic
 * key. It then passes that loader, with the view model's viewModelScope, to BuildersKt.u. create
 * copies all three captured values into a fresh instance for each run.
 */
package app.ui.screens3;

import java.util.List;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.AssistantViewModel;
import app.dashboard.TopicLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class LaunchIfNullEffect extends SuspendLambda implements Function2 {
    public final List topics;
    public final AssistantViewModel viewModel;
    public final String topicKey;

    public LaunchIfNullEffect(List topics, AssistantViewModel viewModel, String topicKey, Continuation continuation) {
        super(2, continuation);
        this.topics = topics;
        this.viewModel = viewModel;
        this.topicKey = topicKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AssistantViewModel viewModel = this.viewModel;
        String topicKey = this.topicKey;
        return new LaunchIfNullEffect(this.topics, viewModel, topicKey, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchIfNullEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only null triggers a load; an empty list counts as already loaded and leaves everything
        // unchanged.
        if (this.topics == null) {
            AssistantViewModel viewModel = this.viewModel;
            viewModel.getClass();
            String topicKey = this.topicKey;
            // The loader is handed the view model's own scope, not the scope this effect runs in.
            BuildersKt.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new TopicLoader(viewModel, topicKey, null), 3);
        }
        return Unit.INSTANCE;
    }
}
