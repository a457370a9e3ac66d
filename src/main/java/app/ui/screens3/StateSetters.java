/*
 * Stores the first two arguments of a callback into two MutableState objects, the first into
 * targetState and the second into sourceState, with kind choosing the expected types. Kind 0 takes
 * a scheme session and a recap. Kind 1 takes an integer, a string and a third string. Any other
 * kind takes an integer and a string.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.dashboard.JaRecap;
import app.dashboard.JaSchemeSession;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetters implements Function3 {
    public final int kind;
    public final MutableState targetState;
    public final MutableState sourceState;

    public StateSetters(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;

        this.targetState = mutableState;
        this.sourceState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                JaSchemeSession jaSchemeSession = (JaSchemeSession) obj;
                this.targetState.setValue(jaSchemeSession);
                this.sourceState.setValue((JaRecap) obj2);
                break;
            case 1:
                Integer num = (Integer) obj;
                String exp = (String) obj2;
                String unused = (String) obj3;
                // Both strings must be non-null here, unlike the default kind, which performs no
                // null checks.
                Intrinsics.checkNotNullParameter(exp, "exp");
                Intrinsics.checkNotNullParameter(unused, "<unused var>");
                this.targetState.setValue(num);
                this.sourceState.setValue(exp);
                break;
            default:
                Integer num2 = (Integer) obj;
                String str = (String) obj2;
                this.targetState.setValue(num2);
                this.sourceState.setValue(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
