package app.core.threads;

public final class O_2 extends j0_2 {
    // Selects how k reacts: 0 disposes a handle, 1 calls a callback, otherwise resumes a continuation.
    public final int U;
    public final Object V;

    /**
     * U is stored before super runs. V must match U: an N_2 for 0, a kotlin.jvm.functions.Function1 for 1, a k0_2
     * otherwise, or k throws ClassCastException.
     */
    public O_2(Object target, int kind) {
        this.U = kind;
        super();
        this.V = target;
    }

    @Override
    public final boolean j() {
        // Every kind returns false.
        switch (this.U) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void k(Throwable cause) {
        switch (this.U) {
            case 0:
                ((N_2) this.V).dispose();
                return;
            case 1:
                {
                    ((kotlin.jvm.functions.Function1) this.V).invoke(cause);
                    return;
                }
            default:
                {
                    o0_2 job = i();
                    Object state = o0_2.Q.get(job);
                    // A t_2 state resumes with its a wrapped by kotlin.ResultKt.createFailure; any other state resumes
                    // with C_2.A(state).
                    boolean failed = state instanceof t_2;
                    k continuation = (k0_2) this.V;
                    if (failed) {
                        continuation.resumeWith(kotlin.ResultKt.createFailure(((t_2) state).a));
                    } else {
                        continuation.resumeWith(C_2.A(state));
                    }
                    return;
                }
        }
    }
}
