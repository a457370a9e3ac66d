/*
 * Singleton context element Q that serves as its own key, so a context can hold at most one of it.
 * fold, get and minusKey use the standard element behaviour, and plus delegates to b_2.R. F0_2
 * adds Q to a context that lacks it.
 */
package app.core.threads;

public final class G0_2 implements kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext.Key {
    public static final G0_2 Q = new G0_2();

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // Applies operation once, to the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        // Because the element is its own key, context.get(G0_2.Q) returns this instance when it is
        // present.
        return this;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return android.support.v4.media.session.b_2.R(this, context);
    }
}
