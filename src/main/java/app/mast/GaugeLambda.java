/*
 * Stores one MastParts.TradeRuler call so Compose can restart it: a symbol, four doubles, a
 * loss-wall float and a modifier. invoke replays those values in the same order with the supplied
 * composer and a forced changed mask.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/** Restart lambda for {@link MastParts#TradeRuler}. */
public final class GaugeLambda implements Function2 {
    public final double $value1;
    public final double $value2;
    public final double $value3;
    public final double $value4;
    public final String $symbol1;
    public final int $oldValue;
    public final float $lossWall;
    public final Modifier $modifier;

    /**
     * Parameters arrive symbol first, while the fields are declared values first. Only this
     * mapping matters, because invoke reads each field by name.
     */
    public GaugeLambda(String symbol, double value1, double value2, double value3, double value4, float lossWall, Modifier modifier, int changed) {
        this.$symbol1 = symbol;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value3 = value3;
        this.$value4 = value4;
        this.$lossWall = lossWall;
        this.$modifier = modifier;
        this.$oldValue = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Adding bit 0 to the saved mask forces TradeRuler to recompose instead of skipping;
        // invoke's own second argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
        String symbol1 = this.$symbol1;
        double value1 = this.$value1;
        double value2 = this.$value2;
        double value3 = this.$value3;
        double value4 = this.$value4;
        float f = this.$lossWall;
        Modifier modifier = this.$modifier;

        MastParts.TradeRuler(symbol1, value1, value2, value3, value4, f, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
