package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.coach.PermissiveStageKt;
import app.compose.ComposeHelpers;
import androidx.compose.ui.Modifier;
import i7.Unit;
import w7.Function2;

/**
 * Follows the same replay pattern as ReplayableComposable. Kinds 0 and 1 render a row, and kind 2
 * renders the stage dots.
 */
public final class ListComposable implements Function2 {
    public final int kind;
    public final Object payload;
    public final int index;
    public final long color;
    public final int changedBits;

    /**
     * Arguments come in this order: color, then the value stored in index, then changedBits, then
     * kind.
     */
    public ListComposable(Modifier modifier, long j10, int i10, int i11, int i12) {
        this.kind = i12;
        this.payload = modifier;
        this.color = j10;
        this.index = i10;
        this.changedBits = i11;
    }

    public ListComposable(List list, int i10, long j10, int i11) {
        this.kind = 2;
        this.payload = list;
        this.index = i10;
        this.color = j10;
        this.changedBits = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i10) {
            case 0:
                num.getClass();
                // For the row kinds, the field named index holds the changed mask, and changedBits
                // goes through unchanged as renderRow's last argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ComposeHelpers.renderRow((Modifier) this.payload, this.color, composer, updateChangedFlags, this.changedBits);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ComposeHelpers.renderRow((Modifier) this.payload, this.color, composer, updateChangedFlags2, this.changedBits);
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Only kind 2 uses changedBits as the mask and index as a real position.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveStageKt.stageDots((List) this.payload, this.index, this.color, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
