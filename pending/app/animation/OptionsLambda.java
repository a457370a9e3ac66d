package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.glance.appwidget.protobuf.TextComposables;

import app.base.Unit;
import androidx.compose.ui.Modifier;
import app.functions.Function2;

/**
 * Restart lambda for two composables, picked by changedFlags: 0 calls Art, anything else calls
 * OptionRow.
 */
public final class OptionsLambda implements Function2 {
    public final Modifier amplitude;
    public final boolean cells;
    public final int changedFlags;
    public final String label;
    public final boolean toggle;
    public final int count;
    public final int scale;
    public final int bits;

    public OptionsLambda(String str, boolean z, boolean z2, Modifier modifier, int i, int i2, int i3) {
        this.changedFlags = 0;
        this.label = str;
        this.cells = z;
        this.toggle = z2;
        this.amplitude = modifier;
        this.scale = i;
        this.count = i2;
        this.bits = i3;
    }

    /**
     * Parameter order differs from the first constructor, but both fill the same fields.
     */
    public OptionsLambda(int i, int i2, String str, boolean z, Modifier modifier, boolean z2, int i3) {
        this.changedFlags = 1;
        this.scale = i;
        this.count = i2;
        this.label = str;
        this.cells = z;
        this.amplitude = modifier;
        this.toggle = z2;
        this.bits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 uses count as the changed word and bits as the defaults mask. Variant 1 uses
        // bits as the changed word and passes count through as an argument.
        switch (this.changedFlags) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                int i = this.scale;
                int i2 = this.bits;
                ReliquaryScreen.Art(i, iUpdateChangedFlags, i2, composer, this.label, this.amplitude, this.cells, this.toggle);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                int i3 = this.scale;
                int i4 = this.count;
                String str = this.label;
                Modifier modifier = this.amplitude;
                boolean z = this.toggle;
                TextComposables.OptionRow(i3, i4, iUpdateChangedFlags2, composer2, str, modifier, this.cells, z);
                return Unit.INSTANCE;
        }
    }
}
