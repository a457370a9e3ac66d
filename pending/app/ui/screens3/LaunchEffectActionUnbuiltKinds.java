package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is LaunchEffectAction's default branch: the
 * dictate page's second sheet action (DictateScreenContent builds it as kind 1 and hands it to the sheet row),
 * launching ModelLoader (pending ModelLoader.kt), which runs the missing ToolSegment(context, item) on the IO
 * dispatcher and then bumps the page's reload counter. Nothing in the tree says what ToolSegment asks of the
 * server, so the sheet row draws no control for it. Kept here; it goes back into its switch once ToolSegment
 * is there.
 */
final class LaunchEffectActionUnbuiltKinds {
    public final Context $context;
    public final DictItem $owner;
    public final CoroutineScope $scope;
    public final MutableIntState $retryState$delegate;

    LaunchEffectActionUnbuiltKinds(CoroutineScope coroutineScope, Context context, DictItem dictItem, MutableIntState mutableIntState) {
        this.$scope = coroutineScope;
        this.$context = context;
        this.$owner = dictItem;
        this.$retryState$delegate = mutableIntState;
    }

    public final Object invoke() {
        switch (1) {
            default:
                CoroutineScope coroutineScope2 = this.$scope;
                BuildersKt.u(coroutineScope2, null, null, new ModelLoader(this.$context, this.$owner, this.$retryState$delegate, null), 3);
                return Unit.INSTANCE;
        }
    }
}
