/*
 * Replays a stored call to either ContactsParts.pillButton or RoomKit.RoundKey. The constructor
 * overload fixes kind, and invoke dispatches on it. Both targets get the saved size, flags,
 * defaults, icon, label, callback and booleans in the same argument order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.observe.RoomKit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts either {@link GlyphsKt#roundGlyph} (kind 0) or {@link RoomKit#RoundKey} (kind 1).
 */
public final class ComposableCallWrapper2 implements Function2<Composer, Integer, Object> {
    /**
     * Set to 0 by the (size, checked) constructor and to 1 by the (checked, size) one; any value
     * other than 0 reaches RoundKey.
     */
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final float size;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Change flags from the original call; invoke reuses these and ignores the changedArg it
     * receives.
     */
    public final int changed;
    public final int defaults;

    public ComposableCallWrapper2(androidx.compose.ui.graphics.vector.ImageVector icon, String label, float size, boolean checked, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.icon = icon;
        this.label = label;
        this.size = size;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same arguments as the first constructor with checked and size swapped; that parameter order
     * alone makes Java pick this overload and set kind to 1.
     */
    public ComposableCallWrapper2(androidx.compose.ui.graphics.vector.ImageVector icon, String label, boolean checked, float size, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.kind = 1;
        this.icon = icon;
        this.label = label;
        this.checked = checked;
        this.size = size;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Composer composer, Integer changedArg) {
        switch (this.kind) {
            case 0: {
                // OR-ing in 1 sets the lowest flag bit before updateChangedFlags, which Compose
                // reads as a forced recomposition of the callee.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContactsParts.pillButton(this.size, updatedFlags, this.defaults, this.icon, composer, this.label, this.onClick, this.checked, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomKit.RoundKey(this.size, updatedFlags, this.defaults, this.icon, composer, this.label, this.onClick, this.checked, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
