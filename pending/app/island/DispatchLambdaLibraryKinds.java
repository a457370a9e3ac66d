package app.island;

import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is DispatchLambda's kind 16: the
 * disposal of a delayed block posted on kotlinx.coroutines' Android Handler dispatcher
 * (HandlerContext.invokeOnTimeout's handle: handler.removeCallbacks(block)), read through R8 names
 * (the dispatcher's handler as S, the block as B.d_2). The library runs its own class; nothing in
 * the tree constructs this kind. Kept here.
 */
final class DispatchLambdaLibraryKinds {
    public final int selector;
    public final Object primary;
    public final Object secondary;

    DispatchLambdaLibraryKinds(DispatchLambda lambda) {
        this.selector = lambda.selector;
        this.primary = lambda.primary;
        this.secondary = lambda.secondary;
    }

    public final Object invoke(Object value) {
        Object result;
        result = Unit.INSTANCE;
        Object extra = secondary;
        Object target = primary;

        switch (this.selector) {
            case 16: {
                ((kotlinx.coroutines.MainCoroutineDispatcher)target).S.removeCallbacks((B.d_2)extra);
                return result;
            }

            default:
                return result;
        }
    }
}
