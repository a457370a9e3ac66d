package callbacks;

import app.ui.screens3.SettingsTile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click that hands a bound value to a callback, by kind. Kind 18: the settings overview's tile (ScreenLambda4
 * kind 16) opens its page, handing the tile's key to the overview's open callback. Used by that caller, with
 * only the kind it builds.
 */
public final class BoundActions implements Function0<Unit> {
    public final int kind;
    public final Object callback;
    public final Object value;

    public BoundActions(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 18:
                ((Function1) this.callback).invoke(((SettingsTile) this.value).key);
                break;
        }
        return Unit.INSTANCE;
    }
}
