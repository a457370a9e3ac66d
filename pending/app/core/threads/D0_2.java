/*
 * Continuation frame for the suspending C_2.D call. invokeSuspend stores the incoming result in S
 * and sets the highest bit of T (0x80000000). It then re-enters C_2.D with this frame, passing
 * zero and null.
 */
package app.core.threads;

public final class D0_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function2 Q;
    public kotlin.jvm.internal.Ref.ObjectRef R;
    public Object S;
    public int T;

    @Override
    public final Object invokeSuspend(Object result) {
        this.S = result;
        this.T |= 0x80000000;
        return C_2.D(0L, null, this);
    }

    public D0_2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
