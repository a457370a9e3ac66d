/*
 * Action that passes a TextCommitter for the captured KaiwaLine, together with the captured
 * coroutine scope, to I7.C_2.u.
 */
package app.ui.screens3;

import app.dashboard.KaiwaLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchActionLambda implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final KaiwaLine line;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A new TextCommitter is built on every invoke, so each call hands over a separate
                // job object.
                TextCommitter textCheckJob = new TextCommitter(this.line, null);
                I7.C_2.u(this.scope, null, null, textCheckJob, 3);
                return Unit.INSTANCE;
            default:
                TextCommitter textCommitter = new TextCommitter(this.line, null);
                I7.C_2.u(this.scope, null, null, textCommitter, 3);
                return Unit.INSTANCE;
        }
    }

    public LaunchActionLambda(CoroutineScope coroutineScope, KaiwaLine kaiwaLine, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.line = kaiwaLine;
    }
}
