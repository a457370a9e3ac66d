/*
 * Resumes a stored cancellable continuation with Unit when invoked, but only while it is still
 * active, and returns Unit. Every branch, and so every mode value, does exactly this.
 */
package app.ui.screens3;

public final class ContinuationResumer implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationResumer(kotlinx.coroutines.CancellableContinuation cancellableContinuation, int i) {
        this.mode = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                kotlinx.coroutines.CancellableContinuation cont = this.continuation;
                boolean isActive = cont.isActive();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The isActive check skips a continuation that has already been resumed or
                // cancelled. Resuming an already resumed cancellable continuation throws, so the
                // check lets this callback run more than once without error.
                if (isActive) {
                    cont.resumeWith(unit);
                }
                return unit;
            case 1:
                kotlinx.coroutines.CancellableContinuation cont2 = this.continuation;
                boolean isActive2 = cont2.isActive();
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                if (isActive2) {
                    cont2.resumeWith(unit2);
                }
                return unit2;
            case 2:
                kotlinx.coroutines.CancellableContinuation cont3 = this.continuation;
                boolean isActive3 = cont3.isActive();
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                if (isActive3) {
                    cont3.resumeWith(unit3);
                }
                return unit3;
            default:
                kotlinx.coroutines.CancellableContinuation cont4 = this.continuation;
                boolean isActive4 = cont4.isActive();
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                if (isActive4) {
                    cont4.resumeWith(unit4);
                }
                return unit4;
        }
    }
}
