// Stand-in for kotlin.coroutines.CombinedContext (a final class) under the name app.core.context.JoinedContext,
// which takes its two parts the other way round: JoinedContext(element, left) is the context
// CombinedContext(left, element), the left context with the element added outermost. Every call hands on
// to that CombinedContext.
package app.core.context;

import java.io.Serializable;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class JoinedContext implements CoroutineContext, Serializable {
    private final CombinedContext combined;

    public JoinedContext(CoroutineContext.Element element, CoroutineContext left) {
        this.combined = new CombinedContext(left, element);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return combined.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return combined.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return combined.plus(context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return combined.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JoinedContext ? combined.equals(((JoinedContext) other).combined) : combined.equals(other);
    }

    @Override
    public int hashCode() {
        return combined.hashCode();
    }

    @Override
    public String toString() {
        return combined.toString();
    }
}
