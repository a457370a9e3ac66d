package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A menu entry's action (used by DropdownMenuContent, which remembers it with the entry's callback and the menu's
 * expanded state, kind 6 for the shopping item card's menu and 7 for the task row's): closes the menu, then runs the
 * callback.
 */
public final class StateCallbackLambda implements Function0 {
    public final Function0 callback;
    public final MutableState expanded;
    public final int kind;

    public StateCallbackLambda(Function0 callback, MutableState expanded, int kind) {
        this.callback = callback;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
