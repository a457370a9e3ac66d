package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Pair2;
import base.Unit;
import app.flow.Modifier;
import functions.Function2;
import app.math.UiUtilsKt;
import scopes.ColumnScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.io.Serializable;

/**
 * Restart lambda that calls one of two composables again with the arguments it captured. kind
 * selects which one, and the meaning of first through fourth depends on the constructor used.
 */
public final class RecomposeWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flagA;
    public final boolean flagB;
    public final Object third;
    public final Serializable fourth;
    public final boolean flagC;
    public final int intA;
    public final int intB;

    /**
     * Kind 1 for ModalHead. Here fourth holds the caption String.
     */
    public RecomposeWrapper(ColumnScope columnScope, String title, boolean flagA, boolean flagB, String subtitle, String caption, boolean flagC, int changed, int defaults) {
        this.kind = 1;
        this.first = columnScope;
        this.second = title;
        this.flagA = flagA;
        this.flagB = flagB;
        this.third = subtitle;
        this.fourth = caption;
        this.flagC = flagC;
        this.intA = changed;
        this.intB = defaults;
    }

    /**
     * Kind 0 for JudgingState. Here fourth holds a Pair2, so Pair2 has to be Serializable to fit
     * that field.
     */
    public RecomposeWrapper(boolean flagA, boolean flagB, Integer num, Modifier modifier, ImageVector contentLambda, boolean flagC, Pair2 pair2, int changed, int defaults) {
        this.kind = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.first = num;
        this.second = modifier;
        this.third = contentLambda;
        this.flagC = flagC;
        this.fourth = pair2;
        this.intA = changed;
        this.intB = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind other than 0 takes the ModalHead branch, and the casts there must match the
        // kind-1 constructor.
        switch (this.kind) {
            case 0:
                // Bit 0 of the saved changed mask is set before passing it on; the defaults mask
                // goes through unchanged.
                UiUtilsKt.JudgingState(this.flagA,
                        this.flagB,
                        (Integer) this.first,
                        (Modifier) this.second,
                        (ImageVector) this.third,
                        this.flagC,
                        (Pair2) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.intA | 1),
                        this.intB);
                break;
            default:
                ReliquaryScreen.ModalHead((ColumnScope) this.first,
                        (String) this.second,
                        this.flagA,
                        this.flagB,
                        (String) this.third,
                        (String) this.fourth,
                        this.flagC,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.intA | 1),
                        this.intB);
                break;
        }
        return Unit.INSTANCE;
    }
}
