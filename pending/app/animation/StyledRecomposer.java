package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;
import androidx.compose.ui.Modifier;
import functions.Function2;
import lists.ListUtils;
import app.math.UiUtilsKt;

/**
 * Restart lambda for DifficultyBar (kind 0) or styledRow (kind 1).
 */
public final class StyledRecomposer implements Function2 {
    public final int kind;
    public final int index;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;

    public StyledRecomposer(int index, boolean flag, Modifier modifier, int changed) {
        this.kind = 0;
        this.index = index;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * In kind 1 the index field is the mask that gets bit 0 set and goes through
     * updateChangedFlags, while changed is passed on as is.
     */
    public StyledRecomposer(Modifier modifier, boolean flag, int index, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.flag = flag;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                UiUtilsKt.DifficultyBar(this.index,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        composer,
                        this.modifier,
                        this.flag);
                break;
            default:
                ListUtils.styledRow(RecomposeScopeImplKt.updateChangedFlags(this.index | 1),
                        this.changed,
                        composer,
                        this.modifier,
                        this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
