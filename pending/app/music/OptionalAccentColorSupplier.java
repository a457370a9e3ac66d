package app.music;

import app.island.IslandColors;

import kotlin.jvm.functions.Function0;

/**
 * Returns the cyan island color wrapped when Q is true and null when it is false, so callers must
 * accept null.
 */
public final class OptionalAccentColorSupplier implements Function0 {
    public final boolean Q;

    public OptionalAccentColorSupplier(boolean z) {
        this.Q = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.ui.graphics.Color color;
        if (this.Q) {
            IslandColors.INSTANCE.getClass();
            long cyan = IslandColors.Cyan;
            color = G0.v_2.a(cyan);
        } else {
            color = null;
        }
        return color;
    }
}
