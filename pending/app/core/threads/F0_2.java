/*
 * Coroutine that saves a thread-context value in the ThreadLocal U and restores it around
 * resumption. The constructor adds G0_2.Q to the context when it is absent. Unless the
 * continuation's interceptor is a v_2, it calls N7.b_2.p and then i, and records the context with
 * the returned value through g0. f0 restores a recorded pair and empties U. o calls f0, then
 * resumes the continuation inside its own context. It restores the old value unless a nested F0_2
 * reports through e0 that this was already done.
 */
package app.core.threads;

public final class F0_2 extends N7.s_2 {
    /**
     * Set only by g0. Until it is set, f0 ignores U and e0 returns true.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal U = new ThreadLocal<>();

    public F0_2(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation continuation) {
        super(context.get(G0_2.Q) == null ? context.plus(G0_2.Q) : context, continuation);
        // The thread-context value is swapped and saved only when the continuation's kotlin.coroutines.ContinuationInterceptor.Key
        // element is not a v_2.
        if (!(continuation.getContext().get(kotlin.coroutines.ContinuationInterceptor.Key) instanceof v_2)) {
            Object oldValue = N7.b_2.p(context, null);
            N7.b_2.i(context, oldValue);
            g0(context, oldValue);
        }
    }

    @Override
    public final void d0() {
        f0();
    }

    public final boolean e0() {
        // Returns false only when a pair was recorded and U has since been emptied on this thread,
        // for example by f0. U is emptied on every call.
        boolean cleared = this.threadLocalIsSet && this.U.get() == null;
        this.U.remove();
        return !cleared;
    }

    public final void f0() {
        if (this.threadLocalIsSet) {
            kotlin.Pair pair = (kotlin.Pair) this.U.get();
            if (pair != null) {
                N7.b_2.i((kotlin.coroutines.CoroutineContext) pair.getFirst(), pair.getSecond());
            }
            this.U.remove();
        }
    }

    public final void g0(kotlin.coroutines.CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.U.set(new kotlin.Pair(context, oldValue));
    }

    @Override
    public final void o(Object state) {
        // A pair left from an earlier record is restored before the continuation resumes.
        f0();
        Object result = C_2.w(state);
        kotlin.coroutines.Continuation continuation = this.T;
        kotlin.coroutines.CoroutineContext context = continuation.getContext();
        F0_2 undispatched = null;
        Object oldValue = N7.b_2.p(context, null);
        // When p returns N7.b_2.d, C_2.B is not called and undispatched stays null. The finally
        // block then calls i unconditionally.
        if (oldValue != N7.b_2.d) {
            undispatched = C_2.B(continuation, context, oldValue);
        }
        try {
            continuation.resumeWith(result);
        } finally {
            // Restoring is skipped only when the F0_2 from C_2.B reports false from e0.
            if (undispatched == null || undispatched.e0()) {
                N7.b_2.i(context, oldValue);
            }
        }
    }
}
