/*
 * Reacts to Boolean flow emissions by updating a shared visibility flag, with the behaviour chosen
 * by kind. Kind 0 acts only on false values, and any other kind only ever sets the flag to true.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector implements FlowCollector {
    public final int kind;
    public final f0.z $listState;
    public final MutableState $visible;

    public VisibilityCollector(f0.z listState, MutableState mutableState, int kind) {
        this.kind = kind;
        this.$listState = listState;
        this.$visible = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                boolean shouldShow = ((Boolean) obj).booleanValue();
                // A true emission leaves the flag as it is; a false one sets it to the negation of
                // the list state's d().
                if (!shouldShow) {
                    boolean userAtLatest = !this.$listState.d();
                    ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
                    this.$visible.setValue(Boolean.valueOf(userAtLatest));
                }
                break;
            default:
                // Sets the flag only when the emission is true and $listState.i.a() is false, and
                // never clears it, so once shown it stays shown from this path.
                if (((Boolean) obj).booleanValue() && !this.$listState.i.a()) {
                    this.$visible.setValue(Boolean.TRUE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
