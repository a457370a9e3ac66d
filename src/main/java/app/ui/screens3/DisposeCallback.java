/*
 * Clears focus through the held FocusManager each time it is invoked, ignoring its argument. Both
 * switch branches do the same thing, so classId never changes the outcome.
 */
package app.ui.screens3;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeCallback implements Function1 {
    public final int classId;
    public final FocusManager navigation;

    public DisposeCallback(FocusManager navigationController, int i) {
        this.classId = i;
        this.navigation = navigationController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Passing false asks for focus to be cleared without forcing it.
                this.navigation.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.navigation.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
