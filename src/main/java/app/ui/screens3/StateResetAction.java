/*
 * A no-argument action that writes one fixed value, chosen by kind, into a single MutableState.
 * Kinds 1 and 28 write TRUE. Kinds 2, 3 and 4 write the strings "permissions", "conversation" and
 * "notification". Kinds 0, 6 to 8, 10, 11, 13 to 18 and 25 write null. Kinds 5, 9, 12, 19 to 24,
 * 26, 27 and every unlisted kind write FALSE. The state is untyped and nothing here checks its
 * contents, so each kind must be paired with a state whose readers accept the value written.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int kind;
    /**
     * The only state written. The same instance receives the value on every call.
     */
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The action reads nothing from the state, so calling it repeatedly writes the same value
        // again.
        switch (this.kind) {
            case 0:
                ProvidableCompositionLocal providableCompositionLocal = ConversationContentKt.LocalConversation;
                this.state.setValue(null);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                ProvidableCompositionLocal providableCompositionLocal2 = ConversationContentKt.LocalConversation;
                // Kinds 2, 3 and 4 differ only in the string they store.
                this.state.setValue("permissions");
                break;
            case 3:
                ProvidableCompositionLocal providableCompositionLocal3 = ConversationContentKt.LocalConversation;
                this.state.setValue("conversation");
                break;
            case 4:
                ProvidableCompositionLocal providableCompositionLocal4 = ConversationContentKt.LocalConversation;
                this.state.setValue("notification");
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(null);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                this.state.setValue(null);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(null);
                break;
            case 11:
                this.state.setValue(null);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(null);
                break;
            case 14:
                this.state.setValue(null);
                break;
            case 15:
                this.state.setValue(null);
                break;
            case 16:
                this.state.setValue(null);
                break;
            case 17:
                this.state.setValue(null);
                break;
            case 18:
                this.state.setValue(null);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                this.state.setValue(null);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.TRUE);
                break;
            // Covers 29 and above and every negative kind, so an unexpected kind writes FALSE
            // instead of failing.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        // Returned for every kind. The state write is the only effect.
        return unit;
    }
}
