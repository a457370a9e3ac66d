/*
 * Turns text input into state updates on SageViewModel3, with each kind writing the received
 * string into a different String field of CurseUiState. Every branch null-checks the string, reads
 * the current state value and builds a copy through copy$default. In that copy the string sits at
 * one argument position, and a mask tells copy$default which positions keep their current values.
 * The copy is then passed to the state flow's k with null as its first argument.
 */
package app.ui.screens3;

import app.dashboard.CurseUiState;
import app.dashboard.SageViewModel3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterUpdateAction implements Function1 {
    /**
     * Picks the target field: kinds 0, 1 and 2 fill the tenth, eleventh and twelfth copy arguments
     * after the state object, kind 3 the fifteenth, and any other kind the fourteenth.
     */
    public final int kind;
    public final SageViewModel3 $viewModel;

    public FilterUpdateAction(SageViewModel3 sageViewModel3, int i) {
        this.kind = i;
        this.$viewModel = sageViewModel3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String it = (String) obj;
                // A null string fails here, before the state is read, so a rejected input never
                // reaches the flow.
                Intrinsics.checkNotNullParameter(it, "it");
                app.voice.flow.MutableStateFlow state = this.$viewModel.state;
                // The literal nulls, zeros and falses are placeholders, because the mask rather
                // than these values decides which fields stay. Moving the string to another
                // position therefore needs a matching mask change.
                state.k(null, CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, it, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8388095));
                return Unit.INSTANCE;
            }
            case 1: {
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                app.voice.flow.MutableStateFlow state = this.$viewModel.state;
                state.k(null, CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, it2, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8387583));
                return Unit.INSTANCE;
            }
            case 2: {
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                app.voice.flow.MutableStateFlow state = this.$viewModel.state;
                state.k(null, CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, it3, false, null, null, null, null, 0, null, null, null, null, 0.0, 8386559));
                return Unit.INSTANCE;
            }
            case 3: {
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                app.voice.flow.MutableStateFlow state = this.$viewModel.state;
                state.k(null, CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, false, null, it4, null, null, 0, null, null, null, null, 0.0, 8372223));
                return Unit.INSTANCE;
            }
            default: {
                String it5 = (String) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                app.voice.flow.MutableStateFlow state = this.$viewModel.state;
                state.k(null, CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null, false, it5, null, null, null, 0, null, null, null, null, 0.0, 8380415));
                return Unit.INSTANCE;
            }
        }
    }
}
